package coreutils;

import models.EventData;

/**
 * The app's listener of in-app events.
 */
public interface EventListener {
    void onEvent(EventData event);
}
