// Stand-in for media3's MediaSourceEventListener.EventDispatcher: the window index and period id of a media source
// and its listeners; a downstream format change is posted to each listener on its handler.
package playback;

import android.os.Handler;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
    public final int index;
    public final P0.A_2 periodId;
    private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

    public ListenerDispatcher(int index, P0.A_2 periodId) {
        this.index = index;
        this.periodId = periodId;
    }

    public void addEventListener(Handler handler, P0.F_2 listener) {
        listeners.add(new Object[]{handler, listener});
    }

    public void downstreamFormatChanged(M0.g_2 loadData) {
        for (Object[] entry : listeners) {
            ((Handler) entry[0]).post(new webview.callbacks.TaskRunnable(this, entry[1], periodId, loadData, 5));
        }
    }
}
