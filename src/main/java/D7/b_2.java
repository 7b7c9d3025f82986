package D7;

/**
 * A pending auto-dismiss of a shown campaign: the campaign id (a) and the task posted to dismiss it
 * (b).
 */
public final class b_2 {
    public final String a;
    public final Runnable b;

    public b_2(String a, Runnable b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "AutoDismissCache(campaignId=" + a + ")";
    }
}
