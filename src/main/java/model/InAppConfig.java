package model;

/** The in-app part of the SDK's tracking config; app.config.ConfigSerializer (variant 1) serializes it. */
public final class InAppConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
