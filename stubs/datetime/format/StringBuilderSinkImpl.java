// Stand-in for kotlinx-datetime's AbstractDateTimeFormatBuilder: records the format as text; alternative parsing
// and optional sections are built by running each block on a nested builder.
package datetime.format;

import kotlin.jvm.functions.Function1;

public class StringBuilderSinkImpl implements StringBuilderSink {
    public final StringBuilder format = new StringBuilder();

    @Override
    public void append(String text) {
        format.append(text);
    }

    private static String build(Function1 block) {
        StringBuilderSinkImpl nested = new StringBuilderSinkImpl();
        block.invoke(nested);
        return nested.format.toString();
    }

    public void appendArgs(Function1[] alternatives, Function1 primary) {
        format.append("alternativeParsing(");
        for (Function1 alternative : alternatives) {
            format.append('{').append(build(alternative)).append("}, ");
        }
        format.append('{').append(build(primary)).append("})");
    }

    public void appendOrElse(String ifZero, Function1 block) {
        format.append("optional(\"").append(ifZero).append("\") {").append(build(block)).append('}');
    }
}
