// Stands for androidx.core FontsContractCompat.FontInfo: the result code and uri of a fetched font.
package fontinfo;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public final class FetchedFont {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;
    public final Uri uri;

    public FetchedFont(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}
