package widgets;

import android.content.Context;
import android.widget.RatingBar;

/**
 * The rating bar of in-app rating widgets.
 */
public class CustomRatingBar extends RatingBar {
    public final String tag = "InApp_8.8.1_CustomRatingBar";

    public CustomRatingBar(Context context) {
        super(context);
    }
}
