// Stand-in for kotlinx.serialization's contextual descriptor builder lambda (renamed): copies the
// annotations of the wrapped serializer's descriptor into the descriptor being built.
package evaluation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class EvaluatorBlock implements Function1 {
    public final KSerializer wrapped;
    public final int kind;

    public EvaluatorBlock(KSerializer wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        if (wrapped != null) {
            ((ClassSerialDescriptorBuilder) builder).setAnnotations(wrapped.getDescriptor().getAnnotations());
        }
        return Unit.INSTANCE;
    }
}
