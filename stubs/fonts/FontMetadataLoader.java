// Stands for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the font request, its lock, the
// callback to report to, the provider helper; fetchFont() fetches the requested font, cleanup() drops the callback.
package fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import emoji.LoaderCallback;

import fontinfo.FetchedFont;

import providers.FontProviderHelper;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public LoaderCallback callback;
    public final FontProviderHelper fontProviderHelper;
    public final Context context;
    public final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request, FontProviderHelper fontProviderHelper, LoaderCallback callback) {
        this.context = context;
        this.request = request;
        this.fontProviderHelper = fontProviderHelper;
        this.callback = callback;
    }

    public FetchedFont fetchFont() {
        try {
            FontsContractCompat.FontFamilyResult result = fontProviderHelper.fetchFonts(context, request);
            if (result.getStatusCode() != 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return new FetchedFont(fonts[0]);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
    }

    /**
     * Only the callback is dropped here, while emoji2's cleanUp also unregisters its font content
     * observer, removes pending main-handler callbacks and shuts down its own thread pool.
     */
    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
