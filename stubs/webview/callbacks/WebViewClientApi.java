// Stand-in for webview_flutter_android's PigeonApiWebViewClient: the Dart-facing API of WebViewClient callbacks,
// bound to a registrar as WebViewApi is.
package webview.callbacks;

import pigeon.ProxyRegistrar;

public class WebViewClientApi extends WebViewApi {
  public WebViewClientApi(ProxyRegistrar registrar) {
    super(registrar);
  }
}
