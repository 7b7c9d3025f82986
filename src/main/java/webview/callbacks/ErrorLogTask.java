/*
 * Runs one of two deferred jobs, chosen by kind, which each constructor fixes. Kind 0 forwards a
 * WebView load error for a WebViewClientImpl to Dart: it sends the instance, view, error code,
 * description and failing URL over a Pigeon BasicMessageChannel. Kind 1 appends a log entry to a
 * LogBuffer while holding its lock. The entry carries a level name, a timestamp, the message,
 * extra data and, when given, a stack trace. Both jobs reuse the generic fields, so what each
 * field holds depends on kind.
 */
package webview.callbacks;

import android.webkit.WebView;

import checks.Checks;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.collections.ArraysKt;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.List;

import logging.LogBuffer;
import logging.LogLevels;
import logging.LogSerialization;

import logs.LogData;
import logs.LogEntry;

import io.flutter.plugin.common.BasicMessageChannel;

import pigeon.ProxyRegistrar;

import kotlinx.serialization.json.Json;

import kotlin.text.StringsKt;

import core.utils.NotificationUtils;

public final class ErrorLogTask implements Runnable {
    /**
     * Selects the branch in run: 0 takes the WebView error callback, and any other value takes the
     * log entry path.
     */
    public final int kind;

    /**
     * Holds the WebViewClientImpl for kind 0 or the LogBuffer for kind 1; run casts it by kind, so
     * a mismatch with kind throws ClassCastException.
     */
    public final Object target;
    public final int code;
    public final String description;
    /**
     * Holds the failing URL String for kind 0 and the optional Throwable for kind 1; Serializable
     * is a supertype of both.
     */
    public final Serializable payload;
    /**
     * Holds the WebView for kind 0 and the list of extra log data for kind 1.
     */
    public final Object view;

    /**
     * Builds the kind 0 job, with payload holding the failing URL.
     */
    public ErrorLogTask(WebViewClientImpl target, WebView view, int code, String description, String payload) {
        this.kind = 0;
        this.target = target;
        this.view = view;
        this.code = code;
        this.description = description;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object[] args = new Object[5];
                // The int code is widened here, so it goes into the argument list boxed as a Long.
                long code = (long) this.code;
                ResultCallback resultCallback = new ResultCallback(3);
                WebViewClientImpl instance = ((WebViewClientImpl) this.target);
                WebViewClientApi api = instance.api;
                args[0] = instance;
                WebView view = (WebView) this.view;
                args[1] = view;
                String description = this.description;
                String failingUrl = (String) this.payload;
                // All four arguments are checked before any channel is created.
                Checks.checkParam(instance, "pigeon_instanceArg");
                Checks.checkParam(view, "webViewArg");
                Checks.checkParam(description, "descriptionArg");
                Checks.checkParam(failingUrl, "failingUrlArg");
                ProxyRegistrar registrar = api.registrar;
                MessageCodec codec = registrar.getCodec();
                BinaryMessenger messenger = registrar.messenger;
                // Flutter routes the message by this channel name, so it must match the handler
                // registered on the Dart side for onReceivedError.
                BasicMessageChannel channel = new BasicMessageChannel(messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError", codec, null);
                args[2] = code;
                args[3] = description;
                args[4] = failingUrl;
                // The arguments go as one list in fixed order: instance, view, code, description,
                // URL. Any reply is passed to a ReplyHandler that wraps resultCallback.
                channel.send(ArraysKt.asList(args), new ReplyHandler(10, resultCallback));
                return;
            }
            default: {
                LogBuffer buffer = (LogBuffer) this.target;
                int i = this.code;
                String k_message = this.description;
                List k_logData = (List) this.view;
                Throwable error = (Throwable) this.payload;
                Checks.checkParam(buffer, "this$0");
                Checks.checkParam(k_message, "$message");
                Checks.checkParam(k_logData, "$logData");
                // The add, the count increment and the flush all run under buffer.lock, so
                // concurrent loggers can't interleave an add with the threshold check.
                synchronized (buffer.lock) {
                    // Any Throwable raised inside, flush included, is swallowed, so logging never
                    // fails the thread that runs this task.
                    try {
                        // A blank message (empty or only whitespace) is dropped without adding an
                        // entry or touching count.
                        if (!StringsKt.isBlank(k_message)) {
                            List list = buffer.entries;
                            String k_level = (String) LogLevels.NAMES.get(i);
                            // A level index that has no name in NAMES falls back to "verbose".
                            if (k_level == null) k_level = "verbose";
                            String k_time = NotificationUtils.currentTimestamp();
                            Json serializer = LogSerialization.SERIALIZER;
                            String s = "";
                            // A null error leaves s at its initial value, so the entry stores no
                            // trace.
                            if (error != null) {
                                // The stack trace is left out when any cause is an UnknownHostException
                                boolean unknownHost = false;
                                // Walks getCause until it reaches null. For example, an
                                // IOException caused by an UnknownHostException matches on the
                                // second step.
                                for (Throwable cause = error; cause != null; cause = cause.getCause()) {
                                    if (cause instanceof UnknownHostException) {
                                        unknownHost = true;
                                        break;
                                    }
                                }
                                if (!unknownHost) {
                                    // printStackTrace writes the full trace, causes included, into
                                    // the StringWriter, and toString then reads it out.
                                    StringWriter sWriter = new StringWriter();
                                    PrintWriter pWriter = new PrintWriter(sWriter);
                                    error.printStackTrace(pWriter);
                                    pWriter.flush();
                                    s = sWriter.toString();
                                    Checks.checkValue(s, "toString(...)");
                                }
                            }
                            LogData k_data = new LogData(k_message, s, k_logData);
                            LogEntry k_logDetails = new LogEntry(k_level, k_time, k_data);
                            list.add(k_logDetails);
                            // Flush fires only when the increment lands exactly on 30, for example
                            // on the add that moves count from 29 to 30; any other value just
                            // keeps the entry.
                            int count = ++buffer.count;
                            if (count == 30) buffer.flush();
                        }
                    }
                    catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds the kind 1 job: code is the level index, description the message, view the extra data
     * list and payload the optional error.
     */
    public ErrorLogTask(LogBuffer target, int code, String description, List view, Throwable payload) {
        this.kind = 1;
        this.target = target;
        this.code = code;
        this.description = description;
        this.view = view;
        this.payload = payload;
    }
}
