// Plain stand-in for an advertising id client (androidx.ads.identifier.AdvertisingIdClient): reads the id the
// device's settings publish ("advertising_id", "limit_ad_tracking"); none published means no provider.
package ads.identifier;

import android.content.Context;
import android.provider.Settings;

public final class AdInfoProvider {
    private AdInfoProvider() {
    }

    public static AdInfo getAdInfo(Context context) throws ServiceNotAvailableException {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null) {
            throw new ServiceNotAvailableException("No advertising id provider on this device");
        }
        return new AdInfo(id, Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0);
    }
}
