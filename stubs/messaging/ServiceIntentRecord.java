// Stands for Firebase Messaging's WithinAppServiceConnection.BindRequest: the intent and the task finishing it.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceIntentRecord {
    /** Stands for the request's TaskCompletionSource, finished once. */
    public static final class Completion {
        public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        public void finish(Void result) {
            source.trySetResult(result);
        }
    }

    public final Intent intent;
    public final Completion completion = new Completion();

    public ServiceIntentRecord(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "BindRequest(" + intent.getAction() + ")";
    }
}
