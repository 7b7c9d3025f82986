// Stand-in for Flutter's io.flutter.plugin.common.JSONMethodCodec: method calls as {"method", "args"} JSON and
// replies as [result] (success) or [code, message, details] (error), UTF-8 over the BinaryMessenger.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONMethodCodec implements MethodCodec {
  public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

  private static ByteBuffer encode(Object json) {
    byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return buffer;
  }

  private static Object decode(ByteBuffer buffer) {
    ByteBuffer data = buffer.duplicate();
    // Unlike Flutter's codec, which decodes only the bytes remaining, this stub flips a buffer
    // left at its end after writing, as encode here returns it, so a 12-byte buffer at position 12
    // decodes all 12 bytes rather than none.
    if (data.position() > 0 && !data.hasRemaining()) {
      data.flip();
    }
    byte[] bytes = new byte[data.remaining()];
    data.get(bytes);
    try {
      return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  private static Object wrap(Object value) {
    return value == null ? JSONObject.NULL : JSONObject.wrap(value);
  }

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    try {
      JSONObject map = new JSONObject();
      map.put("method", methodCall.method);
      map.put("args", wrap(methodCall.arguments));
      return encode(map);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer message) {
    Object json = decode(message);
    if (json instanceof JSONObject) {
      JSONObject map = (JSONObject) json;
      Object method = map.opt("method");
      Object args = map.opt("args");
      if (method instanceof String) {
        return new MethodCall((String) method, args == JSONObject.NULL ? null : args);
      }
    }
    throw new IllegalArgumentException("Invalid method call: " + json);
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return encode(new JSONArray().put(wrap(result)));
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return encode(new JSONArray().put(errorCode).put(wrap(errorMessage)).put(wrap(errorDetails)));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    Object json = decode(envelope);
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      if (array.length() == 1) {
        Object value = array.opt(0);
        return value == JSONObject.NULL ? null : value;
      }
      if (array.length() == 3 && array.opt(0) instanceof String) {
        Object message = array.opt(1);
        Object details = array.opt(2);
        throw new FlutterException((String) array.opt(0), message == JSONObject.NULL ? null : (String) message,
            details == JSONObject.NULL ? null : details);
      }
    }
    throw new IllegalArgumentException("Invalid envelope: " + json);
  }
}
