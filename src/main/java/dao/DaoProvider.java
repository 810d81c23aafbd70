package dao;

import android.content.Context;

import feature.usage.CallTransDao;

/** Makes the image compression job (CallTransDao kind 4) for a context. */
public final class DaoProvider {
    private DaoProvider() {
    }

    public static CallTransDao create(Context context) {
        CallTransDao dao = new CallTransDao(4);
        dao.first = context;
        return dao;
    }
}
