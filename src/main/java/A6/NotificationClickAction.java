package A6;

import android.net.Uri;
import android.os.Bundle;

/**
 * Where a push click leads: a URI to open (uri), or the screen given by the payload's extras
 * (bundle). Exactly one of the two is set.
 */
public final class NotificationClickAction {
    public final Uri uri;
    public final Bundle bundle;

    public NotificationClickAction(Uri uri, Bundle bundle) {
        this.uri = uri;
        this.bundle = bundle;
    }
}
