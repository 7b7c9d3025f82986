// Stand-in for an unidentified library's outcome options (only its type is used).
package outcome;

public final class Options {
}
