package inappmeta;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The in-app contexts the app is in now.
 */
public final class InAppConfigState {
    public final Set<String> currentContext = new CopyOnWriteArraySet<>();
}
