// Stand-in for Room's TableInfo.Column as the generated schema check builds it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package schema;

import androidx.room.util.TableInfo;

/** One expected column: (primary-key position, created-from, name, type, default value, not null). */
public class ColumnSpec {
    public final TableInfo.Column column;

    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
