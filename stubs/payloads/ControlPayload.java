// Stand-in for an unidentified control payload: its command text.
package payloads;

public final class ControlPayload {
    public final String command;

    public ControlPayload(String command) {
        this.command = command;
    }
}
