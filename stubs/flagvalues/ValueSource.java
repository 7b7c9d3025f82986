// Stand-in for a library's clock-start interface (a renamed library type): records the process
// start time once.
package flagvalues;

import java.io.IOException;

public interface ValueSource {
    void syncClock() throws IOException;
}
