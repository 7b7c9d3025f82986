package events;

/**
 * The in-app lifecycle notifier that posts shown/closed events (the posting itself is
 * InAppActionLambda mode 1).
 */
public final class CampaignEventNotifier {
}
