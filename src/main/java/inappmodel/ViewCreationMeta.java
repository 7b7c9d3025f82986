package inappmodel;

import android.content.Context;

import core.payload.InAppPayload;

import model.SdkInstance;

/** What an in-app view is built with: the context, the SDK instance and the campaign payload. */
public final class ViewCreationMeta {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final InAppPayload payload;

    public ViewCreationMeta(Context context, SdkInstance sdkInstance, InAppPayload payload) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.payload = payload;
    }
}
