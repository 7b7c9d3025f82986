// Stand-in for AppCompat's MenuWrapperICS: a framework Menu over a MenuBuilder; items are added to and read from
// the builder, everything else is a no-op.
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Keeps only item titles in the builder's list, which size, clear and hasVisibleItems use; unlike
 * MenuWrapperICS, which returns wrapped items, add, findItem and getItem give null here, and
 * removeItem ignores its id.
 */
public final class C_2 implements Menu {
  public final Context context;
  public final m_2 builder;

  public C_2(Context context, m_2 builder) {
    this.context = context;
    this.builder = builder;
  }

  @Override public MenuItem add(CharSequence title) { builder.items.add(title); return null; }
  @Override public MenuItem add(int titleRes) { builder.items.add(context.getText(titleRes)); return null; }
  @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return add(title); }
  @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return add(titleRes); }
  @Override public SubMenu addSubMenu(CharSequence title) { return null; }
  @Override public SubMenu addSubMenu(int titleRes) { return null; }
  @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return null; }
  @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return null; }
  @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { return 0; }
  @Override public void removeItem(int id) {}
  @Override public void removeGroup(int groupId) {}
  @Override public void clear() { builder.items.clear(); }
  @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {}
  @Override public void setGroupVisible(int group, boolean visible) {}
  @Override public void setGroupEnabled(int group, boolean enabled) {}
  @Override public boolean hasVisibleItems() { return !builder.items.isEmpty(); }
  @Override public MenuItem findItem(int id) { return null; }
  @Override public int size() { return builder.items.size(); }
  @Override public MenuItem getItem(int index) { return null; }
  @Override public void close() {}
  @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
  @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
  @Override public boolean performIdentifierAction(int id, int flags) { return false; }
  @Override public void setQwertyMode(boolean isQwerty) {}
}
