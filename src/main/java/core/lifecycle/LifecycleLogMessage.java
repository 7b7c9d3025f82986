/*
 * Supplies the fixed log texts used by LifecycleManager as Function0 values, so the text is
 * produced inside invoke() rather than at the call site. Each shared static instance carries an
 * index, and invoke() maps that index to one message string.
 */
package core.lifecycle;

import kotlin.jvm.functions.Function0;
import runtime.BaseLambda;

public final class LifecycleLogMessage extends BaseLambda implements Function0 {

    /**
     * Indexes 0 through 15 match the switch cases in invoke() one to one, with index 15 handled by
     * the default branch.
     */
    public static final LifecycleLogMessage addObserverEntry = new LifecycleLogMessage(0, 0);

    public static final LifecycleLogMessage addObserverError = new LifecycleLogMessage(0, 1);

    public static final LifecycleLogMessage notifyListenersEntry = new LifecycleLogMessage(0, 2);

    public static final LifecycleLogMessage notifyListenersError = new LifecycleLogMessage(0, 3);

    public static final LifecycleLogMessage backgroundEntry = new LifecycleLogMessage(0, 4);

    public static final LifecycleLogMessage backgroundTaskStart = new LifecycleLogMessage(0, 5);

    public static final LifecycleLogMessage backgroundTaskEnd = new LifecycleLogMessage(0, 6);

    public static final LifecycleLogMessage foregroundEntry = new LifecycleLogMessage(0, 7);

    public static final LifecycleLogMessage foregroundTaskStart = new LifecycleLogMessage(0, 8);

    public static final LifecycleLogMessage foregroundTaskEnd = new LifecycleLogMessage(0, 9);

    public static final LifecycleLogMessage foregroundExit = new LifecycleLogMessage(0, 10);

    public static final LifecycleLogMessage registerActivityObserverEntry = new LifecycleLogMessage(0, 11);

    public static final LifecycleLogMessage registerActivityObserverError = new LifecycleLogMessage(0, 12);

    public static final LifecycleLogMessage registerAppLifecycleEntry = new LifecycleLogMessage(0, 13);

    public static final LifecycleLogMessage registerAppLifecycleError = new LifecycleLogMessage(0, 14);

    public static final LifecycleLogMessage registerObserversError = new LifecycleLogMessage(0, 15);

    /**
     * Chooses the text returned by invoke(). It is set once at construction and never changed.
     */
    public final int messageIndex;

    /**
     * The first argument goes straight to BaseLambda, and every shared instance here passes 0.
     */
    public LifecycleLogMessage(int i, int index) {
        super(i);
        this.messageIndex = index;
    }

    @Override
    public final Object invoke() {
        // An entry message and an error message for the same method share one text; for example,
        // indexes 0 and 1 both return the addObserver() prefix. Any index above 14, including
        // out-of-range values, returns the registerForObservers() text.
        switch (messageIndex) {
            case 0:
                return "Core_LifecycleManager addObserver() : ";
            case 1:
                return "Core_LifecycleManager addObserver() : ";
            case 2:
                return "Core_LifecycleManager notifyListeners() : ";
            case 3:
                return "Core_LifecycleManager notifyListeners() : ";
            case 4:
                // Indexes 4 to 6 describe the background path and 7 to 10 the foreground path.
                return "Core_LifecycleManager onAppBackground() : Application goes to background.";
            case 5:
                return "Core_LifecycleManager onAppBackground() : Executing App background task";
            case 6:
                return "Core_LifecycleManager onAppBackground() : Executed App background task";
            case 7:
                return "Core_LifecycleManager onAppForeground() : Application in foreground.";
            case 8:
                return "Core_LifecycleManager onAppForeground() : Executing App foreground task";
            case 9:
                return "Core_LifecycleManager onAppForeground() : Executed App foreground task";
            case 10:
                return "Core_LifecycleManager onAppForeground() : ";
            case 11:
                return "Core_LifecycleManager registerActivityLifecycleObserver() : ";
            case 12:
                return "Core_LifecycleManager registerActivityLifecycleObserver() : ";
            case 13:
                return "Core_LifecycleManager registerForApplicationLifecycle() : ";
            case 14:
                return "Core_LifecycleManager registerForApplicationLifecycle() : ";
            default:
                return "Core_LifecycleManager registerForObservers() : ";
        }
    }
}
