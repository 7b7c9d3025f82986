package inapp;

import inappmeta.InAppConfigState;
import inappmeta.InAppMeta;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Shows in-app campaigns one at a time (one per process): show queues a campaign for the next
 * chance to show, finish ends the current attempt.
 */
public final class InAppLauncher {
    public static volatile InAppLauncher instance;

    public final int kind;
    public final Object configState = new InAppConfigState();
    public final Deque<InAppMeta> pending = new ConcurrentLinkedDeque<>();
    public volatile boolean finished;

    public InAppLauncher(int kind) {
        this.kind = kind;
    }

    public void show(InAppMeta meta) {
        finished = false;
        pending.add(meta);
    }

    public void finish() {
        finished = true;
    }
}
