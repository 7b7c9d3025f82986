package listeners;

import models.ActionData;

/**
 * The app's listener of custom in-app actions.
 */
public interface ActionListener {
    void onAction(ActionData action);
}
