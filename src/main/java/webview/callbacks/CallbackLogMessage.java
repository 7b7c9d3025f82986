package webview.callbacks;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/** Deferred log text of the Flutter plugin helper; kind 11: the plugin version could not be read. */
public final class CallbackLogMessage extends BaseLambda implements Function0 {
    public final int kind;

    public CallbackLogMessage(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PluginHelper setIntegrationMeta() : could not read the plugin version";
    }
}
