// Stand-in for an unidentified sender of control payloads: keeps what it sent, as
// "<id>:<data>:<command>".
package senders;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import payloads.ControlPayload;

public final class PayloadSender {
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public void send(int id, Object data, ControlPayload payload) {
        sent.add(id + ":" + data + ":" + payload.command);
    }
}
