package videocontrols;

/** The controller shown over an in-app video. */
public final class MediaControls {
    public final Object creationMeta;

    public MediaControls(Object creationMeta) {
        this.creationMeta = creationMeta;
    }
}
