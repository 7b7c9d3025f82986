/*
 * Keeps listener registrations tagged with an app id and passes each campaign event only to the
 * listeners registered for the event's app id.
 */
package eventbus;

import app.core.ops.SdkInstanceRegistry;
import app.tasks2.TaskRunnable;

import components.ActionHandler;

import core.storage.SdkStorage;

import coreutils.EventListener;

import eventmodels.CampaignEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.SdkInstance;

/**
 * Hands campaign shown/closed events to the listeners registered for the event's app, each through
 * the listener task (TaskRunnable kind 28), which logs a listener that throws.
 */
public final class InAppEventBus {
    private static final class Registration {
        final String appId;
        final EventListener listener;

        Registration(String appId, EventListener listener) {
            this.appId = appId;
            this.listener = listener;
        }
    }

    /**
     * Copy-on-write: post walks a snapshot, so registering or unregistering during a post does not
     * disturb the loop.
     */
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private InAppEventBus() {
    }

    public static void register(String appId, EventListener listener) {
        // No duplicate check: a listener added twice for one app id gets each event twice.
        registrations.add(new Registration(appId, listener));
    }

    public static void unregister(EventListener listener) {
        // Matches by identity and drops the listener under every app id at once.
        registrations.removeIf(registration -> registration.listener == listener);
    }

    public static void post(SdkStorage accountMeta, CampaignEvent event) {
        // Looked up once per post and shared by every matching listener's handler.
        SdkInstance instance = SdkInstanceRegistry.getInstanceForAppId(accountMeta.appId);
        for (Registration registration : registrations) {
            if (registration.appId.equals(accountMeta.appId)) {
                new TaskRunnable(registration.listener, event, new ActionHandler(instance), 28).run();
            }
        }
    }
}
