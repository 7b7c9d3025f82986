// Stand-in for FlutterFire core's Pigeon options message: the options of an app as sent to and from Dart, as the
// field list of the Pigeon message (apiKey, appId, messagingSenderId, projectId, authDomain, databaseURL,
// storageBucket, measurementId, trackingId and five fields for other platforms).
package firebasecore;

import java.util.Arrays;
import java.util.List;

public final class OptionsMessage {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String trackingId;
    public String senderId;
    public String storageBucket;
    public String projectId;
    public String authDomain;

    List<Object> toList() {
        return Arrays.asList(apiKey, appId, senderId, projectId, authDomain, databaseUrl, storageBucket, null, trackingId,
                null, null, null, null, null);
    }

    static OptionsMessage fromList(List list) {
        OptionsMessage message = new OptionsMessage();
        message.apiKey = (String) list.get(0);
        message.appId = (String) list.get(1);
        message.senderId = (String) list.get(2);
        message.projectId = (String) list.get(3);
        message.authDomain = (String) list.get(4);
        message.databaseUrl = (String) list.get(5);
        message.storageBucket = (String) list.get(6);
        message.trackingId = (String) list.get(8);
        return message;
    }
}
