// Stand-in for emoji2's DefaultEmojiCompatConfig helper for API 28+: the provider package's signing certificates
// come from its signing info.
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class EmojiFontProvider extends app.parser.PayloadParser {
    public EmojiFontProvider(int kind) {
        super(kind);
    }

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String providerPackage)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
