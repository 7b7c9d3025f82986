// Stand-in for the compiler's outlined string concatenation helper: g(a, b) gives a + b.
package I1;

public final class a_2 {
  private a_2() {}

  public static String g(String first, String second) {
    return first + second;
  }
}
