// Stand-in for AppCompat's support ActionMode (androidx.appcompat.view.ActionMode); finished counts finish().
package J6;

public class a_2 {
  public int finished;

  public void finish() {
    finished++;
  }
}
