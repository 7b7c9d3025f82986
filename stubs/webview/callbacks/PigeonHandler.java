// Stand-in for the Pigeon message handlers of webview_flutter_android's PigeonApiWebView.setUpMessageHandlers,
// together with what its WebViewProxyApi does: each decodes the argument list (the WebView first), runs the call on
// the WebView and replies [result], or [code, message, details] when it throws. kind: the handler number the
// channel setup gives each WebView method.
package webview.callbacks;

import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.push.support.PushHelper;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one WebView method, chosen by kind, and replies once per message. Kinds 0
 * and 19 need no WebView as the first argument. Kind 17 replies later, from the evaluateJavascript
 * callback. Any other call replies with a one-element list holding its result, null when there is
 * none. Any Throwable is caught and replied through PushHelper.exceptionToList, including a bad
 * cast of an argument or an unknown kind.
 */
public final class PigeonHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final WebViewApi api;
  public final int kind;

  public PigeonHandler(WebViewApi api, int kind) {
    this.api = api;
    this.kind = kind;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
    List args = (List) message;
    Object result = null;
    try {
      if (kind == 0) {
        api.registrar.addDartCreatedInstance(new WebView(api.registrar.context), ((Number) args.get(0)).longValue());
        reply.reply(Collections.singletonList(null));
        return;
      }
      if (kind == 19) {
        WebView.setWebContentsDebuggingEnabled((Boolean) args.get(0));
        reply.reply(Collections.singletonList(null));
        return;
      }
      WebView webView = (WebView) args.get(0);
      switch (kind) {
        case 1: webView.setDownloadListener((DownloadListener) args.get(1)); break;
        case 2: api.registrar.addDartCreatedInstance(webView.getSettings(), ((Number) args.get(1)).longValue()); break;
        case 3: webView.setWebChromeClient((WebChromeClient) args.get(1)); break;
        case 4: webView.setBackgroundColor(((Number) args.get(1)).intValue()); break;
        case 5: webView.destroy(); break;
        case 6: webView.loadData((String) args.get(1), (String) args.get(2), (String) args.get(3)); break;
        case 7: webView.loadDataWithBaseURL((String) args.get(1), (String) args.get(2), (String) args.get(3),
            (String) args.get(4), (String) args.get(5)); break;
        case 8: webView.loadUrl((String) args.get(1), (Map<String, String>) args.get(2)); break;
        case 9: webView.postUrl((String) args.get(1), (byte[]) args.get(2)); break;
        case 10: result = webView.getUrl(); break;
        case 11: webView.goForward(); break;
        case 12: result = webView.canGoBack(); break;
        case 13: result = webView.canGoForward(); break;
        case 14: webView.goBack(); break;
        case 15: webView.reload(); break;
        case 16: webView.clearCache((Boolean) args.get(1)); break;
        case 17:
          webView.evaluateJavascript((String) args.get(1), value -> reply.reply(Collections.singletonList(value)));
          return;
        case 18: result = webView.getTitle(); break;
        case 20: webView.setWebViewClient((WebViewClient) args.get(1)); break;
        case 21:
          JavaScriptChannel channel = (JavaScriptChannel) args.get(1);
          webView.addJavascriptInterface(channel, channel.channelName);
          break;
        case 22: webView.removeJavascriptInterface((String) args.get(1)); break;
        default: throw new IllegalArgumentException("Unknown WebView handler " + kind);
      }
    } catch (Throwable e) {
      reply.reply(PushHelper.exceptionToList(e));
      return;
    }
    reply.reply(Collections.singletonList(result));
  }
}
