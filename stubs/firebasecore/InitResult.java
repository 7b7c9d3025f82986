// Stand-in for FlutterFire core's Pigeon initialize response.
package firebasecore;

import java.util.Map;

public final class InitResult {
    public String name;
    public OptionsMessage options;
    public Boolean isAutomaticDataCollectionEnabled;
    public Map pluginConstants;
}
