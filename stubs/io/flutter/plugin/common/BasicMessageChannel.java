// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel: a named channel that encodes a
// message with its codec, sends it through the BinaryMessenger and decodes the reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {
  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(T reply);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec<T> codec;
  private final BinaryMessenger.TaskQueue taskQueue;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
    this(messenger, name, codec, null);
  }

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, BinaryMessenger.TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
  }

  public void send(T message) {
    send(message, null);
  }

  public void send(T message, final Reply<T> callback) {
    messenger.send(name, codec.encodeMessage(message),
        callback == null ? null : (ByteBuffer reply) -> callback.reply(codec.decodeMessage(reply)));
  }

  public void setMessageHandler(final MessageHandler<T> handler) {
    if (handler == null) {
      messenger.setMessageHandler(name, null, taskQueue);
      return;
    }
    // Unlike Flutter, which catches a RuntimeException from the handler, logs it and replies
    // empty, this stub lets the exception reach the messenger.
    messenger.setMessageHandler(name, (ByteBuffer message, BinaryMessenger.BinaryReply callback) -> {
      handler.onMessage(codec.decodeMessage(message), reply -> callback.reply(codec.encodeMessage(reply)));
    }, taskQueue);
  }
}
