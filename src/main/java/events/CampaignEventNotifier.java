package events;

import core.utils.NotificationUtils;

import inapp.InAppActionLambda;

import lifecycle.LifecycleEvent;

import wrappers.CampaignWrapper;

/**
 * The in-app lifecycle notifier: posts a shown/closed event to the app's listeners (InAppEventBus)
 * on the main thread (the posting itself is InAppActionLambda mode 1).
 */
public final class CampaignEventNotifier {
    public void post(LifecycleEvent event, CampaignWrapper data) {
        NotificationUtils.runOnUiThread(new InAppActionLambda(event, this, data));
    }
}
