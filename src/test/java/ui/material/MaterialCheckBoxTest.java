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
 * The checkbox in an activity: the theme tint list is built once and kept, a tint set meanwhile survives
 * attaching, and turning the theme colours off clears the tint.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {

    @Test
    public void themeTintIsAppliedKeptAndCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        MaterialCheckBox checkBox = new MaterialCheckBox(activity, null);
        // the four state rows, enabled/disabled x checked/unchecked
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.GRAY};
        ColorStateList themeTint = new ColorStateList(MaterialCheckBox.COLOR_STATES, colors);
        checkBox.materialThemeTintList = themeTint;

        checkBox.setUseMaterialThemeColors(true);
        assertSame(themeTint, checkBox.getButtonTintList());
        assertEquals(Color.GREEN, themeTint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(Color.BLUE, themeTint.getColorForState(new int[]{android.R.attr.state_checked}, 0));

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
