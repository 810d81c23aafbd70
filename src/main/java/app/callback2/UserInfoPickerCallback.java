/*
 * Sends picked images, or a single picked image Uri, through a DAO task created for the profile
 * screen. A picked avatar path is handed instead to the activity's avatar editor. Both image paths
 * set a CallbackDispatcher with code 8 on the DAO before calling execute.
 */
package app.callback2;

import android.content.Context;
import android.net.Uri;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import com.selviro.ai.ui.UserInfoActivity;
import result.ResultCallback;
import feature.usage.CallTransDao;
import feature.usage.DeviceManager2;
import imagepick.ImagePickCallback;
import pathpick.UriPickCallback;
import dao.DaoProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UserInfoPickerCallback implements ImagePickCallback, ResultCallback, UriPickCallback {

    public final UserInfoActivity activity;

    public UserInfoPickerCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pickImages(Context context, ArrayList ids, DeviceManager2 callback) {
        int i = UserInfoActivity.DEFAULT_VALUE;

        CallTransDao callTransDao = DaoProvider.create(context);
        callTransDao.setItems(ids);
        callTransDao.callback = new CallbackDispatcher(activity, 8, callback);
        callTransDao.execute();
    }

    @Override
    public void onResult(Object o) {
        Uri uri = (Uri) o;
        int i = UserInfoActivity.DEFAULT_VALUE;

        // A null Uri does nothing.
        if (uri == null) {
            return;
        }
        // Wraps the single Uri in a new mutable one-element list, the same shape of list that
        // pickImages hands to the DAO.
        Object[] old = {uri};
        ArrayList result = new ArrayList(1);
        Object obj = old[0];
        Objects.requireNonNull(obj);
        result.add(obj);
        List it = Collections.unmodifiableList(result);
        ArrayList ids = new ArrayList(it);

        UserInfoActivity activity1 = activity;

        // A new callback on the same activity receives the DAO result.
        UserInfoPickerCallback imagePickerCallback = new UserInfoPickerCallback(activity);
        CallTransDao callTransDao = DaoProvider.create(activity1);
        callTransDao.setItems(ids);
        callTransDao.callback = new CallbackDispatcher(activity1, 8, imagePickerCallback);
        callTransDao.execute();
    }

    @Override
    public void onAvatarPathPicked(String path, String path2) {
        int i = UserInfoActivity.DEFAULT_VALUE;

        final UserInfoActivity activity = this.activity;
        // The second path wins when it is non-empty, else the first is used; if both are empty
        // nothing happens. For example, (a, "") edits with a, and (a, b) edits with b.
        if (!StringUtils2.isEmpty(path2)) {
            path = path2;
        }
        if (StringUtils2.isEmpty(path)) {
            return;
        }
        LogUtil.logInfo(activity.tag, "choose path = " + path);
        activity.editAvatar(path);
    }
}
