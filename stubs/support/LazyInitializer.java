// Stands for the R8-merged lazy initialisers of kotlinx.serialization; kind 25 is ObjectSerializer's descriptor
// lambda: the descriptor of an object with no elements (here the Unit object, serial name "kotlin.Unit").
package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind != 25) {
            throw new IllegalStateException("no lazy initialiser of kind " + kind);
        }
        return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }
}
