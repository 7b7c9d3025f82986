package l6;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the in-app view handler (AppMessagingHandler type 24) that show a value: 26 the
 * campaign whose view could not be built, 27 the dismiss tasks found for a campaign.
 */
public final class ViewHandlerValueLogMessage extends BaseLambda implements Producer {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ViewHandlerValueLogMessage(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                return "InApp_8.8.1_ViewHandler showInApp() : Cannot show in-app view, view is null for campaign: " + value;
            default:
                return "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : dismiss tasks for the campaign: " + value;
        }
    }
}
