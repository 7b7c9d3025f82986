// Stands for an unidentified queued job.
package jobs;

public interface QueuedJob {
    void process();
}
