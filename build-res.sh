#!/bin/sh
# Puts the classes of each AAR on the class path and makes R (the app's and each AAR's) with Debian's aapt2.
set -e
rm -rf target/aar-res
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools target/aar-res
res=""
pkgs=""
for a in target/aar/*.aar; do
  (cd target/classes && jar xf "$OLDPWD/$a" classes.jar && jar xf classes.jar && rm classes.jar)
  d=target/aar-res/$(basename "$a" .aar)
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$OLDPWD/$a" 'res/*' AndroidManifest.xml 2>/dev/null || true)
  if [ -d "$d/res" ]; then
    # android:lStar (API 31), which androidx.core's colour state lists name, is missing from the framework-res here
    find "$d/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
    aapt2 compile --dir "$d/res" -o "$d.zip"
    res="$res -R $d.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([a-z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt2 compile --dir src/main/res -o target/aar-res/app.zip
# ids.txt keeps the resource ids that the code names by number
aapt2 link --auto-add-overlay --extra-packages "${pkgs#:}" --java target/generated-sources/r --stable-ids ids.txt \
  --manifest src/main/AndroidManifest.xml target/aar-res/app.zip $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -o target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=io.bramerz.kfc\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
