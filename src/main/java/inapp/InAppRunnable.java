/*
 * Builds a web view that shows a campaign's HTML inside the given container. run takes the SDK
 * instance and payload from the view engine and makes the web view on the current activity. It
 * attaches a client keyed by the campaign id and a JavaScript bridge bound to the payload. It then
 * loads the HTML against a file base URL and adds the view to the container.
 */
package inapp;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import app.inapp.HtmlJavaScriptInterface;
import app.inapp.InAppWebView;

import inapp.view.BaseInAppViewEngine;

import java.io.File;

import model.SdkInstance;

/**
 * Puts a campaign's HTML page into its container (kind 10, on the main thread): a web view filling
 * the container, its relative links resolved in "<campaignId>/html/", its page's JavaScript bridge
 * attached, its load errors logged (HtmlWebViewClient).
 */
public final class InAppRunnable implements Runnable {
    public final BaseInAppViewEngine engine;
    public final String html;
    public final RelativeLayout container;
    public final int kind;

    public InAppRunnable(BaseInAppViewEngine engine, String html, RelativeLayout container, int kind) {
        this.engine = engine;
        this.html = html;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkInstance sdkInstance = engine.sdkInstance;
        InAppWebView webView = new InAppWebView(InAppManager.getCurrentActivity());
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge added below. File access lets the
        // page load its assets from the campaign's local folder.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new app.inapp.HtmlWebViewClient(engine.payload.campaignId));
        webView.addJavascriptInterface(new HtmlJavaScriptInterface(webView.getContext(), sdkInstance, engine.payload), HtmlJavaScriptInterface.NAME);
        // Example: appId "a" and campaign "c" give the folder <filesDir>/inapp/a/c/html/.
        File base = new File(container.getContext().getFilesDir(),
                "inapp/" + sdkInstance.instanceMeta.appId + "/" + engine.payload.campaignId + "/html/");
        // getAbsolutePath drops the folder's trailing slash, so "/" is appended again. Without it,
        // a relative link such as "img.png" would resolve in .../c/ instead of .../c/html/.
        webView.loadDataWithBaseURL("file://" + base.getAbsolutePath() + "/", html, "text/html", "utf-8", null);
        // MATCH_PARENT in both directions makes the web view fill the whole container.
        container.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
