// Stand-in for AppCompat's SupportActionModeWrapper: a framework ActionMode wrapping a support ActionMode.
package n;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public final class e_2 extends ActionMode {
  public final J6.a_2 mode;
  private CharSequence title;
  private CharSequence subtitle;
  private View customView;

  public e_2(J6.a_2 mode) {
    this.mode = mode;
  }

  @Override public void setTitle(CharSequence title) { this.title = title; }
  /**
   * This is ignored, while AppCompat's wrapper forwards all setters to the wrapped mode.
   */
  @Override public void setTitle(int resId) {}
  @Override public void setSubtitle(CharSequence subtitle) { this.subtitle = subtitle; }
  @Override public void setSubtitle(int resId) {}
  @Override public void setCustomView(View view) { this.customView = view; }
  @Override public void invalidate() {}
  @Override public void finish() { mode.finish(); }
  /**
   * This gives null here, while AppCompat returns the wrapped mode's menu.
   */
  @Override public Menu getMenu() { return null; }
  @Override public CharSequence getTitle() { return title; }
  @Override public CharSequence getSubtitle() { return subtitle; }
  @Override public View getCustomView() { return customView; }
  @Override public MenuInflater getMenuInflater() { return null; }
}
