// Stand-in for webview_flutter_android's PigeonApiWebViewClient: the Dart-facing API of WebViewClient callbacks,
// bound to a registrar.
package webview.callbacks;

import pigeon.ProxyRegistrar;

public class WebViewClientApi {
  public final ProxyRegistrar registrar;

  public WebViewClientApi(ProxyRegistrar registrar) {
    this.registrar = registrar;
  }
}
