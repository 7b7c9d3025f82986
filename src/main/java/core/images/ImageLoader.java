/*
 * Returns a bitmap for a URL. The image cache's map is checked first. On a miss, the image is
 * fetched over HTTP with ten-second connect and read timeouts, then decoded. A decoded bitmap is
 * stored back under its URL only with the MEMORY strategy and a cache present.
 */
package core.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.SdkInstance;

import push.helper.CacheStrategy;

/**
 * Downloads an image, from memory first when it is cached.
 */
public final class ImageLoader {
    public SdkInstance sdkInstance;
    public ImageCache imageCache;

    public Bitmap loadBitmap(String url, CacheStrategy cacheStrategy) throws java.io.IOException {
        Bitmap cached = imageCache == null ? null : imageCache.images.get(url);
        if (cached != null) {
            return cached;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        Bitmap bitmap;
        try (InputStream stream = connection.getInputStream()) {
            bitmap = BitmapFactory.decodeStream(stream);
        } finally {
            connection.disconnect();
        }
        // A null decode result is never cached, so a URL that fails to decode is fetched again on
        // each call; with imageCache unset, every call downloads.
        if (bitmap != null && cacheStrategy == CacheStrategy.MEMORY && imageCache != null) {
            imageCache.images.put(url, bitmap);
        }
        return bitmap;
    }
}
