// Stand-in for media3's MediaSourceList.MediaSourceHolder: the holder uid (b), the child's period ids now
// active (c) and the child's first window index in the playlist (d).
package z0;

import java.util.ArrayList;
import java.util.List;

public final class S_2 {
  public final Object b;
  public final List c = new ArrayList();
  public int d;

  public S_2(Object b) {
    this.b = b;
  }
}
