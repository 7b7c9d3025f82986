package meta;

import java.util.List;

/**
 * The meta of a batch sent to the server: its id, request time, developer preferences,
 * integrations and batch number.
 */
public final class MessageMeta {
    public final Object devPref;
    public Object bid;
    public Object requestTime;
    public final List integrations;
    public final long batchNumber;

    public MessageMeta(Object devPref, String bid, String requestTime, List integrations, long batchNumber) {
        this.devPref = devPref;
        this.bid = bid;
        this.requestTime = requestTime;
        this.integrations = integrations;
        this.batchNumber = batchNumber;
    }
}
