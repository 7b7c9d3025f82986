// Stand-in for androidx.fragment's SpecialEffectsController.Operation (R8 name C0_2): c is its
// fragment.
package androidx.fragment.app;

public final class C0_2 {
    public final F_2 c;

    public C0_2(F_2 fragment) {
        this.c = fragment;
    }
}
