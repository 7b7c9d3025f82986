package videocontrols;

/** The controller shown over an in-app video: it reads the video's creation meta as the builder does. */
public final class MediaControls extends VideoViewBuilder {
    public MediaControls(Object creationMeta) {
        super(creationMeta);
    }
}
