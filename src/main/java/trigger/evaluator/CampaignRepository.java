/*
 * Lazily creates and caches one evaluator repository, path cache and in-app campaign handler per
 * SDK instance, keyed by the instance object. Each getter is synchronized on the class, so the
 * plain HashMaps are only touched under that lock.
 */
package trigger.evaluator;

import android.content.Context;

import app.messaging.TriggerLocalRepository;

import java.util.Map;
import java.util.HashMap;

import model.SdkInstance;

import trigger.model.CampaignType;
import trigger.repository.TriggerEvaluatorRepository;

/**
 * Hands out the trigger evaluator's objects of each SDK instance: its repository, its path cache
 * and its in-app campaign handler, one of each per instance.
 */
public final class CampaignRepository {
    private static final Map<SdkInstance, TriggerEvaluatorRepository> repositories = new HashMap<>();
    private static final Map<SdkInstance, CampaignState> campaignStates = new HashMap<>();
    private static final Map<SdkInstance, CampaignHandler> handlers = new HashMap<>();

    private CampaignRepository() {
    }

    /**
     * The context is used only when the repository is first built.
     */
    public static synchronized TriggerEvaluatorRepository getRepository(Context context, SdkInstance sdkInstance) {
        return repositories.computeIfAbsent(sdkInstance,
                instance -> new TriggerEvaluatorRepository(new TriggerLocalRepository(context.getApplicationContext(), instance)));
    }

    public static synchronized CampaignState getCampaignState(SdkInstance sdkInstance) {
        return campaignStates.computeIfAbsent(sdkInstance, CampaignState::new);
    }

    public static synchronized CampaignHandler getCampaignHandler(Context context, SdkInstance sdkInstance) {
        // Handlers are always for the in-app type. Their constructor calls getCampaignState, which
        // works inside this lock because the lock is reentrant.
        return handlers.computeIfAbsent(sdkInstance,
                instance -> new CampaignHandler(context.getApplicationContext(), instance, CampaignType.IN_APP));
    }
}
