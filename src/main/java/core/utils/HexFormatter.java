/*
 * Formats a Number as two lowercase hex digits of its low byte. Negative bytes print unsigned, so
 * 255 and -1 both give "ff", and 300 gives "2c".
 */
package core.utils;

import functions.KFunctionArg;

import runtime.BaseLambda;

public final class HexFormatter extends BaseLambda implements KFunctionArg {
    public static final HexFormatter HEX_FORMATTER = new HexFormatter(1);

    public HexFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        return String.format("%02x", Byte.valueOf(((Number) value).byteValue()));
    }
}
