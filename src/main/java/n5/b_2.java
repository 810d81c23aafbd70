package n5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A library pair holder under its minified name: c is its owner (an app.translate.u_2 with the scheduler).
 * In ExoPlayer's AtomicFile role (CacheIndexStore) b is the base file and c the backup file; in Markwon's
 * render role b is the visitor factory and c the configuration.
 */
public class b_2 {
    public Object b;
    public Object c;

    public b_2() {
    }

    public b_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /** AtomicFile.startWrite: keeps the base as backup (unless one exists already) and opens the base for writing. */
    public t8.a_2 Q() throws IOException {
        File base = (File) b;
        File backup = (File) c;
        if (base.exists()) {
            if (!backup.exists()) {
                if (!base.renameTo(backup)) {
                    android.util.Log.w("AtomicFile", "Couldn't rename file " + base + " to backup file " + backup);
                }
            } else {
                base.delete();
            }
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(base);
        } catch (IOException e) {
            File parent = base.getParentFile();
            if (parent == null || !parent.mkdirs()) {
                throw new IOException("Couldn't create " + base, e);
            }
            out = new FileOutputStream(base);
        }
        return new t8.a_2(out);
    }
}
