/*
 * Callback that receives a named event together with a Bundle of its data.
 */
package app.events;

import android.os.Bundle;

public interface EventListener {

    void onEvent(String event, Bundle eventData);

}
