package campaignprocessing;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import triggers.TriggerPoint;

/**
 * Finds the trigger campaigns an event sets off: each campaign waits for one event name, and
 * every campaign waiting for the event's name is triggered with it.
 */
public final class CampaignEvaluator {
    public final Map<String, List<String>> campaignsByEvent = new ConcurrentHashMap<>();
    public final List<String> triggered = new CopyOnWriteArrayList<>();
    public final List<TriggerPoint> triggerEvents = new CopyOnWriteArrayList<>();

    public void addCampaign(String eventName, String campaignId) {
        campaignsByEvent.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<>()).add(campaignId);
    }

    public void evaluate(String eventName, TriggerPoint event) {
        List<String> campaigns = campaignsByEvent.get(eventName);
        if (campaigns == null) {
            return;
        }
        for (String campaignId : campaigns) {
            triggered.add(campaignId);
            triggerEvents.add(event);
        }
    }
}
