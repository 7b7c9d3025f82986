package logging;

import kotlinx.serialization.json.Json;

/** The JSON format remote logs are written with. */
public final class LogSerialization {
    public static final Json SERIALIZER = Json.Default;

    private LogSerialization() {
    }
}
