// Stand-in for an unidentified library's default-outcome provider.
package result;

public interface OutcomeProvider {
    Outcome createDefault();
}
