// Stand-in for Firebase's EnhancedIntentService.handleIntent: the work a messaging service does
// for one delivered Intent.
package app.tasks2;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
