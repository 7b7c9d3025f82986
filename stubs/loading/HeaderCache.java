// Stand-in for an unidentified loader header cache, by request id.
package loading;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HeaderCache {
    public final Map<Integer, Header> entries = new ConcurrentHashMap<>();
}
