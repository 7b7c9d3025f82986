/*
 * Wraps one GIF load as a Function0 so it can be handed to code that runs it later, then passes
 * the stored file and its view to the shared image loader.
 */
package inapp;

import android.content.Context;
import android.widget.ImageView;

import core.payload.ImageConfig;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.SdkInstance;

import runtime.BaseLambda;

/**
 * Loads a stored GIF into its view (run on the main thread).
 */
public final class GifLoadLambda extends BaseLambda implements Function0 {
    public final SdkInstance sdkInstance;
    public final Context context;
    public final ImageView imageView;
    public final File file;
    public final ImageConfig imageConfig;
    public final float cornerRadius;

    public GifLoadLambda(SdkInstance sdkInstance, Context context, ImageView imageView, File file, ImageConfig imageConfig, float cornerRadius) {
        super(0);
        this.sdkInstance = sdkInstance;
        this.context = context;
        this.imageView = imageView;
        this.file = file;
        this.imageConfig = imageConfig;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke() {
        // Always passes true for isGif and the File as the source; imageConfig is held but not
        // forwarded, so only cornerRadius shapes the result.
        InAppUtils.loadImageInternal(context, file, sdkInstance, true, cornerRadius, imageView);
        // Returns Unit because Function0 needs a value back.
        return Unit.INSTANCE;
    }
}
