package ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The checkbox in an activity of the app's theme: tinted per state from the theme's colours (found by their
 * numeric attribute ids), the tint list built once, a tint set meanwhile kept on attach, and cleared when off.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {

    @Test
    public void themeTintIsAppliedKeptAndCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialCheckBox checkBox = new MaterialCheckBox(activity, null);

        checkBox.setUseMaterialThemeColors(true);
        ColorStateList themeTint = checkBox.getButtonTintList();
        // colorControlActivated, then colorControlNormal at 0.54 and 0.38 alpha, over the white colorSurface
        assertEquals(0xFF1565C0, themeTint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(0xFFA9A9A9, themeTint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(0xFFC2C2C2, themeTint.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        checkBox.setUseMaterialThemeColors(true);
        assertSame(themeTint, checkBox.getButtonTintList());

        ColorStateList custom = ColorStateList.valueOf(Color.MAGENTA);
        checkBox.setButtonTintList(custom);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(checkBox);
        assertTrue(checkBox.isAttachedToWindow());
        assertSame(custom, checkBox.getButtonTintList());

        checkBox.setUseMaterialThemeColors(false);
        assertNull(checkBox.getButtonTintList());
    }
}
