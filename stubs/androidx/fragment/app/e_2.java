// Stand-in for androidx.fragment's DefaultSpecialEffectsController.AnimationInfo (R8 name e_2):
// c is its special-effects info, whose a_3 completes the effect once the animation ends.
package androidx.fragment.app;

public final class e_2 {
    public interface Effects {
        void c(e_2 info);
    }

    public static final class Info {
        public final Effects a_3;

        public Info(Effects effects) {
            this.a_3 = effects;
        }
    }

    public final Info c;

    public e_2(Info info) {
        this.c = info;
    }
}
