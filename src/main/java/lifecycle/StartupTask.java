/*
 * Pairs start-up work with a name, which StartupTaskRunner.start uses as the name of the task job
 * it queues.
 */
package lifecycle;

import android.content.Context;

/**
 * A named piece of start-up work.
 */
public final class StartupTask {
    public interface Work {
        void run(Context context, Object flag);
    }

    public final String name;
    public final Work work;

    public StartupTask(String name, Work work) {
        this.name = name;
        this.work = work;
    }
}
