// Stands for androidx.recyclerview's OrientationHelper under the renamed member names the anchor code calls;
// each call hands on to the served androidx OrientationHelper it wraps.
package layout;

import android.view.View;

public final class OrientationHelper {
    public final androidx.recyclerview.widget.OrientationHelper helper;

    public OrientationHelper(androidx.recyclerview.widget.OrientationHelper helper) {
        this.helper = helper;
    }

    public int endAfterPadding() {
        return helper.getEndAfterPadding();
    }

    public int startAfterPadding() {
        return helper.getStartAfterPadding();
    }

    public int decoratedEnd(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int decoratedStart(View view) {
        return helper.getDecoratedStart(view);
    }

    public int totalSpaceChange() {
        return helper.getTotalSpaceChange();
    }

    public int decoratedSize(View view) {
        return helper.getDecoratedMeasurement(view);
    }
}
