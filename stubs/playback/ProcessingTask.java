// Stands for an unidentified processing task.
package playback;

public interface ProcessingTask {
    void execute();
}
