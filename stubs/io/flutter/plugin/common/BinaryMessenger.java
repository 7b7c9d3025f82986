// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the engine's message pipe between the
// platform side and Dart); the working messenger is io.flutter.embedding.engine.dart.DartMessenger.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  interface TaskQueue {}

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  default TaskQueue makeBackgroundTaskQueue() {
    return null;
  }

  void send(String channel, ByteBuffer message);

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler);

  default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    setMessageHandler(channel, handler);
  }
}
