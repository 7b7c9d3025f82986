package pushlog;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/** Deferred log text of the Flutter plugin helper; kind 8 is the plugin-version lookup of an instance. */
public final class MessageLog extends BaseLambda implements Function0 {
    public final int kind;
    public final String identifier;

    public MessageLog(int kind, String identifier) {
        super(0);
        this.kind = kind;
        this.identifier = identifier;
    }

    @Override
    public Object invoke() {
        return "PluginHelper setIntegrationMeta() : reading plugin version for instance " + identifier;
    }
}
