package s2;

import androidx.room.util.TableInfo;

import java.util.Map;
import java.util.Set;

import schema.TableSpec;

/**
 * A table's schema as the app's schema check builds and compares it (Room's TableInfo, TableSpec): the
 * expected one from the listed columns (h), the found one read from the database.
 */
public final class l_2 extends TableSpec {
    public l_2(TableInfo info) {
        super(info);
    }

    public l_2(String name, Map columns, Set foreignKeys, Set indices) {
        super(new TableInfo(name, roomColumns(columns), foreignKeys, indices));
    }
}
