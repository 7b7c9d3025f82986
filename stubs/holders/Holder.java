// Stand-in for an unidentified library's value holder (a captured reference).
package holders;

public final class Holder {
    public volatile Object value;
}
