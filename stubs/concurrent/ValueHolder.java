// Stand-in for androidx.concurrent's AbstractFuture.Listener (a listener with its executor, linked to the next); only its type is used here.
package concurrent;

public class ValueHolder {
}
