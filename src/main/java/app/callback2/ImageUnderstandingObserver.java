/*
 * Serves the image-understanding screen in two roles. As a ResultCallback it takes text submitted
 * from a prompt, and as a LiveData Observer it handles view model updates, with the constructor's
 * int choosing the stream. A non-empty submission opens a confirmation dialog that names the
 * current device and whose callback is a CallbackDispatcher carrying the submitted text. The
 * device comes from ManagerDefaults' pool payload, or else from the auth manager's device id.
 * Observer kind 1 speaks text, 2 refreshes one item's play state, and every other kind, 0
 * included, handles speech-recognition results.
 */
package app.callback2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.selviro.ai.R;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import app.result.ResultCallback;
import app.audio.LogUtil;
import app.chat.adapter.ImageUnderstandingAdapter;
import databinding.AIImageUnderstandingBinding;
import app.picture.LoginUtils;
import app.picture.StringUtils2;

import java.util.List;

public final class ImageUnderstandingObserver implements ResultCallback, Observer {
    public final int kind;
    public final AIImageUnderstandingActivity activity;

    public ImageUnderstandingObserver(AIImageUnderstandingActivity aIImageUnderstandingActivity, int i) {
        this.kind = i;
        this.activity = aIImageUnderstandingActivity;
    }

    @Override // app.result.ResultCallback
    public void onSubmit(Object obj) {
        // str first holds the submitted text and is later reused for the device name.
        String str = (String) obj;
        String str2 = "";
        byte[] bArr = AIImageUnderstandingActivity.cachedImageBytes;
        AIImageUnderstandingActivity aIImageUnderstandingActivity = activity;
        if (!StringUtils2.isEmpty(str)) {
            // The dispatcher is built from the submitted text before str is overwritten, so it
            // keeps the text and not the device name.
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(aIImageUnderstandingActivity, 2, str);
            DeviceInfo deviceInfo = (DeviceInfo) ManagerDefaults.defaultPool.payload;
            // With no DeviceInfo, both the MAC and the name stay empty, which forces the
            // auth-manager fallback below.
            if (deviceInfo != null) {
                String mac = deviceInfo.getMac();
                String deviceName = deviceInfo.getDeviceName();
                str2 = mac;
                str = deviceName;
            } else {
                str = "";
            }
            ConfirmDialogFragment confirmDialogFragment = aIImageUnderstandingActivity.confirmDialog;
            // A dialog that is already added is left as it is, and this submission does nothing
            // more.
            if (confirmDialogFragment.isAdded()) {
                return;
            }
            confirmDialogFragment.title = aIImageUnderstandingActivity.getString(R.string.tip);
            // The device name and MAC are used only when both are non-empty. If either is empty,
            // the hint is built from the auth manager's device id, once formatted by LoginUtils
            // and once raw. For example, a name with an empty MAC still takes the fallback.
            String string = (StringUtils2.isEmpty(str2) || StringUtils2.isEmpty(str)) ? aIImageUnderstandingActivity.getString(R.string.msystem_bind_hint, LoginUtils.formatAccount(AuthManagerHolder.instance.deviceId), AuthManagerHolder.instance.deviceId) : aIImageUnderstandingActivity.getString(R.string.msystem_bind_hint, str, str2);
            confirmDialogFragment.message = string;
            confirmDialogFragment.callback = callbackDispatcher;
            confirmDialogFragment.show(aIImageUnderstandingActivity.getSupportFragmentManager(), aIImageUnderstandingActivity.tag);
            return;
        }
        // An empty submission shows a message dialog instead of the confirmation.
        aIImageUnderstandingActivity.showMessageDialog(aIImageUnderstandingActivity.getString(R.string.msystem_input));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        int i = this.kind;
        AIImageUnderstandingActivity aIImageUnderstandingActivity = activity;
        switch (i) {
            case 1:
                String str = (String) obj;
                byte[] bArr = AIImageUnderstandingActivity.cachedImageBytes;
                aIImageUnderstandingActivity.getClass();
                // Text is spoken only when the autoLogin flag in the app config is set.
                if (AppConfigHolder.appConfig.autoLogin) {
                    aIImageUnderstandingActivity.startTtsPlayback(str);
                    return;
                }
                return;
            case 2:
                AIChatImageUnderstandingListItem aIChatImageUnderstandingListItem = (AIChatImageUnderstandingListItem) obj;
                ImageUnderstandingAdapter imageUnderstandingAdapter = aIImageUnderstandingActivity.adapter;
                String str2 = null;
                if (aIChatImageUnderstandingListItem != null) {
                    str2 = aIChatImageUnderstandingListItem.getSid();
                }
                imageUnderstandingAdapter.getClass();
                // A null item or an empty sid does nothing. Otherwise the adapter's sidPositions
                // map is tried first.
                if (!TextUtils.isEmpty(str2)) {
                    List<Object> currentList = imageUnderstandingAdapter.getCurrentList();
                    if (currentList != null && !currentList.isEmpty()) {
                        Integer num = (Integer) imageUnderstandingAdapter.sidPositions.get(str2);
                        // A missing map entry, or one outside the list, falls back to a linear
                        // scan for the first item with the same sid.
                        if (num == null || num.intValue() < 0 || num.intValue() >= currentList.size()) {
                            LogUtil.logDebug("i", "updateItemPlayState ----->哈希表没有找到，降级使用线性查找");
                            for (int i2 = 0; i2 < currentList.size(); i2++) {
                                if (TextUtils.equals(((AIChatImageUnderstandingListItem) currentList.get(i2)).getSid(), str2)) {
                                    num = Integer.valueOf(i2);
                                    break;
                                }
                            }
                        }
                        // Only a position inside the current list is notified, so if the scan also
                        // fails nothing is refreshed.
                        if (num != null && num.intValue() >= 0 && num.intValue() < currentList.size()) {
                            imageUnderstandingAdapter.notifyItemChanged(num.intValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ASRData aSRData = (ASRData) obj;
                byte[] bArr2 = AIImageUnderstandingActivity.cachedImageBytes;
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).inputEdit.setText(aSRData.getText());
                if (aSRData.getState() == 2) {
                    aIImageUnderstandingActivity.stopAsrUi();
                    aIImageUnderstandingActivity.viewModel.clearSession();
                    aIImageUnderstandingActivity.sendTextMessage(aSRData.getText());
                    return;
                }
                return;
        }
    }
}
