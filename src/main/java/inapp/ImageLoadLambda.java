/*
 * Wraps one image load as a Runnable whose run hands the source, view and corner radius to the
 * shared loader.
 */
package inapp;

import android.content.Context;
import android.widget.ImageView;

import core.payload.ImageConfig;

import model.SdkInstance;

/**
 * Loads an image (a bitmap, or a GIF file) into its view, posted to the main thread.
 */
public final class ImageLoadLambda implements Runnable {
    public final float cornerRadius;
    public final ImageConfig imageConfig;
    public final Context context;
    public final ImageView imageView;
    public final Object src;
    public final SdkInstance sdkInstance;
    public final boolean isGif;

    public ImageLoadLambda(float cornerRadius, ImageConfig imageConfig, Context context, ImageView imageView, Object src,
            SdkInstance sdkInstance, boolean isGif) {
        this.cornerRadius = cornerRadius;
        this.imageConfig = imageConfig;
        this.context = context;
        this.imageView = imageView;
        this.src = src;
        this.sdkInstance = sdkInstance;
        this.isGif = isGif;
    }

    @Override
    public void run() {
        // Unlike GifLoadLambda, the source may be a bitmap or a file and isGif comes from the
        // field. imageConfig is not passed on.
        InAppUtils.loadImageInternal(context, src, sdkInstance, isGif, cornerRadius, imageView);
    }
}
