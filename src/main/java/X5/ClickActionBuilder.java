package X5;

import android.net.Uri;
import android.os.Bundle;

import model.SdkInstance;

/**
 * Builds the click action of a push notification: uriAction(uri) opens a URI, screenAction(bundle)
 * opens the screen the extras describe.
 */
public final class ClickActionBuilder {
    public final SdkInstance sdkInstance;
    public final int kind;

    public ClickActionBuilder(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public A6.NotificationClickAction uriAction(Uri uri) {
        return new A6.NotificationClickAction(uri, null);
    }

    public A6.NotificationClickAction screenAction(Bundle bundle) {
        return new A6.NotificationClickAction(null, bundle);
    }
}
