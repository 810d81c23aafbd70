// Stand-in for Room's TableInfo as the generated schema check builds and compares it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package schema;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table's schema: the expected one from the listed columns and indices, or the one read from the database.
 * The app's own schema checks (s2.l_2, app.schema.TableSchema) extend it with their column classes.
 */
public class TableSpec {
    public final TableInfo info;

    public TableSpec(TableInfo info) {
        this.info = info;
    }

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set foreignKeys, Set<IndexSpec> indices) {
        Map<String, TableInfo.Column> roomColumns = roomColumns(columns);
        Set<TableInfo.Index> roomIndices = new LinkedHashSet<>();
        for (IndexSpec index : indices) {
            roomIndices.add(index.index);
        }
        this.info = new TableInfo(name, roomColumns, foreignKeys, roomIndices);
    }

    /** Room's columns of a map from column name to ColumnSpec (or a subclass), in the map's order. */
    protected static Map<String, TableInfo.Column> roomColumns(Map<String, ? extends ColumnSpec> columns) {
        Map<String, TableInfo.Column> roomColumns = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends ColumnSpec> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        return roomColumns;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSpec && info.equals(((TableSpec) other).info);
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
