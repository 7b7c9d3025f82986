/*
 * Reports page load failures of an HTML in-app's web view to the SDK log while keeping
 * WebViewClient's default handling. It covers both the request-based error callback and the older
 * code-based one.
 */
package app.inapp;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logger.Executors2;

/**
 * The WebViewClient of HTML in-apps: logs page load errors.
 */
public class HtmlWebViewClient extends WebViewClient {
    public final String tag = "InApp_8.8.1_HtmlWebViewClient";
    public final String campaignId;

    public HtmlWebViewClient(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Calling super first keeps the platform's default error handling.
        super.onReceivedError(view, request, error);
        // The request-based callback passes both the error and the request into the log message.
        Executors2.log(1, null, null, new LogMessageSupplier(this, error, request, 1), 6);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This older, code-based overload is deprecated in newer Android versions, and its log
        // message gets only this client.
        Executors2.log(1, null, null, new SwitchedSupplier(0, this), 6);
    }
}
