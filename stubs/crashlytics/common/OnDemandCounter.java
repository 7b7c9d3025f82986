// Stands for Firebase Crashlytics' OnDemandCounter: counts on-demand reports that were dropped by the rate limit
// and those recorded.
package crashlytics.common;

import java.util.concurrent.atomic.AtomicInteger;

public final class OnDemandCounter {
    public final AtomicInteger droppedOnDemandExceptions = new AtomicInteger();
    public final AtomicInteger recordedOnDemandExceptions = new AtomicInteger();
}
