package videocontrols;

/** Builds the video view of an in-app. */
public class VideoViewBuilder {
    public final Object creationMeta;

    public VideoViewBuilder(Object creationMeta) {
        this.creationMeta = creationMeta;
    }
}
