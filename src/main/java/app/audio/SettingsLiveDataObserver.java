package app.audio;

import java.io.File;
import java.io.FileFilter;

/** Picks the daily log files LogUtil writes ("YS_APP_yyyy_MM_dd_FeatureAILog.txt"). */
public final class SettingsLiveDataObserver implements FileFilter {

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith("YS_APP_") && name.endsWith("FeatureAILog.txt");
    }
}
