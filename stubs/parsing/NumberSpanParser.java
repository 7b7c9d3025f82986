// Stand-in for kotlinx-datetime's number span parser (renamed): describe() names what it parses.
package parsing;

public final class NumberSpanParser {
    private final String description;

    public NumberSpanParser(String description) {
        this.description = description;
    }

    public String describe() {
        return description;
    }
}
