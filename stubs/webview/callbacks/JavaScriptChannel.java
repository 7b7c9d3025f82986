// Stand-in for webview_flutter_android's JavaScriptChannel: a named JavaScript interface whose postMessage calls
// are forwarded to Dart on the main thread.
package webview.callbacks;

import android.webkit.JavascriptInterface;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.Arrays;
import pigeon.ProxyRegistrar;

public class JavaScriptChannel {
  public final String channelName;
  public final ProxyRegistrar registrar;

  public JavaScriptChannel(String channelName, ProxyRegistrar registrar) {
    this.channelName = channelName;
    this.registrar = registrar;
  }

  @JavascriptInterface
  public void postMessage(String message) {
    registrar.runOnMainThread(() -> new BasicMessageChannel<>(registrar.messenger,
        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", registrar.getCodec())
        .send(Arrays.asList(this, message), reply -> { }));
  }
}
