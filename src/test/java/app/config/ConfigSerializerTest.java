/*
 * Checks the kotlinx serializers on the platform JSON and config types, driven through
 * Json.Default. Each serializer takes a number that picks which type it handles.
 * JsonObjectSerializer writes a JSONObject as structured JSON but reads it back from a JSON string
 * holding its text, or treats Unit as an empty object. ConfigSerializer writes the two config
 * models with all declared fields, and writes any other value either as a latitude/longitude pair
 * or as generic JSON. The last case feeds a location attribute parsed by PayloadParser through the
 * same path.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import app.parser.PayloadParser;

import model.InAppConfig;
import model.ScreenNameTrackingConfig;
import model.TrackingOptOutConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigSerializerTest {
    private final Json json = Json.Default;

    @Test
    public void jsonObjectIsWrittenAsJsonAndReadFromItsText() throws Exception {
        JsonObjectSerializer serializer = new JsonObjectSerializer(0);
        String text = json.encodeToString(serializer, new JSONObject("{\"a\":1,\"b\":[true,\"x\",null],\"c\":{\"d\":2.5}}"));
        assertEquals("{\"a\":1,\"b\":[true,\"x\",null],\"c\":{\"d\":2.5}}", text);

        // Reading expects a quoted JSON string whose content is the object's text, not a raw
        // object, so the escaped form is needed here.
        JSONObject read = (JSONObject) json.decodeFromString(serializer, "\"{\\\"a\\\":1}\"");
        assertEquals(1, read.getInt("a"));
        assertEquals("JSONObject", serializer.getDescriptor().getSerialName());
    }

    @Test
    public void unitObjectIsAnEmptyStructureAndRejectsElements() {
        JsonObjectSerializer serializer = new JsonObjectSerializer(1);
        assertEquals("{}", json.encodeToString(serializer, Unit.INSTANCE));
        assertSame(Unit.INSTANCE, json.decodeFromString(serializer, "{}"));
        // Any element inside the object fails decoding, so only an exactly empty "{}" maps back to
        // Unit.
        assertThrows(SerializationException.class, () -> json.decodeFromString(serializer, "{\"x\":1}"));
    }

    @Test
    public void configsAreWrittenWithTheirDeclaredElements() {
        // Fields still at their default values are written out too, such as the empty
        // optOutActivities list and the false flag.
        assertEquals("{\"optOutActivities\":[],\"isShowInAppInNewActivityEnabled\":false}",
                json.encodeToString(new ConfigSerializer(1), new InAppConfig()));
        assertEquals("{\"isCarrierTrackingEnabled\":true,\"isDeviceAttributeTrackingEnabled\":false,\"optOutActivities\":[],\"screenNameTrackingConfig\":{\"isEnabled\":true}}",
                json.encodeToString(new ConfigSerializer(2), new TrackingOptOutConfig(false, new ScreenNameTrackingConfig(true))));
    }

    @Test
    public void anyValueIsWrittenAsLocationOrGenericJson() {
        ConfigSerializer serializer = new ConfigSerializer(0);
        Location location = new Location("gps");
        location.setLatitude(12.5);
        location.setLongitude(-3.25);
        location.setAltitude(100);
        // Only latitude and longitude are written; the altitude set above is dropped.
        assertEquals("{\"latitude\":12.5,\"longitude\":-3.25}", json.encodeToString(serializer, location));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "x");
        map.put("ids", Arrays.asList(1, 2));
        // A LinkedHashMap keeps insertion order, which keeps the expected text stable; the nested
        // list is written as a JSON array.
        assertEquals("{\"name\":\"x\",\"ids\":[1,2]}", json.encodeToString(serializer, map));
    }

    @Test
    public void aLocationAttributeParsedFromThePluginIsWrittenAsALocation() throws Exception {
        Object value = PayloadParser.parseAttribute(new JSONObject("{\"accountMeta\":{\"appId\":\"APP\"},\"data\":"
                + "{\"attributeName\":\"home\",\"type\":\"location\",\"locationAttribute\":{\"latitude\":1,\"longitude\":2}}}")).value;
        // The integer coordinates from the payload come out as 1.0 and 2.0, so the parsed location
        // holds them as doubles.
        assertEquals("{\"latitude\":1.0,\"longitude\":2.0}", json.encodeToString(new ConfigSerializer(0), value));
    }
}
