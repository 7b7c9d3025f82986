package eventbus;

import core.storage.SdkStorage;

import eventmodels.CampaignEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands campaign shown/closed events to the listeners registered for the event's app.
 */
public final class InAppEventBus {
    /** Receives the events of one app. */
    public interface Listener {
        void onEvent(CampaignEvent event);
    }

    private static final class Registration {
        final String appId;
        final Listener listener;

        Registration(String appId, Listener listener) {
            this.appId = appId;
            this.listener = listener;
        }
    }

    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private InAppEventBus() {
    }

    public static void register(String appId, Listener listener) {
        registrations.add(new Registration(appId, listener));
    }

    public static void unregister(Listener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    public static void post(SdkStorage accountMeta, CampaignEvent event) {
        for (Registration registration : registrations) {
            if (registration.appId.equals(accountMeta.appId)) {
                registration.listener.onEvent(event);
            }
        }
    }
}
