package filtering;

import app.campaign.eval.Logger;
import app.inapp.DeferredLog;

import campaign.filter.CampaignFilter;
import campaign.model.AttributeFilter;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import push.helper.PushHelper;

/**
 * The text-array filter: matches when any text of the tracked array matches the text filter.
 */
public final class NotificationFilter implements CampaignFilter {

    @Override
    public boolean matches(AttributeFilter filter, JsonElement attributeValue) {
        Logger.verbose(new DeferredLog(this, 25, attributeValue));
        PushHelper textFilter = new PushHelper(0);
        for (JsonElement item : JsonElementKt.getJsonArray(attributeValue)) {
            if (textFilter.matches(filter, item)) {
                return true;
            }
        }
        return false;
    }
}
