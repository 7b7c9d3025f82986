// Stand-in for the result lambda webview_flutter_android passes with each WebViewClient callback to Dart: it takes
// the outcome (Unit or the ErrorWithDetails) and, like the plugin's, does nothing with it. kind: the merged lambda's
// number.
package webview.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
  public final int kind;

  public ResultCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object result) {
    return Unit.INSTANCE;
  }
}
