package androidx.room;

/** RoomDatabase under the name the app's databases and DAOs use for it. */
public abstract class r0_2 extends RoomDatabase {
}
