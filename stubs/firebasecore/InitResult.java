// Stand-in for FlutterFire core's Pigeon initialize response, sent to Dart as the field list (name, options,
// isAutomaticDataCollectionEnabled, pluginConstants).
package firebasecore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class InitResult {
    public String name;
    public OptionsMessage options;
    public Boolean isAutomaticDataCollectionEnabled;
    public Map pluginConstants;

    List<Object> toList() {
        return Arrays.asList(name, options, isAutomaticDataCollectionEnabled, pluginConstants);
    }

    static InitResult fromList(List list) {
        InitResult result = new InitResult();
        result.name = (String) list.get(0);
        result.options = (OptionsMessage) list.get(1);
        result.isAutomaticDataCollectionEnabled = (Boolean) list.get(2);
        result.pluginConstants = (Map) list.get(3);
        return result;
    }
}
