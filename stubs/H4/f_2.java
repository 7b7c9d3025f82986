// Stand-in for a renamed library call whose b() computes the value a lazy asks for.
package H4;

import java.util.concurrent.Callable;

public final class f_2 {
    private final Callable<Object> call;

    public f_2(Callable<Object> call) {
        this.call = call;
    }

    public Object b() throws Exception {
        return call.call();
    }
}
