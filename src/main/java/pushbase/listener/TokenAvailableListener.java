package pushbase.listener;

import pushmodel.PushToken;

/** Told when a new push token is available. */
public interface TokenAvailableListener {
    void a(PushToken token);
}
