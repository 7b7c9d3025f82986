/*
 * Drives PayloadParser with JSON shaped like the plugin's calls and checks the SDK objects it
 * returns. Each test wraps its data in the same envelope, whose appId becomes the account id on
 * the result. The tests cover events split over general, date-time and location sections, single
 * user attributes, token, service, tracking and campaign payloads, and the failure cases. They
 * also check that remote config falls back to defaults when storage is empty or unreadable, and
 * that the stored unique id joins the identities only after "uid" is listed as a tracked
 * identifier.
 */
package app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import common.AttributeBuilder;

import events.AttributeType;
import events.CustomEvent;
import events.InAppCampaignPayload;
import events.UserAttribute;

import initialisation.InitConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import model.GeoPoint;
import model.InstanceMeta;
import model.SdkInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ops.PushModuleProvider;
import remoteconfig.RemoteConfig;
import storage.ConfigStore;

/** The plugin's JSON payloads become SDK models; stored remote config and uid are read back. */
@RunWith(RobolectricTestRunner.class)
public class PayloadParserTest {
    /**
     * Builds the envelope every parse method reads: accountMeta carries the app id "APP", and the
     * payload sits under "data".
     */
    private static JSONObject call(String data) throws Exception {
        return new JSONObject("{\"accountMeta\":{\"appId\":\"APP\"},\"data\":" + data + "}");
    }

    @Test
    public void parsesEachPluginPayload() throws Exception {
        // All three attribute sections are merged into one attribute map on the event.
        CustomEvent event = new PayloadParser(0).parseEvent(call("{\"eventName\":\"Bought\",\"isNonInteractive\":true,"
                + "\"eventAttributes\":{\"generalAttributes\":{\"price\":5},\"dateTimeAttributes\":{\"at\":\"2024-01-02T03:04:05.000Z\"},"
                + "\"locationAttributes\":{\"home\":{\"latitude\":1.5,\"longitude\":2.5}}}}"));
        assertEquals("APP", event.accountMeta.accountId);
        assertEquals("Bought", event.name);
        assertEquals(5, event.attributes.attributes.get("price"));
        // The ISO timestamp string from dateTimeAttributes is turned into a Date, and location
        // entries become GeoPoint values.
        assertTrue(event.attributes.attributes.get("at") instanceof Date);
        assertEquals(2.5, ((GeoPoint) event.attributes.attributes.get("home")).longitude, 0);
        // persist comes out as the inverse of the non-interactive flag: true here gives false, and
        // the false passed to buildAttributes below gives true.
        assertFalse(event.attributes.persist);

        UserAttribute location = PayloadParser.parseAttribute(call("{\"attributeName\":\"loc\",\"type\":\"location\","
                + "\"locationAttribute\":{\"latitude\":3,\"longitude\":4}}"));
        assertEquals(AttributeType.LOCATION, location.type);
        assertEquals(3.0, ((GeoPoint) location.value).latitude, 0);

        // A section passed as the literal "undefined" adds no entries, so the map holds only "a"
        // and "d", giving size 2.
        AttributeBuilder built = PayloadParser.buildAttributes("{\"a\":1}", "undefined", "{\"d\":\"2024-01-02T03:04:05.000Z\"}", false);
        assertEquals(1, built.attributes.get("a"));
        assertEquals(2, built.attributes.size());
        assertTrue(built.persist);

        // The token, service payload (its "payload" object read as a map) and tracking-state
        // payloads are each parsed from the same envelope.
        assertEquals("tok", PayloadParser.parseTokenPayload(call("{\"token\":\"tok\",\"service\":\"fcm\"}")).token);
        assertEquals("v", ((Map) PayloadParser.parseServicePayload(call("{\"payload\":{\"k\":\"v\"},\"service\":\"fcm\"}")).primary).get("k"));
        assertTrue(PayloadParser.parseTrackingState(call("{\"type\":\"data\",\"state\":true}")).state);

        InAppCampaignPayload campaign = PayloadParser.parseCampaign(call("{\"type\":\"shown\",\"campaignId\":\"c1\","
                + "\"campaignName\":\"n\",\"campaignContext\":{\"cid\":\"c1_x\"},\"selfHandled\":{\"payload\":\"p\","
                + "\"dismissInterval\":30,\"displayRules\":{\"screenName\":\"home\",\"contexts\":[\"a\"]}}}"));
        // widgetId is -1 when the campaign payload carries no widget id.
        assertEquals(-1, campaign.widgetId);
        assertEquals("c1", campaign.campaign.campaignData.campaignId);
        // The cid inside campaignContext becomes the formatted campaign id, separate from the
        // plain campaignId.
        assertEquals("c1_x", campaign.campaign.campaignData.extras.formattedCampaignId);
        assertEquals(30, campaign.campaign.selfHandled.dismissInterval);
    }

