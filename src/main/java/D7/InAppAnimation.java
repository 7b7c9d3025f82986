package D7;

/**
 * A native campaign's animations: the entry and exit animation resources, -1 for none.
 */
public final class InAppAnimation {
    public final int entry;
    public final int exit;

    public InAppAnimation(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }
}
