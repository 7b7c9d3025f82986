// Stands for emoji2's FontRequestEmojiCompatConfig.FontProviderHelper: fetches fonts from a font provider through
// the served FontsContractCompat.
package providers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public class FontProviderHelper {
    public FontsContractCompat.FontFamilyResult fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        return FontsContractCompat.fetchFonts(context, null, request);
    }
}
