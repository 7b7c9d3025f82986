package common;

/**
 * A SQL selection with its arguments.
 */
public final class WhereClause {
    public final String selection;
    public final String[] args;

    public WhereClause(String selection, int unused, String[] args) {
        this.selection = selection;
        this.args = args;
    }
}
