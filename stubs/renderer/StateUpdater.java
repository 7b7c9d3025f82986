// Stands for an unidentified state updater.
package renderer;

public interface StateUpdater {
    void refresh();
}
