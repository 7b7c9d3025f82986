package io.bramerz.kfc;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app's Flutter activity and talks to its engine as Dart would, from the Dart end of its messenger. */
public final class DartSide {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    public final FlutterEngine engine = activity.getFlutterEngine();
    public final BinaryMessenger dart = engine.getDartExecutor().peer;

    /** Sends a method call; the list gets its reply: the result, the FlutterException of an error, or "notImplemented". */
    public List<Object> call(String channel, MethodCodec codec, String method, Object arguments) {
        List<Object> reply = new CopyOnWriteArrayList<>();
        dart.send(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), answer -> {
            try {
                reply.add(answer == null ? "notImplemented" : codec.decodeEnvelope(answer));
            } catch (FlutterException e) {
                reply.add(e);
            }
        });
        return reply;
    }

    public Object invoke(String channel, MethodCodec codec, String method, Object arguments) {
        return await(call(channel, codec, method, arguments));
    }

    /** Sends a message (a Pigeon call is its argument list) and returns the decoded reply. */
    public Object send(String channel, MessageCodec<Object> codec, Object message) {
        List<Object> reply = new CopyOnWriteArrayList<>();
        dart.send(channel, codec.encodeMessage(message), answer -> reply.add(codec.decodeMessage(answer)));
        return await(reply);
    }

    /** Runs the main thread until the reply is in. */
    public static Object await(List<Object> reply) {
        for (int i = 0; i < 2000 && reply.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (reply.isEmpty()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        if (reply.isEmpty()) {
            throw new AssertionError("no reply");
        }
        return reply.get(0);
    }

    /** The user grants the activity's last permission request. */
    public void grantPermissionRequest() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
