// Stands for a Material time-picker presenter (renamed): m() refreshes it; the refreshes are counted.
package com.google.android.material.timepicker;

public class e_2 {
    public int refreshes;

    public void m() {
        refreshes++;
    }
}
