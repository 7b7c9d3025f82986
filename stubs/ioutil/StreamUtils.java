// Stand-in for Crashlytics' CommonUtils.closeOrLog: closes a stream, logging a failure instead of throwing.
package ioutil;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
