// Stand-in for FlutterFire's FlutterFirebaseCorePlugin: turns an app's options into the message
// sent to Dart.
package firebasecore;

public final class CorePlugin {
    public static final java.util.HashMap authDomains = new java.util.HashMap();
    public android.content.Context context;

    public static OptionsMessage toOptionsMessage(Object options) {
        return new OptionsMessage(options);
    }
}
