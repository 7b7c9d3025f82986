// Stands for media3's Format.Builder: the fields a rebuilt format takes.
package media;

public final class TrackFormatBuilder {
    public int width = -1;
    public int height = -1;
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public String sampleMimeType;
}
