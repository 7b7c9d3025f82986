// Stands for media3 PositionHolder: the byte position an extractor asks the caller to seek to.
package extractor;

public final class PositionHolder {
    public long position;
}
