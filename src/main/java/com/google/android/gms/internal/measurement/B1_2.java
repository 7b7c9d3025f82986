package com.google.android.gms.internal.measurement;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * R8-merged statics: h0 reads the plugin's account meta; x is kotlinx.serialization's
 * Json.decodeFromJsonElement (the served kotlinx-serialization-json does the work).
 */
public final class B1_2 {
    private B1_2() {
    }

    public static Object x(DeserializationStrategy deserializer, JsonElement element) {
        return Json.Default.decodeFromJsonElement(deserializer, element);
    }

    /** The plugin's account meta of a call: {"accountMeta": {"appId": ...}}. */
    public static model.AccountRef h0(org.json.JSONObject json) throws org.json.JSONException {
        return new model.AccountRef(json.getJSONObject("accountMeta").getString("appId"), 0);
    }
}
