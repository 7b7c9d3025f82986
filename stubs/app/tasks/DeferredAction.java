// Stands for R8-merged library lambdas chosen by kind: 8 is webview_flutter_android's removeStrongReference reply
// (the answer goes to the RemovalReply), 26 the session store's flush.
package app.tasks;

import io.flutter.plugin.common.BasicMessageChannel;

import persistence.SessionStore;

import webview.RemovalReply;

public final class DeferredAction implements BasicMessageChannel.Reply, Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object reply) {
        ((RemovalReply) target).reply = reply;
    }

    @Override
    public void run() {
        ((SessionStore) target).flush();
    }
}
