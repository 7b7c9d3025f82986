package videocontrols;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/** Deferred log text of the in-app video view: 3 load failed, 4 dismissing, other kinds the failure of that. */
public final class VideoLogMessage extends BaseLambda implements Function0 {
    public final VideoViewBuilder builder;
    public final int kind;

    public VideoLogMessage(VideoViewBuilder builder, int kind) {
        super(0);
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return "InApp_VideoViewBuilder onError() : video could not be loaded";
            case 4:
                return "InApp_VideoViewBuilder onError() : dismissing the in-app";
            default:
                return "InApp_VideoViewBuilder onError() : dismiss failed";
        }
    }
}
