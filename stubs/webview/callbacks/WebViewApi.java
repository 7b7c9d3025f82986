// Stand-in for webview_flutter_android's PigeonApiWebView: the host API of WebView, bound to a registrar.
package webview.callbacks;

import pigeon.ProxyRegistrar;

public class WebViewApi {
  public final ProxyRegistrar registrar;

  public WebViewApi(ProxyRegistrar registrar) {
    this.registrar = registrar;
  }
}
