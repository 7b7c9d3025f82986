// Stand-in for the Pigeon-generated reply lambdas of webview_flutter_android's WebViewClient calls: a reply list of
// more than one element is an error [code, message, details]; any other list is success; no reply is a channel
// error. kind: which WebViewClient method the reply belongs to.
package webview.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements BasicMessageChannel.Reply<Object> {
  private static final String[] METHODS = {null, null, "onReceivedHttpError", null, null, null,
      "onReceivedClientCertRequest", "requestLoading", "onReceivedRequestError", null, "onReceivedError", null,
      "onFormResubmission", "onReceivedSslError"};
  public final int kind;
  public final Function1 callback;

  public ReplyHandler(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public void reply(Object reply) {
    if (reply instanceof List) {
      List list = (List) reply;
      if (list.size() > 1) {
        callback.invoke(new ErrorWithDetails((String) list.get(0), (String) list.get(1), (String) list.get(2)));
      } else {
        callback.invoke(Unit.INSTANCE);
      }
    } else {
      String method = kind < METHODS.length ? METHODS[kind] : null;
      callback.invoke(new ErrorWithDetails("channel-error", "Unable to establish connection on channel: "
          + "'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method + "'.", ""));
    }
  }
}
