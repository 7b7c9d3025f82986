// Stand-in for a Flutter embedding channel object (ScribeChannel, kind 13 a handler holder): v is the handler
// the plugin sets on it.
package c0;

public final class Q {
  public final int kind;
  public Object v;

  public Q(int kind, Object v) {
    this.kind = kind;
    this.v = v;
  }
}
