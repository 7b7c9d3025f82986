package modules;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log text of the library presence check (kind 20): the class paths that could not all be loaded.
 */
public final class ModuleLoadLogMessage extends BaseLambda implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ModuleLoadLogMessage(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return "Core_ClassUtils loadClassPaths() : class not found in " + Arrays.toString((Object[]) value);
    }
}
