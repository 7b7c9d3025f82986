// Stand-in for datatransport SchedulerConfig.Flag.
package scheduling;

/** A condition for running an upload job. */
public enum JobFlag {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
