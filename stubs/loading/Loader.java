// Stand-in for an unidentified loader: its session, whether headers changed, and proceed, which
// counts the steps taken.
package loading;

public final class Loader {
    public final Session session;
    public volatile boolean headersChanged;
    public volatile int proceeded;

    public Loader(Session session) {
        this.session = session;
    }

    public void proceed() {
        proceeded++;
    }
}
