// Stand-in for the private helpers of kotlinx.serialization.json.internal.JsonNamesMapKt (not
// reachable in the served library): the naming strategy a Json applies to a descriptor, and
// adding one name of the deserialization names map, refusing a name that two elements share.
package jsonnames;

import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class NameMapping {
    private NameMapping() {
    }

    public static JsonNamingStrategy validateNaming(SerialDescriptor descriptor, Json json) {
        return json.getConfiguration().getNamingStrategy();
    }

    public static void putName(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
        Integer existing = map.get(name);
        if (existing != null) {
            throw new IllegalStateException("The suggested name '" + name + "' for property " + descriptor.getElementName(index)
                    + " is already one of the names for property " + descriptor.getElementName(existing)
                    + " in " + descriptor);
        }
        map.put(name, index);
    }
}
