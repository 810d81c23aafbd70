// Stand-in for com.jieli.filebrowse.FileBrowseManager (the earbuds' file-browsing SDK, not served by a registry): lists the folders of the device's storage cards; with no device it lists nothing.
package com.jieli.filebrowse;

import android.util.Log;
import com.jieli.filebrowse.bean.PathData;
import com.jieli.filebrowse.bean.SDCardBean;
import java.util.ArrayList;
import java.util.List;

public class FileBrowseManager {
    private static final String TAG = "FileBrowseManager";
    /** Reading a folder failed because no device is connected. */
    public static final int ERR_OFFLINE = 3;

    private final List<SDCardBean> mOnlineCards = new ArrayList<>();
    private int mLastError;

    /** Reads the folder pathData names on card; returns 0 or an error code (kept for getLastError). */
    public int a(PathData pathData, SDCardBean card) {
        if (card == null || !card.isOnline() || !mOnlineCards.contains(card)) {
            Log.w(TAG, "no device storage online, cannot read " + (pathData == null ? null : pathData.getPath()));
            mLastError = ERR_OFFLINE;
            return mLastError;
        }
        mLastError = 0;
        return 0;
    }

    public int getLastError() {
        return mLastError;
    }

    public List<SDCardBean> getOnlineDev() {
        return new ArrayList<>(mOnlineCards);
    }
}
