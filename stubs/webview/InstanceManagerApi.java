// Stands for webview_flutter_android's Pigeon instance-manager API: its codec and messenger.
package webview;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InstanceManagerApi {
    public static final Lazy codec = LazyKt.lazy(() -> StandardMessageCodec.INSTANCE);

    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
