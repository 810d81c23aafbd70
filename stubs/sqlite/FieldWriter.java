// Stand-in for androidx.sqlite's SupportSQLiteProgram binder, used by TypeDispatcher (writeFields).
package sqlite;

public interface FieldWriter {
    void writeInt(int index, long value);

    void writeLong(long value, int index);

    void writeString(int index, String value);

    void writeBlob(int index, byte[] value);

    void writeNull(int index);
}
