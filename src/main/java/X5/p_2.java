package X5;

import android.net.Uri;
import android.os.Bundle;

import model.SdkInstance;

/**
 * Builds the click action of a push notification: e(uri) opens a URI, d(bundle) opens the screen the
 * extras describe.
 */
public final class p_2 {
    public final SdkInstance sdkInstance;
    public final int kind;

    public p_2(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public A6.a_2 e(Uri uri) {
        return new A6.a_2(uri, null);
    }

    public A6.a_2 d(Bundle bundle) {
        return new A6.a_2(null, bundle);
    }
}
