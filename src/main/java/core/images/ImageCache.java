package core.images;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

/**
 * The images of one SDK instance kept in memory, by url.
 */
public final class ImageCache {
    private static final Map<String, Map<String, Bitmap>> caches = new ConcurrentHashMap<>();

    public final Map<String, Bitmap> images;

    public ImageCache(SdkInstance sdkInstance) {
        this.images = caches.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> new ConcurrentHashMap<>());
    }

    /** Drops the image of the url from memory. */
    public void dismiss(String url) {
        if (url != null) {
            images.remove(url);
        }
    }
}
