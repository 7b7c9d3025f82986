/*
 * Handles a received silent push: parse logs its arrival, builds attributes holding the silent
 * flag and hands them to the event tracker as SILENT_PUSH_RECEIVED.
 */
package app.logging;

import android.content.Context;

import core.utils.NotificationUtils;

import logger.Executors2;

import model.SdkInstance;

import common.AttributeBuilder;

/**
 * A silent push: nothing is shown; its arrival is tracked as a non-interactive event.
 */
public final class LogParser {
    public final SdkInstance sdkInstance;

    public LogParser(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
    }

    public void parse(Context context, boolean isSilentPush) {
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "parse() : silent push received", 0);
        AttributeBuilder attributes = new AttributeBuilder().add(isSilentPush, "silent");
        // This is cleared after the flag is added and before the builder reaches trackEvent, which
        // receives the builder with persist already false.
        attributes.persist = false;
        NotificationUtils.trackEvent(context, sdkInstance, "SILENT_PUSH_RECEIVED", attributes);
    }
}
