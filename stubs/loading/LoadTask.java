// Stand-in for an unidentified loader continuation: the holder of its target.
package loading;

import holders.Holder;

public final class LoadTask {
    public final Holder holder;

    public LoadTask(Holder holder) {
        this.holder = holder;
    }
}
