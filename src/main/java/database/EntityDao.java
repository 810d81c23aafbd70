package database;

import java.util.ArrayList;
import java.util.List;

/** The rows of one table, kept in memory. */
public class EntityDao {
    private final List rows = new ArrayList();

    public synchronized void insert(Object row) {
        rows.add(row);
    }

    public synchronized void deleteAll() {
        rows.clear();
    }

    public synchronized List loadAll() {
        return new ArrayList(rows);
    }
}
