// Stand-in for FlutterFire core's Pigeon options message: the options of an app as sent to Dart.
package firebasecore;

public final class OptionsMessage {
    public final Object options;
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String trackingId;
    public String senderId;
    public String storageBucket;
    public String projectId;
    public String authDomain;

    public OptionsMessage() {
        this(null);
    }

    public OptionsMessage(Object options) {
        this.options = options;
    }
}
