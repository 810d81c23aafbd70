package androidx.room;

/**
 * RoomDatabase under the name the app's databases and DAOs use for it; the open delegate's
 * onOpen hands the connection over as v2.a_2.
 */
public abstract class r0_2 extends RoomDatabase {

    protected final void internalInitInvalidationTracker(v2.a_2 connection) {
        internalInitInvalidationTracker(connection.connection);
    }
}
