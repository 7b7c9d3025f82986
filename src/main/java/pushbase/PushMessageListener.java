package pushbase;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.i_2;

/**
 * The app's push callbacks; the app sets its own subclass on PushHandler.getInstance(sdk).listener.
 * b (handle a clicked payload) returns true when the app consumed it; by default the SDK handles
 * it; onCustomAction receives custom action buttons. a_3 holds the listener's logger.
 */
public class PushMessageListener {
    public final Tag a_3 = new Tag();

    public boolean b(Bundle payload, FragmentActivity activity) {
        return false;
    }

    /** A "custom" action button was pressed; value is its value. */
    public void onCustomAction(android.content.Context context, String value) {
    }

    /** The listener's logger. */
    public static final class Tag {
        public final i_2 logger = new i_2("PushMessageListener", i_2.INFO);
    }
}
