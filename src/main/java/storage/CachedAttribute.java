package storage;

/**
 * A user attribute as last sent: its name, its value in text form and when it was tracked.
 */
public final class CachedAttribute {
    public final String name;
    public final String value;
    public final long lastTrackedTime;

    public CachedAttribute(String name, String value, long lastTrackedTime) {
        this.name = name;
        this.value = value;
        this.lastTrackedTime = lastTrackedTime;
    }

    @Override
    public String toString() {
        return "CachedAttribute(name='" + name + "', value='" + value + "', lastTrackedTime=" + lastTrackedTime + ")";
    }
}
