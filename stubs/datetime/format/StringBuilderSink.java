// Stand-in for kotlinx-datetime's DateTimeFormatBuilder: a format description built piece by piece.
package datetime.format;

public interface StringBuilderSink {
    void append(String text);
}
