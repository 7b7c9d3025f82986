// Stands for an unidentified task queue: pending tasks and the task running now (null when none).
package queue;

import java.util.ArrayList;

public final class TaskQueue {
    public final ArrayList pending = new ArrayList();
    public Object current;
}
