package androidx.room;

import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker under the name the app's database classes create it by. */
public class o_2 extends InvalidationTracker {

    public o_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
