package database;

/** The app's database session: dao is the music list table. */
public class DaoSession {
    public final EntityDao dao = new EntityDao();
}
