package entities;

/**
 * One tracked data point waiting to be batched: its row id (-1 before it is stored), its JSON text
 * and the time it was made.
 */
public final class DataPointEntity {
    public final long id;
    public final String dataPoint;
    public final long time;

    public DataPointEntity(long id, String dataPoint, long time) {
        this.id = id;
        this.dataPoint = dataPoint;
        this.time = time;
    }
}
