// Stands for the on-demand upload part of Firebase Crashlytics' Settings: reports per minute, the backoff base
// and the step duration in seconds.
package crashlytics.settings;

public final class RateLimitSettings {
    public final double maxCapacity;
    public final double refillRate;
    public final long refillIntervalSeconds;

    public RateLimitSettings(double maxCapacity, double refillRate, long refillIntervalSeconds) {
        this.maxCapacity = maxCapacity;
        this.refillRate = refillRate;
        this.refillIntervalSeconds = refillIntervalSeconds;
    }
}
