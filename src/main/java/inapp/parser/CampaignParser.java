/*
 * Turns server JSON into campaign objects in two steps. campaignsFromResponse and campaignFromJson
 * build each Campaign's meta and config and hand the raw JSON along with them, and payloadFromJson
 * reads such a campaign JSON into the matching payload. payloadFromJson checks for self-handled
 * first, then native, then non-intrusive, and otherwise builds an HTML page with assets. Missing
 * optional keys fall back to defaults, while an unknown enum name, or a missing campaign_id,
 * throws.
 */
package inapp.parser;

import core.campaign.Campaign;
import core.model.Orientation;
import core.payload.InAppPayload;
import core.payload.InAppPayloadBase;
import core.payload.SelfHandledPayload;
import core.selfhandled.CampaignExtras;

import inapp.InAppUtils;
import inapp.action.InAppAction;
import inapp.model.GifCampaignPayload;
import inapp.model.ImageCampaignPayload;
import inapp.model.Margin;
import inapp.model.Widget;
import inapp.model.WidgetType;
import inapp.nudge.NudgePosition;
import inapp.style.ContainerStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import logger.Executors2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import states.CampaignState;

import utils.JsonUtil;

/**
 * Reads campaigns from the server's JSON. A campaign: campaign_id, campaign_name, expiry_time (ms),
 * priority, contexts, orientations, delay (s, -1 none), max_times (0 no limit), min_delay (s) and
 * payload {campaign_type HTML|NATIVE, display_type, template_type, dismiss_interval (s),
 * position, view_id, style {width, height, margin}, priority, html, assets {path: url}, event_name,
 * extras, container {style, widgets [{id, type, content, actions [{action_type, value}]}]}}.
 */
public final class CampaignParser {
    /**
     * Passed to the log supplier as the owner of its texts; the class holds no state.
     */
    public static final CampaignParser INSTANCE = new CampaignParser();

    private CampaignParser() {
    }

