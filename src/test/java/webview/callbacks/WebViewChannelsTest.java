/*
 * Plays the Dart side of a Flutter engine against the WebView host API. Messages encoded with the
 * registrar's codec create native objects under identifiers that Dart chooses, call methods on
 * those objects and read back reply lists, while handlers on the Dart side receive the
 * WebViewClient callbacks. setUp builds a fresh engine for each test and takes the plugin's
 * registrar, which maps identifiers to objects and also supplies the codec, so every channel call
 * here must use that codec.
 */
package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import app.push.support.PushHelper;

import io.bramerz.kfc.DartSide;
import io.flutter.plugin.common.BasicMessageChannel;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

import pigeon.ProxyRegistrar;

/** Dart drives the WebView host channels of the app's Flutter engine; WebView client callbacks go to Dart. */
@RunWith(RobolectricTestRunner.class)
public class WebViewChannelsTest {
    /**
     * Each channel name is one of these prefixes followed by the method name.
     */
    private static final String CLIENT = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
    private static final String VIEW = "dev.flutter.pigeon.webview_flutter_android.WebView.";
    private DartSide dart;
    private Context context;
    private ProxyRegistrar registrar;
    private final List<Object> dartReceived = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        dart = new DartSide();
        registrar = dart.engine.get(WebViewFlutterPlugin.class).registrar;
    }

    /**
     * Registers a Dart-side handler for one client callback; it records the decoded argument list
     * and replies with a one-element null list, the same success shape the host returns.
     */
    private void dartHandles(String method) {
        new BasicMessageChannel<>(dart.dart, CLIENT + method, registrar.getCodec()).setMessageHandler((message, reply) -> {
            dartReceived.add(message);
            reply.reply(Collections.singletonList(null));
        });
    }

    /**
     * Returns the decoded reply list, which holds a result at index 0 or three error fields; it
     * returns null when nothing answers.
     */
    private List<?> dartSends(String channel, List<Object> args) {
        return (List<?>) dart.send(channel, registrar.getCodec(), args);
    }

    @Test
    public void clientCallbacksReachDartInPigeonArgumentOrder() {
        // The default constructors register a new WebView and a new client under identifiers 100
        // and 101, so getInstance returns those same objects.
        dartSends(VIEW + "pigeon_defaultConstructor", Arrays.asList(100L));
        dartSends(CLIENT + "pigeon_defaultConstructor", Arrays.asList(101L));
        WebView view = (WebView) registrar.getInstance(100L);
        // The codec carries the registered view and client across the channel, and the host
        // attaches that client to the view.
        assertEquals(Collections.singletonList(null), dartSends(VIEW + "setWebViewClient", Arrays.asList(view, registrar.getInstance(101L))));
        WebViewClientImpl client = (WebViewClientImpl) shadowOf(view).getWebViewClient();
        dartHandles("onReceivedError");
        dartHandles("onReceivedHttpError");
        dartHandles("onFormResubmission");
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/a"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null,
                new ByteArrayInputStream(new byte[0]));

        // The three callbacks post their messages instead of sending them at once, so Dart sees
        // nothing until the main looper is idled.
        client.onReceivedError(view, -2, "host lookup failed", "https://example.com/");
        client.onReceivedHttpError(view, request, response);
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        assertTrue(dartReceived.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // The error code -2 arrives as a long, and each list starts with the client and then the
        // view, followed by the callback's own arguments.
        assertEquals(Arrays.asList(client, view, -2L, "host lookup failed", "https://example.com/"), dartReceived.get(0));
        assertEquals(Arrays.asList(client, view, request, response), dartReceived.get(1));
        // The form-resubmission call arrives with four entries: the client and the view, followed
        // by the two messages passed in.
        assertEquals(4, ((List<?>) dartReceived.get(2)).size());
    }

    @Test(expected = NullPointerException.class)
    public void aNullCallbackArgumentStopsTheCallBeforeSending() {
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(registrar));
        dartHandles("onFormResubmission");
        try {
            // A null argument makes the task throw NullPointerException, and the finally block
            // still confirms that nothing was sent to Dart.
            new TaskRunnable(client, new WebView(context), null, Message.obtain(), 0).run();
        } finally {
            assertTrue(dartReceived.isEmpty());
        }
    }

    @Test
    public void dartDrivesTheWebViewAndGetsResultsOrErrorLists() {
        assertEquals(Collections.singletonList(null), dartSends(VIEW + "pigeon_defaultConstructor", Arrays.asList(100L)));
        WebView view = (WebView) registrar.getInstance(100L);

        // loadUrl takes the view, the URL and a header map; the empty map sends no extra headers.
        assertEquals(Collections.singletonList(null),
                dartSends(VIEW + "loadUrl", Arrays.asList(view, "https://example.com/page", new HashMap<>())));
        assertEquals("https://example.com/page", shadowOf(view).getLastLoadedUrl());
        assertEquals(Collections.singletonList(false), dartSends(VIEW + "canGoBack", Arrays.asList(view)));

        // a call that throws answers [code, message, details]
        List<?> error = dartSends(VIEW + "loadUrl", Arrays.asList(view));
        // Calling loadUrl with only the view makes the host read a missing argument, and the error
        // reply uses the exception's simple class name as its code.
        assertEquals(3, error.size());
        assertEquals("IndexOutOfBoundsException", error.get(0));

        // a Pigeon error keeps its own code, message and detail
        assertEquals(Arrays.asList("code", "message", "detail"),
                PushHelper.exceptionToList(new ErrorWithDetails("code", "message", "detail")));

        // the engine gone with its activity, the channels answer nothing
        dart.controller.destroy();
        // Destroying the controller removes the host handlers from the executor, so a later send
        // gets no reply and dartSends returns null.
        assertFalse(dart.engine.getDartExecutor().hasHandler(VIEW + "loadUrl"));
        assertNull(dartSends(VIEW + "canGoBack", Arrays.asList(view)));
    }
}
