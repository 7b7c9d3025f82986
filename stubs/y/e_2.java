// Stand-in for the compiler's enum helpers of an unboxed enum (Kotlin/R8): d(n) gives the values 1..n, c(v) the
// ordinal of value v.
package y;

public final class e_2 {
  private e_2() {}

  public static int[] d(int count) {
    int[] values = new int[count];
    for (int i = 0; i < count; i++) {
      values[i] = i + 1;
    }
    return values;
  }

  public static int c(int value) {
    if (value == 0) {
      throw null;
    }
    return value - 1;
  }
}