    /** The campaigns of a meta response; a campaign that does not parse (an unknown orientation too) is skipped. */
    public static List<Campaign> campaignsFromResponse(JSONObject response) {
        // When "campaigns" is missing or is not an array, the result is this empty list rather
        // than null.
        List<Campaign> campaigns = new ArrayList<>();
        JSONArray array = response.optJSONArray("campaigns");
        if (array == null) {
            return campaigns;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                // A failure drops only that entry. For example, of three entries where the second
                // lacks campaign_id, two campaigns come back.
                campaigns.add(campaignFromJson(array.getJSONObject(i)));
            } catch (JSONException | IllegalArgumentException e) {
                Executors2.log(1, e, null, new ParserLogSupplier(INSTANCE, 1), 4);
            }
        }
        return campaigns;
    }

    public static Campaign campaignFromJson(JSONObject json) throws JSONException {
        JSONObject payloadJson = json.optJSONObject("payload");
        JSONArray contextArray = json.optJSONArray("contexts");
        // With no contexts array the set is empty; a LinkedHashSet keeps insertion order.
        Set contexts = contextArray == null ? new LinkedHashSet() : JsonUtil.jsonArrayToSet(contextArray, false);
        // Per the class notes, delay -1 means no delay and max_times 0 means no limit. Every
        // freshly parsed campaign starts from CampaignState(0, 0L).
        Campaign.Config config = new Campaign.Config(json.optLong("delay", -1L), json.optInt("max_times", 0),
                json.optLong("min_delay", 0L), new CampaignState(0, 0L));
        // Only campaign_id is required. expiry_time defaults to Long.MAX_VALUE, and a missing
        // payload still gives the display type POP_UP.
        Campaign.Meta meta = new Campaign.Meta(json.getString("campaign_id"), json.optString("campaign_name", ""),
                json.optLong("expiry_time", Long.MAX_VALUE), json.optInt("priority", 0),
                displayType(payloadJson), contexts,
                orientations(json), config);
        // The untouched campaign JSON is stored next to the meta; its payload is read separately
        // by payloadFromJson.
        return new Campaign(meta, json);
    }

    /** The payload of a campaign JSON (its "payload" object, the rest taken from the campaign). */
    public static InAppPayloadBase payloadFromJson(JSONObject campaign) throws JSONException {
        // Unlike campaignFromJson, a missing payload object throws JSONException here.
        JSONObject payload = campaign.getJSONObject("payload");
        String campaignId = campaign.getString("campaign_id");
        String campaignName = campaign.optString("campaign_name", "");
        String templateType = payload.optString("template_type", "POP_UP");
        String displayType = payload.optString("display_type", "POP_UP");
        long dismissInterval = payload.optLong("dismiss_interval", 0L);
        Set<Orientation> orientations = orientations(campaign);
        JSONObject extrasJson = payload.optJSONObject("extras");
        CampaignExtras extras = new CampaignExtras(extrasJson == null ? Collections.emptyMap() : JsonUtil.jsonToMap(extrasJson));
        // A self-handled template is returned before campaign_type or display_type are looked at,
        // so it wins over both.
        if ("SELF_HANDLED".equals(templateType)) {
            return new SelfHandledPayload(campaignId, campaignName, dismissInterval, orientations, extras,
                    payload.optString("event_name", ""));
        }
        // campaign_type defaults to HTML, so only an explicit NATIVE takes this branch.
        if ("NATIVE".equals(payload.optString("campaign_type", "HTML"))) {
            InAppPayload nativePayload = new InAppPayload(campaignId, campaignName, displayType, templateType,
                    dismissInterval, orientations, extras, payload.optInt("priority", 1), position(payload));
            JSONObject container = payload.optJSONObject("container");
            JSONArray widgets = container == null ? null : container.optJSONArray("widgets");
            // The container's style is kept as raw JSON, and widgets are appended in JSON order.
            nativePayload.viewConfig.style = container == null ? null : container.optJSONObject("style");
            // A missing container or widgets array simply adds no widget.
            for (int i = 0; widgets != null && i < widgets.length(); i++) {
                JSONObject widget = widgets.getJSONObject(i);
                List<InAppAction> actions = new ArrayList<>();
                JSONArray actionArray = widget.optJSONArray("actions");
                for (int j = 0; actionArray != null && j < actionArray.length(); j++) {
                    // actionFromJson returns null for a missing or unknown action_type; such an
                    // action is dropped and the widget is still added.
                    InAppAction action = ResponseParser.actionFromJson(actionArray.getJSONObject(j));
                    if (action != null) {
                        actions.add(action);
                    }
                }
                // type must match a WidgetType name exactly, such as "BUTTON"; anything else
                // throws IllegalArgumentException out of this method. A missing id reads as 0 and
                // missing content as an empty string.
                nativePayload.viewConfig.widgets.add(new Widget(widget.optInt("id"),
                        WidgetType.valueOf(widget.getString("type")), widget.optString("content"), actions));
            }
            return nativePayload;
        }
        // With no style at all the nudge container gets width 100, height 20 and all four margins
        // 0. Each value missing inside style or margin falls back to the same default on its own.
        if ("NON_INTRUSIVE".equals(displayType)) {
            JSONObject style = payload.optJSONObject("style");
            JSONObject margin = style != null ? style.optJSONObject("margin") : null;
            ContainerStyle containerStyle = new ContainerStyle(
                    style != null ? style.optDouble("width", 100) : 100,
                    style != null ? style.optDouble("height", 20) : 20,
                    new Margin(margin != null ? margin.optDouble("left", 0) : 0, margin != null ? margin.optDouble("right", 0) : 0,
                            margin != null ? margin.optDouble("top", 0) : 0, margin != null ? margin.optDouble("bottom", 0) : 0));
            // An unknown position name throws here too, and view_id defaults to 30001.
            return new ImageCampaignPayload(campaignId, campaignName, templateType, dismissInterval, orientations, extras,
                    position(payload), payload.optInt("view_id", 30001), containerStyle);
        }
        // Everything else is an HTML page. A malformed asset entry shortens the asset map instead
        // of failing the payload.
        return new GifCampaignPayload(campaignId, campaignName, displayType, templateType, dismissInterval, orientations,
                extras, ResponseParser.htmlMetaFromJson(payload));
    }

    /** "SELF_HANDLED" for a self-handled template, else the payload's display type. */
    private static String displayType(JSONObject payload) {
        // campaignFromJson passes null here when the campaign has no payload object.
        if (payload == null) {
            return "POP_UP";
        }
        // A self-handled template is reported as its own display type, whatever display_type says.
        if ("SELF_HANDLED".equals(payload.optString("template_type"))) {
            return "SELF_HANDLED";
        }
        return payload.optString("display_type", "POP_UP");
    }

    private static NudgePosition position(JSONObject payload) {
        // A missing position means ANY; an unknown name throws IllegalArgumentException.
        return NudgePosition.valueOf(payload.optString("position", "ANY"));
    }

    private static Set<Orientation> orientations(JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("orientations");
        if (array == null) {
            // No orientations array means every Orientation value is allowed, in declaration
            // order.
            return new LinkedHashSet<>(java.util.Arrays.asList(Orientation.values()));
        }
        return InAppUtils.parseOrientations(array);
    }
}
