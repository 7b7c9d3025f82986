// Stand-in for androidx.fragment.app.Fragment as R8 left it (R8 name F_2): its enter-transition
// shared-element callback.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public class F_2 {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
