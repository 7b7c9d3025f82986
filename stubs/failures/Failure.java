// Stand-in for a library's failure exception (a renamed library type).
package failures;

public class Failure extends Exception {
    public Failure(String message) {
        super(message);
    }
}
