/*
 * Extends WebView to log each dispatched key event and each key-down, then passes the event to
 * WebView's own handling and returns that result unchanged.
 */
package app.inapp;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import reporting.ErrorReporter;

import logger.Executors2;

public final class InAppWebView extends WebView {
    public final String tag;

    public InAppWebView(Activity activity) {
        super(activity);
        this.tag = "InApp_8.8.1_InAppWebView";
    }

    @Override // android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        com.google.android.material.datepicker.i_2 executor = Executors2.companion;
        // The message is wrapped in DeferredLog case 0, so its text is only formatted if the
        // logger invokes it.
        ErrorReporter.log(0, null, null, new DeferredLog(this, 0, keyEvent), 7);
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.webkit.WebView, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        com.google.android.material.datepicker.i_2 executor = Executors2.companion;
        // DeferredKeyLog case 0 also puts the key code into the logged text.
        ErrorReporter.log(0, null, null, new DeferredKeyLog(this, i, keyEvent, 0), 7);
        return super.onKeyDown(i, keyEvent);
    }
}
