// Stand-in for kotlinx.serialization.internal.EnumSerializer (its fields are private in the served
// library): an enum's serializer state, its enum constants and the descriptor given for it, if
// any. The descriptor is otherwise built lazily from the constants' names (see
// inapp.view.ViewEngineLogMessage case 11).
package serializers;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnumTypeSerializer {
    public final Enum[] values;
    public PluginGeneratedSerialDescriptor descriptor;

    public EnumTypeSerializer(Enum[] values, PluginGeneratedSerialDescriptor descriptor) {
        this.values = values;
        this.descriptor = descriptor;
    }
}
