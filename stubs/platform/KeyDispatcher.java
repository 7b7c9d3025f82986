// Stand-in for Flutter's KeyEmbedderResponder.synthesizeEvent: sends a synthesized key event to
// the engine on the "flutter/keydata" channel: five little-endian longs, the time in microseconds,
// the kind (0 down, 1 up), the physical key, the logical key and 1 for synthesized.
package platform;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class KeyDispatcher {
    public static final String CHANNEL = "flutter/keydata";

    private final BinaryMessenger messenger;

    public KeyDispatcher(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void dispatch(boolean isDown, Long physicalKey, Long logicalKey, long eventTimeMs) {
        ByteBuffer data = ByteBuffer.allocateDirect(40).order(ByteOrder.LITTLE_ENDIAN);
        data.putLong(eventTimeMs * 1000L).putLong(isDown ? 0L : 1L).putLong(physicalKey).putLong(logicalKey).putLong(1L);
        data.rewind();
        messenger.send(CHANNEL, data, null);
    }
}
