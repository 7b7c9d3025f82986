package app.tasks2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import model.SdkInstance;

/**
 * Window-insets listener (kind 8, HtmlInAppViewEngine): keeps the in-app container clear of the
 * navigation bar by giving it the bar's insets as left, right and bottom margins.
 */
public final class ViewCallback implements OnApplyWindowInsetsListener {
    public final Object owner;
    public final View container;
    public final SdkInstance sdkInstance;
    public final int kind;

    public ViewCallback(Object owner, View container, SdkInstance sdkInstance, int kind) {
        this.owner = owner;
        this.container = container;
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.setMargins(bars.left, params.topMargin, bars.right, bars.bottom);
        container.setLayoutParams(params);
        return insets;
    }
}
