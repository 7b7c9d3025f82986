/*
 * Turns a payload Bundle into the JSON string kept in the msg column. It also rebuilds a
 * NotificationPayload from such a row through PayloadProcessor.
 */
package push.marshal;

import android.database.Cursor;
import android.os.Bundle;

import java.util.Iterator;

import notification.NotificationPayload;

import org.json.JSONException;
import org.json.JSONObject;

import pushparsing.PayloadProcessor;

/**
 * Converts between a payload Bundle and its stored JSON row.
 */
public final class PushMarshaller {
    public static String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                // A value JSONObject rejects, such as a non-finite double, is dropped by the empty
                // catch, and the other keys are still written.
                json.put(key, bundle.get(key));
            } catch (JSONException ignored) {
            }
        }
        return json.toString();
    }

    public NotificationPayload campaignFromCursor(Cursor cursor) throws JSONException {
        JSONObject json = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("msg")));
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value comes back as a string through optString, so a number or boolean stored
            // in the JSON is a String in the rebuilt Bundle.
            bundle.putString(key, json.optString(key));
        }
        return new PayloadProcessor(null, 1).parsePayload(bundle);
    }
}
