// Stand-in for androidx.concurrent's AbstractFuture (the future whose fields the atomic helper updates); only its type is used here.
package concurrent;

public class RecordHolder {
}
