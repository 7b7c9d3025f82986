// Stand-in for an unidentified loader request: its id and optional header.
package loading;

public final class LoadRequest {
    private final int requestId;
    private final Header header;

    public LoadRequest(int requestId, Header header) {
        this.requestId = requestId;
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    public int getRequestId() {
        return requestId;
    }
}
