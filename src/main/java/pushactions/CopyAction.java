package pushactions;

import org.json.JSONObject;

import common.Action;

/**
 * A "copy" action: the text (its "value") put on the clipboard.
 */
public final class CopyAction extends Action {
    public final String textToCopy;

    public CopyAction(String actionType, JSONObject payload, String textToCopy) {
        super(actionType, payload);
        this.textToCopy = textToCopy;
    }
}
