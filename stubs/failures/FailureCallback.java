// Stand-in for a library's failure callback (a renamed library type): rethrows the failure.
package failures;

public interface FailureCallback {
    Object throwUndeclared(Failure failure);
}
