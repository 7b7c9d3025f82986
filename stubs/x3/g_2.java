// Stand-in for Guava's Ascii.toUpperCase (ASCII letters only).
package x3;

public final class g_2 {
  private g_2() {}

  public static String I(String text) {
    StringBuilder out = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      out.append(c >= 'a' && c <= 'z' ? (char) (c - 32) : c);
    }
    return out.toString();
  }
}
