// Stand-in for Play services TaskCompletionSource: the served one (play-services-tasks) under the name the app uses.
package tasks;

public final class CompletionSource extends com.google.android.gms.tasks.TaskCompletionSource<Object> {
}
