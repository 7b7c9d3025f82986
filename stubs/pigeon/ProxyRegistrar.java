// Stand-in for webview_flutter_android's Pigeon proxy-API registrar (AndroidWebkitLibraryPigeonProxyApiRegistrar):
// holds the engine messenger and the instance manager that pairs each Android object with the identifier Dart
// knows it by; its codec writes such objects as their identifier (type 128) and reads them back.
package pigeon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import webview.callbacks.DefaultWebViewApi;

/**
 * Pairs objects and long ids both ways under the instance lock, handing unseen objects ids from
 * 65536 up; the codec writes them as 128 plus the id. Unlike the library, references stay strong
 * and Dart is never told of new instances.
 */
public class ProxyRegistrar {
  public final BinaryMessenger messenger;
  public final Context context;
  private final Map<Object, Long> identifiers = new IdentityHashMap<>();
  private final Map<Long, Object> instances = new HashMap<>();
  private long nextIdentifier = 65536;
  private MessageCodec<Object> codec;

  public ProxyRegistrar(BinaryMessenger messenger, Context context) {
    this.messenger = messenger;
    this.context = context;
  }

  public synchronized long getIdentifier(Object instance) {
    Long identifier = identifiers.get(instance);
    if (identifier == null) {
      identifier = nextIdentifier++;
      addDartCreatedInstance(instance, identifier);
    }
    return identifier;
  }

  public synchronized void addDartCreatedInstance(Object instance, long identifier) {
    identifiers.put(instance, identifier);
    instances.put(identifier, instance);
  }

  public synchronized Object getInstance(long identifier) {
    return instances.get(identifier);
  }

  public void runOnMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  public MessageCodec<Object> getCodec() {
    if (codec == null) {
      codec = new DefaultWebViewApi() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
          if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
              || value instanceof byte[] || value instanceof List || value instanceof Map) {
            super.writeValue(stream, value);
          } else {
            stream.write(128);
            super.writeValue(stream, getIdentifier(value));
          }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
          if ((type & 0xff) == 128) {
            return getInstance(((Number) readValue(buffer)).longValue());
          }
          return super.readValueOfType(type, buffer);
        }
      };
    }
    return codec;
  }
}
