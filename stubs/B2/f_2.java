// Stand-in for the permission_handler plugin's result callback: keeps the method-channel Result (v) that the
// permission request answers once all grant results are in.
package B2;

import io.flutter.plugin.common.MethodChannel;

public final class f_2 {
  public final MethodChannel.Result v;
  public final int kind;

  public f_2(MethodChannel.Result v, int kind) {
    this.v = v;
    this.kind = kind;
  }
}
