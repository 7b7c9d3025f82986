package v7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import core.payload.InAppPayload;

import inapp.model.InAppViewConfig;

import model.SdkInstance;

/**
 * The native campaign view engine: builds the campaign's primary container (i) from the payload (e)
 * for the device (config); l is the view that takes focus (none here, so the container does).
 */
public final class m_2 {
    /** The primary container's view id. */
    public static final int CONTAINER_ID = 20002;

    public final Context context;
    public final SdkInstance d;
    public final InAppPayload e;
    public final InAppViewConfig config;
    public RelativeLayout i;
    public View l;

    public m_2(Context context, SdkInstance d, InAppPayload e, InAppViewConfig config) {
        this.context = context;
        this.d = d;
        this.e = e;
        this.config = config;
    }

    /** The primary container: full width, as high as its content. */
    public RelativeLayout n(InAppPayload.ViewConfig container) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(CONTAINER_ID);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
