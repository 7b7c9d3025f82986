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

import io.flutter.embedding.engine.dart.DartMessenger;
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

import pigeon.ProxyRegistrar;

/** WebView client callbacks go to Dart over the Pigeon channels; Dart drives the WebView host channels. */
@RunWith(RobolectricTestRunner.class)
public class WebViewChannelsTest {
    private static final String CLIENT = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
    private static final String VIEW = "dev.flutter.pigeon.webview_flutter_android.WebView.";
    private final DartMessenger messenger = new DartMessenger();
    private Context context;
    private ProxyRegistrar registrar;
    private final List<Object> dartReceived = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        registrar = new ProxyRegistrar(messenger, context);
    }

    private void dartHandles(String method) {
        new BasicMessageChannel<>(messenger.peer, CLIENT + method, registrar.getCodec()).setMessageHandler((message, reply) -> {
            dartReceived.add(message);
            reply.reply(Collections.singletonList(null));
        });
    }

    private List<?> dartSends(String method, List<Object> args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(messenger.peer, VIEW + method, registrar.getCodec()).send(args, replies::add);
        return (List<?>) replies.get(0);
    }

    @Test
    public void clientCallbacksReachDartInPigeonArgumentOrder() {
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(registrar));
        WebView view = new WebView(context);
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

        client.onReceivedError(view, -2, "host lookup failed", "https://example.com/");
        client.onReceivedHttpError(view, request, response);
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        assertTrue(dartReceived.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(client, view, -2L, "host lookup failed", "https://example.com/"), dartReceived.get(0));
        assertEquals(Arrays.asList(client, view, request, response), dartReceived.get(1));
        assertEquals(4, ((List<?>) dartReceived.get(2)).size());
    }

    @Test(expected = NullPointerException.class)
    public void aNullCallbackArgumentStopsTheCallBeforeSending() {
        WebViewClientImpl client = new WebViewClientImpl(new WebViewClientApi(registrar));
        dartHandles("onFormResubmission");
        try {
            new TaskRunnable(client, new WebView(context), null, Message.obtain(), 0).run();
        } finally {
            assertTrue(dartReceived.isEmpty());
        }
    }

    @Test
    public void dartDrivesTheWebViewAndGetsResultsOrErrorLists() {
        PushHelper.setUpWebViewChannels(messenger, new WebViewApi(registrar));
        assertEquals(Collections.singletonList(null), dartSends("pigeon_defaultConstructor", Arrays.asList(100L)));
        WebView view = (WebView) registrar.getInstance(100L);

        assertEquals(Collections.singletonList(null),
                dartSends("loadUrl", Arrays.asList(view, "https://example.com/page", new HashMap<>())));
        assertEquals("https://example.com/page", shadowOf(view).getLastLoadedUrl());
        assertEquals(Collections.singletonList(false), dartSends("canGoBack", Arrays.asList(view)));

        // a call that throws answers [code, message, details]
        List<?> error = dartSends("loadUrl", Arrays.asList(view));
        assertEquals(3, error.size());
        assertEquals("IndexOutOfBoundsException", error.get(0));

        // a Pigeon error keeps its own code, message and detail
        assertEquals(Arrays.asList("code", "message", "detail"),
                PushHelper.exceptionToList(new ErrorWithDetails("code", "message", "detail")));

        PushHelper.setUpWebViewChannels(messenger, null);
        assertFalse(messenger.hasHandler(VIEW + "loadUrl"));
        assertNull(dartSends("canGoBack", Arrays.asList(view)));
    }
}
