// Stand-in for Flutter's PlatformChannel.Brightness.fromValue as an unboxed enum: 1 = light, 2 = dark; an unknown
// name throws NoSuchFieldException (undeclared, as in the compiled code).
package a9;

public final class J_2 {
  private J_2() {}

  public static int b(String name) {
    if ("Brightness.light".equals(name)) {
      return 1;
    }
    if ("Brightness.dark".equals(name)) {
      return 2;
    }
    return J_2.<RuntimeException>sneaky(new NoSuchFieldException("No such Brightness: " + name));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> int sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
