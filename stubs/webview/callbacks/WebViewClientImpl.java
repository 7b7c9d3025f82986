// Stand-in for webview_flutter_android's WebViewClientProxyApi.WebViewClientImpl: the WebViewClient whose callbacks
// are forwarded to Dart on the main thread.
package webview.callbacks;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Overrides only five of the callbacks, so the rest, such as onPageStarted and
 * shouldOverrideUrlLoading, keep WebViewClient's defaults; the plugin's class forwards those to
 * Dart too.
 */
public class WebViewClientImpl extends WebViewClient {
  public final WebViewClientApi api;

  public WebViewClientImpl(WebViewClientApi api) {
    this.api = api;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    api.registrar.runOnMainThread(new ErrorLogTask(this, view, errorCode, description, failingUrl));
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    api.registrar.runOnMainThread(new TaskRunnable(this, view, dontResend, resend, 0));
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    api.registrar.runOnMainThread(new TaskRunnable(this, view, handler, error, 1));
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    api.registrar.runOnMainThread(new TaskRunnable(this, view, request, error, 2));
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    api.registrar.runOnMainThread(new TaskRunnable(this, view, request, response, 3));
  }
}
