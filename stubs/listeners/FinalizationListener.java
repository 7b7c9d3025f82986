// Stands for webview_flutter_android's Pigeon FinalizationListener: the instance-manager API it tells.
package listeners;

public final class FinalizationListener {
    public final Object api;

    public FinalizationListener(Object api) {
        this.api = api;
    }
}
