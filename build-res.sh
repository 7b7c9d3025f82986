#!/bin/sh
# Puts the classes of each AAR on the class path and makes R (the app's and each AAR's) with Debian's aapt.
set -e
rm -rf target/aar-res
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=""
pkgs=""
for a in target/aar/*.aar; do
  (cd target/classes && jar xf "$OLDPWD/$a" classes.jar && jar xf classes.jar && rm classes.jar)
  d=target/aar-res/$(basename "$a" .aar)
  mkdir -p "$d"
  (cd "$d" && unzip -qo "$OLDPWD/$a" 'res/*' AndroidManifest.xml 2>/dev/null || true)
  if [ -d "$d/res" ]; then
    # this aapt reads an id only in its older form
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
    # nor android:lStar (API 31), which androidx.core's colour state lists name and the framework-res here lacks
    find "$d/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([a-z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=io.bramerz.kfc\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
