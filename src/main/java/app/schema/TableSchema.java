package app.schema;

import androidx.room.util.TableInfo;

import app.sqlite.SqlDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A table's schema (Room's TableInfo): the expected one from ColumnSchema entries, or the one read from the database. */
public final class TableSchema {
    public final TableInfo info;

    private TableSchema(TableInfo info) {
        this.info = info;
    }

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> roomColumns = new LinkedHashMap<>();
        for (Object o : columns.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            roomColumns.put((String) entry.getKey(), ((ColumnSchema) entry.getValue()).column);
        }
        this.info = new TableInfo(name, roomColumns, foreignKeys, indices);
    }

    public static TableSchema read(SqlDatabase db, String name) {
        return new TableSchema(TableInfo.read(db.db, name));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
