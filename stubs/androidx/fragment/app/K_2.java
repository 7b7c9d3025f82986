// Stands for androidx FragmentActivity under its renamed name (an activity with the androidx activity callbacks).
package androidx.fragment.app;

public class K_2 extends FragmentActivity {
}
