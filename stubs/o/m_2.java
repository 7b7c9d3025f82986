// Stand-in for AppCompat's MenuBuilder: the menu items of an action mode.
package o;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
  public final List<CharSequence> items = new ArrayList<>();
}
