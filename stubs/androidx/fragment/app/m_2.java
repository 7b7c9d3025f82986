// Stand-in for androidx.fragment's fragment-transition info (R8 name m_2): o is whether the
// transition is a pop; f begins a delayed transition.
package androidx.fragment.app;

public final class m_2 {
    public final boolean o;
    /** The transition implementation (FragmentTransitionImpl); here the framework's transitions. */
    public Transitions f = new Transitions();

    /** Starts a transition: c(container, transition) is beginDelayedTransition. */
    public static class Transitions {
        public void c(android.view.ViewGroup container, Object transition) {
            android.transition.TransitionManager.beginDelayedTransition(container, (android.transition.Transition) transition);
        }
    }

    public m_2(boolean isPop) {
        this.o = isPop;
    }
}
