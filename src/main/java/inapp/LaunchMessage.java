/*
 * Supplies the launcher's log text on demand. Kind 4 reports that a campaign is being shown, and
 * every other kind returns only the "InApp_InAppLauncher" tag. The owner is stored but not read.
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the in-app launcher.
 */
public final class LaunchMessage extends BaseLambda implements Function0 {
    public final InAppLauncher owner;
    public final int kind;

    public LaunchMessage(InAppLauncher owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return "InApp_InAppLauncher show() : showing a campaign";
            default:
                return "InApp_InAppLauncher";
        }
    }
}
