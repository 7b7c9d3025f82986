// Stand-in for androidx.concurrent's AbstractFuture.Waiter (a thread waiting on a future and the next waiter); only its type is used here.
package concurrent;

public class FieldHolder {
}
