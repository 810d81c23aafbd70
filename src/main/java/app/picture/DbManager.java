package app.picture;

import database.DaoSession;

/** The app's database session, made on first use. */
public final class DbManager {
    private static DaoSession daoSession;

    private DbManager() {
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession();
        }
        return daoSession;
    }
}
