// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: the typeface (a) or a failure status (b, 0 = ok).
package S;

import android.graphics.Typeface;

public final class g_2 {
  public final Typeface a;
  public final int b;

  public g_2(Typeface a, int b) {
    this.a = a;
    this.b = b;
  }
}
