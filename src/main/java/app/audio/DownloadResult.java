/*
 * Carries a downloaded file, which may be null, together with a success flag from the download
 * step.
 */
package app.audio;

import java.io.File;

public final class DownloadResult {

    public final File file;
    public final boolean success;

    public DownloadResult(File file, boolean success) {
        this.file = file;
        this.success = success;
    }
}
