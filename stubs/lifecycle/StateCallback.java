// Stand-in for a library's start/stop lifecycle listener interface (renamed; the code only implements it).
package lifecycle;

public interface StateCallback {
    void onStart();

    void onStop();
}