    @Test(expected = IllegalStateException.class)
    public void blankEventNameIsRefused() throws Exception {
        // A name made only of spaces counts as blank and is refused with IllegalStateException.
        new PayloadParser(0).parseEvent(call("{\"eventName\":\"  \"}"));
    }

    @Test
    public void badAttributeSectionStopsOnlyItsOwnLoop() throws Exception {
        // Entry "b" lacks a longitude, so reading it fails; "a", read before it, is kept and the
        // general section is unaffected.
        CustomEvent event = new PayloadParser(0).parseEvent(call("{\"eventName\":\"e\",\"eventAttributes\":{"
                + "\"generalAttributes\":{\"g\":1},\"locationAttributes\":{\"a\":{\"latitude\":1,\"longitude\":2},\"b\":{\"latitude\":1}}}}"));
        assertEquals(1, event.attributes.attributes.get("g"));
        assertTrue(event.attributes.attributes.containsKey("a"));
        assertFalse(event.attributes.attributes.containsKey("b"));
    }

    @Test
    public void remoteConfigComesFromStorageOrDefaults() {
        // With nothing stored under remote_configuration, loadRemoteConfig returns defaults in
        // which the app is enabled.
        Context context = RuntimeEnvironment.getApplication();
        SdkInstance sdk = new SdkInstance(new InstanceMeta("RC", true), new InitConfig("RC"), new RemoteConfig());
        assertTrue(new PayloadParser(0).loadRemoteConfig(context, sdk).isAppEnabled);
        // A stored config with appState "blocked" disables the app, and its sourceExtraKeys end up
        // in trackingConfig.extraKeys.
        new ConfigStore(context, "RC").database.putEntry("remote_configuration", "{\"appState\":\"blocked\",\"sourceExtraKeys\":[\"ref\"]}");
        RemoteConfig stored = new PayloadParser(0).loadRemoteConfig(context, sdk);
        assertFalse(stored.isAppEnabled);
        assertTrue(stored.trackingConfig.extraKeys.contains("ref"));
        // one database helper for the store, however often it is loaded
        assertSame(new ConfigStore(context, "RC").database, new ConfigStore(context, "RC").database);
        // Text that is not valid JSON is not applied; the parser falls back to the enabled
        // defaults.
        new ConfigStore(context, "RC").database.putEntry("remote_configuration", "{not json");
        assertTrue(new PayloadParser(0).loadRemoteConfig(context, sdk).isAppEnabled);
    }

    @Test
    public void storedUidJoinsIdentitiesOnlyWhenTrackedAndAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        SdkInstance sdk = new SdkInstance(new InstanceMeta("UID", true), new InitConfig("UID"), new RemoteConfig());
        PushModuleProvider.getRepository(context, sdk).storeUniqueId("u-1");
        Map<String, String> identities = new HashMap<>();
        identities.put("email", "a@b.c");
        PushModuleProvider.getRepository(context, sdk).storeIdentifiers(identities);
        // "uid" is not yet among the tracked identifiers, so syncing leaves the stored identities
        // without it.
        PayloadParser.syncUidIdentity(context, sdk);
        assertFalse(PushModuleProvider.getRepository(context, sdk).localRepository.getIdentifiers().containsKey("uid"));
        // Once "uid" is tracked, syncing copies the stored unique id "u-1" into the identities and
        // keeps the existing email entry.
        sdk.initConfig.userIdentity.identifiers.add("uid");
        PayloadParser.syncUidIdentity(context, sdk);
        Map<String, String> stored = PushModuleProvider.getRepository(context, sdk).localRepository.getIdentifiers();
        assertEquals("u-1", stored.get("uid"));
        assertEquals("a@b.c", stored.get("email"));
    }
}
