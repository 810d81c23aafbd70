package app.callback2;

import android.content.Intent;

/** Starts an activity for a result on behalf of the picker. */
public interface ActivityLauncher {
    void startActivityForResult2(Intent intent, int requestCode);
}
