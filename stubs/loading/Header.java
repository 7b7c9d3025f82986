// Stand-in for an unidentified loader header: its text.
package loading;

public final class Header {
    public final String value;

    public Header(String value) {
        this.value = value;
    }
}
