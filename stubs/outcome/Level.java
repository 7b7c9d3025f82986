// Stand-in for an unidentified library's outcome level (only DEFAULT is used).
package outcome;

public enum Level {
    DEFAULT
}
