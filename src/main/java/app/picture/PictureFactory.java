package app.picture;

import managerimpl.ManagerImpl;

/** Makes the language-identification client on the application context. */
public final class PictureFactory {
    private PictureFactory() {
    }

    public static ManagerImpl create() {
        return new ManagerImpl(AppHolder.app);
    }
}
