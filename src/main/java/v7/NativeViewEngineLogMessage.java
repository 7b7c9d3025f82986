/*
 * Returns a view engine log line chosen by kind. The payload's campaign id is read from the engine
 * only when invoke runs; kinds 3 to 5 each have their own text.
 */
package v7;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the native view engine, by kind (3 to 6: creating the view).
 */
public final class NativeViewEngineLogMessage extends BaseLambda implements Producer {
    public final NativeViewEngine engine;
    public final int kind;

    public NativeViewEngineLogMessage(NativeViewEngine engine, int kind) {
        super(0);
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String tag = "InApp_8.8.1_ViewEngine createInApp() : ";
        switch (kind) {
            case 3:
                return tag + "will create in-app for campaign: " + engine.payload.campaignId;
            case 4:
                return tag + "creating the primary container";
            case 5:
                return tag + "primary container created";
            // Every other kind, 6 included, returns just the tag.
            default:
                return tag;
        }
    }
}
