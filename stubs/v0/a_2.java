// Stand-in for media3's Assertions: j = checkState, h = checkNotNull.
package v0;

public final class a_2 {
  private a_2() {}

  public static void j(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static Object h(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
