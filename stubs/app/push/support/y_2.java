// Stand-in for kotlin.io's closeFinally (renamed): closes, keeping a close failure as suppressed when
// a failure is already in flight. Hands on to kotlin.io.CloseableKt.
package app.push.support;

import java.io.Closeable;

public final class y_2 {
    private y_2() {
    }

    public static void j(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
