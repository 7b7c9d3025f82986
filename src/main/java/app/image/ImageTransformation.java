package app.image;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * The transformation in-app images are loaded with: scaled to fit their view, aspect kept.
 */
public final class ImageTransformation extends FitCenter {
}
