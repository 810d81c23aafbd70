// Stand-in for androidx.sqlite's SupportSQLiteQuery, used by TypeDispatcher (writeFields, getTypeName).
package sqlite;

public interface SqlQuery {
    void writeFields(FieldWriter fieldWriter);

    String getTypeName();
}
