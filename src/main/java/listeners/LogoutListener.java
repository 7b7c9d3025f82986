package listeners;

import events.LogoutEvent;

/**
 * The app's listener for a user's logout, told on the main thread once the logout is complete.
 */
public interface LogoutListener {
    void onLogout(LogoutEvent event);
}
