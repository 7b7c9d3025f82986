package trigger.evaluator;

import app.inapp.DeferredLog;

import core.utils.FilterEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import logger.Executors2;

import model.Event;
import model.SdkInstance;

import org.json.JSONObject;

import trigger.model.EventNode;
import trigger.model.PathInfo;

/**
 * The trigger evaluator's checks of a path: its time limit, and how far an event moves it.
 */
public final class PushMessageParser {
    public final SdkInstance sdkInstance;
    public final int kind;

    public PushMessageParser(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    /**
     * True when the primary condition was met and the wait period for the secondary one has
     * passed. A path whose primary condition is not met, or whose trigger has no wait period, does
     * not expire.
     */
    public boolean isPathExpired(PathInfo pathInfo) {
        return pathInfo.primaryEventTime != -1L && pathInfo.waitPeriod != -1L
                && pathInfo.primaryEventTime + pathInfo.waitPeriod < System.currentTimeMillis();
    }

    /**
     * Marks the nodes of the primary or the secondary condition next on the path (roots not
     * matched yet, and the followers of matched nodes) that the event meets: its name, and its
     * attributes against the node's condition. Meeting the primary condition's last node, again or
     * for the first time, starts the wait period from now. A has-not node whose event happens is
     * marked and ends its branch. 0 when no node is marked, 1 when one is, 2 when a marked node (not
     * a has-not one) ends a path.
     */
    public int evaluateCampaign(Event event, PathInfo pathInfo, boolean primary) {
        Executors2.log(sdkInstance.logger, 0, null, null, new DeferredLog(event, 6, pathInfo), 7);
        return matchNextNodes(event, pathInfo, (Set<EventNode>) pathInfo.paths, primary);
    }

    private int matchNextNodes(Event event, PathInfo pathInfo, Set<EventNode> nodes, boolean primary) {
        int result = 0;
        for (EventNode node : nodes) {
            boolean lastPrimary = node.primary && (node.nextNodes.isEmpty() || !node.nextNodes.iterator().next().primary);
            if (node.matched && !(primary && lastPrimary && !node.hasNotExecuted)) {
                if (!node.hasNotExecuted) {
                    result = Math.max(result, matchNextNodes(event, pathInfo, node.nextNodes, primary));
                }
            } else if (node.primary == primary && node.eventName.equals(event.name)
                    && FilterEvaluator.DEFAULT.evaluateFilters(toJsonObject(node.conditionAttributes), toJsonObject(event.attributes))) {
                // a marked has-not node: the event its branch must not see happened, so the branch ends
                node.matched = true;
                if (node.hasNotExecuted) {
                    result = Math.max(result, 1);
                    continue;
                }
                if (lastPrimary) {
                    pathInfo.primaryEventTime = System.currentTimeMillis();
                    pathInfo.primaryEvent = event;
                }
                result = Math.max(result, node.nextNodes.isEmpty() ? 2 : 1);
            }
        }
        return result;
    }

    /** True when a has-not node of the path was marked: its event happened. */
    public boolean hasExecutedHasNot(PathInfo pathInfo) {
        List<EventNode> nodes = new ArrayList<>((Set<EventNode>) pathInfo.paths);
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).matched && nodes.get(i).hasNotExecuted) {
                return true;
            }
            nodes.addAll(nodes.get(i).nextNodes);
        }
        return false;
    }

    /** True when a has-not node follows the matched nodes and its event has not happened. */
    public boolean isHasNotPending(PathInfo pathInfo) {
        return awaitsHasNot((Set<EventNode>) pathInfo.paths, false);
    }

    private boolean awaitsHasNot(Set<EventNode> nodes, boolean afterMatch) {
        for (EventNode node : nodes) {
            if (node.matched ? !node.hasNotExecuted && awaitsHasNot(node.nextNodes, true) : afterMatch && node.hasNotExecuted) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject toJsonObject(JSONObject json) {
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(json == null ? "{}" : json.toString()));
    }
}
