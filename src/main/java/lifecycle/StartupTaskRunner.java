package lifecycle;

import android.content.Context;

import app.tasks2.TaskRunnable;

import core.TaskJob;

import model.SdkInstance;

/**
 * Runs an instance's start-up tasks: start queues one on the instance's serial task thread
 * (TaskRunnable kind 18), runTasks runs it there.
 */
public final class StartupTaskRunner {
    public final SdkInstance sdkInstance;

    public StartupTaskRunner(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public boolean start(Context context, StartupTask task) {
        return sdkInstance.taskHandler.submit(new TaskJob(task.name, true, new TaskRunnable(this, context, task, 18)));
    }

    public void runTasks(Context context, StartupTask task, Object flag) {
        task.work.run(context, flag);
    }
}
