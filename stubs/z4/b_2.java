// Stand-in for androidx.core's posted "typeface retrieved" callback (kind 28).
package z4;

import android.graphics.Typeface;
import androidx.core.provider.FontsContractCompat;

/**
 * When run, hands the stored typeface to the callback's onTypefaceRetrieved; kind is ignored.
 */
public final class b_2 implements Runnable {
  final FontsContractCompat.FontRequestCallback callback;
  final int kind;
  final Typeface typeface;

  public b_2(FontsContractCompat.FontRequestCallback callback, int kind, Typeface typeface) {
    this.callback = callback;
    this.kind = kind;
    this.typeface = typeface;
  }

  @Override
  public void run() {
    callback.onTypefaceRetrieved(typeface);
  }
}
