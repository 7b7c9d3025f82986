// Stands for the webview_flutter_android reply lambda of removeStrongReference: the identifier and the answer.
package webview;

public final class RemovalReply {
    public final long identifier;
    public Object reply;

    public RemovalReply(long identifier) {
        this.identifier = identifier;
    }
}
