package repository;

/**
 * The session's campaign repository slot; the session state holds it until one is set.
 */
public final class CampaignRepository {
}
