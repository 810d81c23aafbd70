package s2;

import schema.ColumnSpec;

/**
 * One expected column of a table as the app's schema check lists it: (primary-key position,
 * created-from, name, type, default value, not null), kept as Room's TableInfo.Column (ColumnSpec).
 */
public final class h extends ColumnSpec {
    public h(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        super(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull);
    }
}
