package app.schema;

import androidx.room.util.TableInfo;

/**
 * One expected column of a table as the app's schema check (CallbackAdapter) lists it: (primary-key
 * position, created-from, name, type, default value, not null), kept as Room's TableInfo.Column.
 */
public final class ColumnSchema {
    public final TableInfo.Column column;

    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
