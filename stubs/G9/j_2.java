// Stand-in for kotlin's CollectionsKt (renamed): H0(a, b) is a + b, handed on to CollectionsKt.plus.
package G9;

import java.util.Collection;
import java.util.List;

public final class j_2 {
    private j_2() {
    }

    public static List H0(Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
