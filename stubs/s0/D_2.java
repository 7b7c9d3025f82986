// Stand-in for media3's ParserException.
package s0;

public final class D_2 extends java.io.IOException {
  public D_2(String message) {
    super(message);
  }
}
