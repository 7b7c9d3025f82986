/*
 * Tests of UserIdentityHandler and UserAttributeHandler against the instance the test application
 * started, fetched from the registry with a null app id. setUp waits for that start's queued work
 * to finish. It then points serverUrl at a port whose server was just closed, so syncs get no
 * answer and batches stay countable. It also registers a listener that records each identity
 * change as a {current, previous} pair. tearDown removes that listener because
 * IdentityNotifier.listeners is static. Assertions read identifiers, previous identifiers, the uid
 * and the last sync trigger from the instance's core repository.
 */
package core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import identity.IdentityNotifier;

import inapp.InAppTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import model.AttributeType;
import model.PushAttribute;
import model.SdkInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.DataConfig;
import remoteconfig.RemoteConfig;

import repository.CoreRepository;

@RunWith(RobolectricTestRunner.class)
public class UserIdentityHandlerTest {
    private Context context;
    private SdkInstance sdk;
    /**
     * Each entry holds the notifier's current map first and previous map second; previous is null
     * on the first identification.
     */
    private final List<Map[]> notified = new ArrayList<>();
    /**
     * The listener ignores the instance argument and copies both maps into notified.
     */
    private final IdentityNotifier.Listener listener = (instance, current, previous) -> notified.add(new Map[]{current, previous});

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the instance MainApplication started
        sdk = SdkInstanceRegistry.getInstance(null);
        // the start's initialisation runs on the instance's task thread and queues the in-app app-open work there;
        // let both finish before counting data points
        InAppTestSupport.awaitQueuedWork(sdk, 2);
        // no data server answers its syncs (the start's may run beside this test), so the batches stay to be counted
        try (server.InAppServer closed = new server.InAppServer(0)) {
            // Opening and then closing the server yields a port nothing listens on afterwards.
            sdk.initConfig.serverUrl = closed.url();
        }
        IdentityNotifier.listeners.add(listener);
    }

    @After
    public void tearDown() {
        IdentityNotifier.listeners.remove(listener);
    }

    /**
     * Fetched anew on each call, so every read goes to the instance's current repository.
     */
    private CoreRepository repository() {
        return PushModuleProvider.getRepository(context, sdk);
    }

    /**
     * Pairs consecutive arguments as key and value in insertion order, so
     * map("uid","u1","email","a@b") gives {uid=u1, email=a@b}; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> map(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Data points still pending plus those already moved into batches. */
    private int trackedDataPoints() throws Exception {
        // a sync queued meanwhile moves the pending points into a batch: count once it has run
        InAppTestSupport.awaitQueuedWork(sdk, 1);
        int count = repository().getDataPoints().length();
        org.json.JSONArray batches = repository().getBatches();
        for (int i = 0; i < batches.length(); i++) {
            // Each batch stores its data points in viewsInfo, so they add to the count still
            // pending.
            count += batches.getJSONObject(i).getJSONArray("viewsInfo").length();
        }
        return count;
    }

    /**
     * Polls last_sync_trigger every 50 ms up to 100 times, about 5 s, and returns null if no sync
     * was triggered in that time.
     */
    private String awaitSyncTrigger() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String trigger = repository().localRepository.storage.getString("last_sync_trigger", null);
            if (trigger != null) {
                return trigger;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void identifyStoresMergesNotifiesSyncsAndSurvivesANewHandler() throws Exception {
        AtomicInteger tracked = new AtomicInteger();
        // Of the four pairs, the " " key and the "k" key with an empty value are blank, leaving
        // only uid and email.
        new UserIdentityHandler(sdk).trackUserAttributes(context, map("uid", "u1", "email", "a@b", " ", "x", "k", ""), () -> {
            tracked.incrementAndGet();
            return Unit.INSTANCE;
        });
        // blank keys and blank values are dropped
        assertEquals(map("uid", "u1", "email", "a@b"), repository().localRepository.getIdentifiers());
        assertEquals("u1", repository().localRepository.getUid());
        // The callback runs once for this call.
        assertEquals(1, tracked.get());
        assertEquals(1, notified.size());
        // This is the first identification, so there is no previous map.
        assertNull(notified.get(0)[1]);
        assertEquals("USER_IDENTIFIER_SET_OR_UPDATE", awaitSyncTrigger());

        // a new handler reads the stored identities and merges the incoming ones over them
        new UserIdentityHandler(sdk).trackUserAttributes(context, map("uid", "u2"), () -> {
            tracked.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(map("uid", "u2", "email", "a@b"), repository().localRepository.getIdentifiers());
        assertEquals(map("uid", "u1", "email", "a@b"), repository().localRepository.getPreviousIdentifiers());
        assertEquals("u2", repository().localRepository.getUid());
        assertEquals(2, notified.size());
        assertEquals(map("uid", "u1", "email", "a@b"), notified.get(1)[1]);

        // identities already stored: only the attribute is tracked
        new UserIdentityHandler(sdk).trackUserAttributes(context, map("email", "a@b"), () -> {
            tracked.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(3, tracked.get());
        assertEquals(2, notified.size());

        // nothing valid: tracked, nothing stored
        new UserIdentityHandler(sdk).trackUserAttributes(context, map("uid", " "), () -> {
            tracked.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(4, tracked.get());
        assertEquals("u2", repository().localRepository.getUid());
    }

    @Test
    public void oneAttributeIsMappedAndBlacklistedNamesAreFound() {
        UserIdentityHandler handler = new UserIdentityHandler(sdk);
        // The unique-id attribute is stored under the identifier key uid.
        handler.trackUserAttribute(context, new PushAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u9", AttributeType.CUSTOM), () -> Unit.INSTANCE);
        assertEquals(map("uid", "u9"), repository().localRepository.getIdentifiers());

        assertFalse(handler.isAttributeBlacklisted(new PushAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u9", AttributeType.CUSTOM)));
        // Remote config now blacklists "uid"; the finally block restores a default config because
        // sdk is shared with the other tests.
        sdk.remoteConfig = new RemoteConfig(new DataConfig(Collections.singleton("uid")));
        try {
            // the mapped key is looked up, and only text values can be blacklisted
            assertTrue(handler.isAttributeBlacklisted(new PushAttribute("USER_ATTRIBUTE_UNIQUE_ID", "u9", AttributeType.CUSTOM)));
            assertTrue(handler.isAttributeBlacklisted(new PushAttribute("uid", "u9", AttributeType.CUSTOM)));
            // The mapped key matches, but the number 42 is not text, so it is not blacklisted.
            assertFalse(handler.isAttributeBlacklisted(new PushAttribute("USER_ATTRIBUTE_UNIQUE_ID", 42, AttributeType.CUSTOM)));
            assertFalse(handler.isAttributeBlacklisted(new PushAttribute("city", "u9", AttributeType.CUSTOM)));
        } finally {
            sdk.remoteConfig = new RemoteConfig();
        }
    }

    @Test
    public void aliasReplacesTheUidAndKeepsThePreviousIdentities() throws Exception {
        // Identities are seeded directly through the repository, skipping the handler.
        repository().storeIdentifiers(map("uid", "u1", "k", "1"));
        // Aliasing the current uid u1 swaps only uid to alias1 and keeps the other key.
        new UserIdentityHandler(sdk).setAlias(context, "u1", "alias1");
        assertEquals(map("uid", "alias1", "k", "1"), repository().localRepository.getIdentifiers());
        assertEquals(map("uid", "u1", "k", "1"), repository().localRepository.getPreviousIdentifiers());
        assertEquals("alias1", repository().localRepository.getUid());
        assertEquals("USER_IDENTIFIER_SET_OR_UPDATE", awaitSyncTrigger());

        // with nothing stored both maps hold only the uid
        context.getSharedPreferences("sdk_core_" + sdk.instanceMeta.appId, Context.MODE_PRIVATE).edit().clear().commit();
        // With nothing stored, current becomes {uid=a} and previous {uid=p}.
        new UserIdentityHandler(sdk).setAlias(context, "p", "a");
        assertEquals(map("uid", "a"), repository().localRepository.getIdentifiers());
        assertEquals(map("uid", "p"), repository().localRepository.getPreviousIdentifiers());
    }

    @Test
    public void attributesAreSyncedOnlyWhenChanged() throws Exception {
        UserAttributeHandler handler = new UserAttributeHandler(sdk);
        // The first value for city adds one data point and stores "Paris".
        handler.trackUserAttribute(context, new PushAttribute("city", "Paris", AttributeType.CUSTOM));
        assertEquals(1, trackedDataPoints());
        assertEquals("Paris", repository().localRepository.getAttribute("city").value);
        // the same value again is already tracked
        handler.trackUserAttribute(context, new PushAttribute("city", "Paris", AttributeType.CUSTOM));
        assertEquals(1, trackedDataPoints());
        // A changed value adds a second point.
        handler.trackUserAttribute(context, new PushAttribute("city", "Lyon", AttributeType.CUSTOM));
        assertEquals(2, trackedDataPoints());

        // the unique id goes through the identity handler, whose deferred action syncs it
        handler.trackUserAttribute(context, new PushAttribute("USER_ATTRIBUTE_UNIQUE_ID", "id7", AttributeType.CUSTOM));
        assertEquals(3, trackedDataPoints());
        assertEquals(map("uid", "id7"), repository().localRepository.getIdentifiers());
        assertEquals("id7", repository().localRepository.getUid());

        // blank names and unsupported values are not tracked
        handler.trackUserAttribute(context, new PushAttribute(" ", "x", AttributeType.CUSTOM));
        // A plain Object is not a supported value type, so no point is added.
        handler.trackUserAttribute(context, new PushAttribute("obj", new Object(), AttributeType.CUSTOM));
        assertEquals(3, trackedDataPoints());
    }
}
