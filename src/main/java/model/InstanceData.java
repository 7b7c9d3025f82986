package model;

/**
 * A tracked event ready to store: its name, its JSON data point and when it was made.
 */
public final class InstanceData {
    public final String name;
    public final String dataPoint;
    public final long createdAt;

    public InstanceData(String name, String dataPoint, long createdAt) {
        this.name = name;
        this.dataPoint = dataPoint;
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "Event(name='" + name + "', dataPoint='" + dataPoint + "', createdAt=" + createdAt + ")";
    }
}
