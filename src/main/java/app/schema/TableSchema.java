package app.schema;

import androidx.room.util.TableInfo;

import app.sqlite.SqlDatabase;

import java.util.Map;
import java.util.Set;

import schema.TableSpec;

/** A table's schema (Room's TableInfo, TableSpec): the expected one from ColumnSchema entries, or the one read from the database. */
public final class TableSchema extends TableSpec {
    private TableSchema(TableInfo info) {
        super(info);
    }

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        super(new TableInfo(name, roomColumns(columns), foreignKeys, indices));
    }

    public static TableSchema read(SqlDatabase db, String name) {
        return new TableSchema(TableInfo.read(db.db, name));
    }
}
