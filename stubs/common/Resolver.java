// Stand-in for an unidentified library's two-string resolver interface.
package common;

public interface Resolver {
    String resolve(String first, String second);
}
