// Stand-in for the Flutter engine's message router (io.flutter.embedding.engine.dart.DartMessenger): two
// linked ends, the platform end (new DartMessenger()) and its peer, the Dart end. A message sent on one end
// is copied, handed to the handler registered for that channel on the other end, and that handler's reply is
// copied back to the sender's callback; with no handler the reply is empty (null), as in the engine.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DartMessenger implements BinaryMessenger {
  private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
  public final DartMessenger peer;

  public DartMessenger() {
    peer = new DartMessenger(this);
  }

  private DartMessenger(DartMessenger peer) {
    this.peer = peer;
  }

  private static ByteBuffer copy(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    int size = message.position() > 0 ? message.position() : message.remaining();
    ByteBuffer duplicate = message.duplicate();
    duplicate.position(message.position() > 0 ? 0 : message.position());
    byte[] bytes = new byte[size];
    duplicate.get(bytes);
    ByteBuffer copy = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    copy.put(bytes);
    copy.rewind();
    return copy;
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    peer.deliver(channel, copy(message), callback);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  public boolean hasHandler(String channel) {
    return handlers.containsKey(channel);
  }

  private void deliver(String channel, ByteBuffer message, BinaryReply callback) {
    BinaryMessageHandler handler = handlers.get(channel);
    AtomicBoolean done = new AtomicBoolean();
    BinaryReply reply = answer -> {
      if (done.getAndSet(true)) {
        throw new IllegalStateException("Reply already submitted");
      }
      if (callback != null) {
        callback.reply(copy(answer));
      }
    };
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      handler.onMessage(message, reply);
    } catch (RuntimeException e) {
      if (!done.get()) {
        reply.reply(null);
      }
    }
  }
}
