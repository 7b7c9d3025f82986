// Stands for media3's Format: size (-1 when unknown), subsample offset (Long.MAX_VALUE when none) and MIME type.
package media;

public final class TrackFormat {
    public final int width;
    public final int height;
    public final long subsampleOffsetUs;
    public final String sampleMimeType;

    public TrackFormat(TrackFormatBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.sampleMimeType = builder.sampleMimeType;
    }

    /**
     * Only these four fields are copied, while media3's buildUpon carries every field of the
     * format.
     */
    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.width = width;
        builder.height = height;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        builder.sampleMimeType = sampleMimeType;
        return builder;
    }
}
