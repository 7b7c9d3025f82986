// Stand-in for a library's event observer interface (a renamed library type): told of start, stop
// and coded events.
package observers;

import java.io.Serializable;

public interface Observer {
    void onEvent(int code, Serializable value);

    void onStart();

    void onStop();
}
