// Stand-in for Room's TableInfo.Index as the generated schema check builds it, used by ABDeviceDb_Impl and ABBlockDb_Impl.
package schema;

import androidx.room.util.TableInfo;

import java.util.List;

/** One expected index of a table. */
public final class IndexSpec {
    public final TableInfo.Index index;

    public IndexSpec(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return index.toString();
    }
}
