/*
 * Builds "prefix [ key = value ]" log text; prefix "P", key "id" and value 5 give "P [ id = 5 ]".
 * Both switch branches produce the same format whatever the type.
 */
package core.utils;

import runtime.BaseLambda;

import functions.NoArgFunction;

public final class ParamLogMessage extends BaseLambda implements NoArgFunction {
    public final int type;
    public final String prefix;
    public final String key;
    public final Object value;

    /**
     * Arguments come in the order value, prefix, key, which differs from the field order.
     */
    public ParamLogMessage(int type, Object value, String prefix, String key) {
        super(0);
        this.type = type;
        this.prefix = prefix;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.type){
            case 0:
                return prefix + " [ " + key + " = " + value + " ]";
            default:
                return prefix + " [ " + key + " = " + value + " ]";
        }
    }
}
