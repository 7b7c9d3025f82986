/*
 * A checkbox that can tint its button from theme colours instead of a supplied tint list.
 * setUseMaterialThemeColors applies or clears the tint. onAttachedToWindow reapplies it when the
 * flag is on but no tint is set. The tint list is built once and cached.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.push.support.PushHelper;
import io.bramerz.kfc.R;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Row order matches the colours array built below, index for index; ColorStateList takes the
     * first row that matches the view's state, so the order matters.
     */
    public static final int[][] COLOR_STATES = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;

    public ColorStateList materialThemeTintList;

    public MaterialCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills a missing tint, so a tint list set elsewhere is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    /**
     * Built on the first call and reused; the cache is never cleared, so later theme changes do
     * not reach it. Enabled checked uses fraction 1 with colorControlActivated; enabled unchecked
     * uses 0.54, and both disabled states use 0.38, with colorControlNormal. Each entry is
     * combined with colorSurface.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            final int[] colors = new int[COLOR_STATES.length];
            final int colorControlActivated = PushHelper.resolveViewColor(this, R.attr.colorControlActivated);
            final int colorControlNormal = PushHelper.resolveViewColor(this, R.attr.colorControlNormal);
            final int colorSurface = PushHelper.resolveViewColor(this, R.attr.colorSurface);

            colors[0] = PushHelper.withAlpha(1f, colorSurface, colorControlActivated);
            colors[1] = PushHelper.withAlpha(0.54f, colorSurface, colorControlNormal);
            colors[2] = PushHelper.withAlpha(0.38f, colorSurface, colorControlNormal);
            colors[3] = PushHelper.withAlpha(0.38f, colorSurface, colorControlNormal);

            materialThemeTintList = new ColorStateList(COLOR_STATES, colors);
        }

        return materialThemeTintList;
    }
}
