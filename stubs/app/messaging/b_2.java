// Stand-in for WorkManager's generated insertion adapter of the "Dependency" table (DependencyDao_Impl's
// EntityInsertionAdapter): inserts one (work_spec_id, prerequisite_id) row, ignoring duplicates.
package app.messaging;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

public final class b_2 extends EntityInsertionAdapter<Dependency> {
  public final int kind;

  public b_2(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, Dependency entity) {
    statement.bindString(1, entity.getWorkSpecId());
    statement.bindString(2, entity.getPrerequisiteId());
  }
}
