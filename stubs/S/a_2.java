// Stand-in for androidx.core's posted "font request failed" callback: tells the callback the failure status.
package S;

import androidx.core.provider.FontsContractCompat;

public final class a_2 implements Runnable {
  final int status;
  final int kind;
  final FontsContractCompat.FontRequestCallback callback;

  public a_2(int status, int kind, FontsContractCompat.FontRequestCallback callback) {
    this.status = status;
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onTypefaceRequestFailed(status);
  }
}
