// Stand-in for an unidentified library's outcome (only its type is used).
package result;

public interface Outcome {
}
