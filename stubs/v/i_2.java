// Stand-in for androidx.collection's SimpleArrayMap (the menu wrapper cache).
package v;

import java.util.HashMap;

public final class i_2 extends HashMap {}
