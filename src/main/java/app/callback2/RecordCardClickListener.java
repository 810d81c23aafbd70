/*
 * Dispatches the clicks of the record card home screen by the type fixed at construction. Types 0,
 * 1, 9 and 10 act directly: the account entry, the device list dialog, closing the page and
 * opening settings. Every other type wraps a HomeCardRunnable with its own code and passes it to
 * requestNotificationPermission. The card action is therefore left to the activity's notification
 * permission handling instead of running here.
 */
package app.callback2;

import android.view.View;

import app.picture.ActivityLauncher;
import app.picture.LoginUtils2;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.dialog.DeviceListDialogFragment;
import devicelist.DeviceListListener;
import feature.usage.DeviceManager2;

import java.util.ArrayList;

/**
 * AIHomeRecordCardActivity 中各按钮的 View.OnClickListener 实现类。
 * 类型说明：
 * <ul>
 *   <li><b>0</b> – 账号入口：跳转用户信息页或登录页；</li>
 *   <li><b>1</b> – 弹出设备列表对话框；</li>
 *   <li><b>9</b> – 关闭当前页面；</li>
 *   <li><b>10</b> – 打开设置页；</li>
 *   <li>其余 – 经 {@link AIHomeRecordCardActivity#requestNotificationPermission} 执行对应的 {@link HomeCardRunnable}。</li>
 * </ul>
 */
public final class RecordCardClickListener implements View.OnClickListener {

    /**
     * 点击事件的分类标识，不同值对应 {@link #onClick(View)} 中不同的 case 分支逻辑。
     */
    public final int type;

    /**
     * 当前宿主 Activity（AIHomeRecordCardActivity），用于在点击处理中启动其他 Activity 或调用成员方法。
     */
    public final AIHomeRecordCardActivity activity;

    public RecordCardClickListener(AIHomeRecordCardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Click type and runnable code differ: 2→5, 3→9, 4→11, 5→8, 6→2, 7→10, 8→6, 11→1, 12→3,
        // 13→4, and any other unlisted type →7. Changing one case changes which card action that
        // button launches.
        switch (type) {
            case 0: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                // There are three outcomes. Not logged in according to LoginUtils2 shows the
                // default dialog. Logged in with the LOW_PRIORITY strategy's loggedIn flag set
                // opens user info. Logged in with that flag clear opens the login page.
                boolean isSignIn = LoginUtils2.isLoggedIn(activity);
                if (!isSignIn) {
                    activity.showDefaultDialog();
                } else if (PlaybackStrategy.LOW_PRIORITY.loggedIn) {
                    ActivityLauncher.startActivity(activity, UserInfoActivity.class);
                } else {
                    ActivityLauncher.startActivity(activity, LoginActivity.class);
                }
                break;
            }
            case 1: {
                DeviceListDialogFragment deviceListDialog = activity.promptDialog;
                // Skipped while the dialog is already added, so repeated clicks do not show it
                // twice. A new DeviceListListener is set on each showing.
                if (!deviceListDialog.isAdded()) {
                    deviceListDialog.listener = new DeviceListListener();
                    // Each connected device is wrapped in a DeviceListItem, keeping the same
                    // order. If no device is connected, the dialog gets an empty list.
                    ArrayList<DeviceInfo> devices = DeviceManager2.getConnectedDevices();
                    ArrayList<DeviceListItem> items = new ArrayList<>();
                    for (DeviceInfo info : devices) {
                        items.add(new DeviceListItem(info));
                    }
                    deviceListDialog.devices = items;
                    deviceListDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                break;
            }
            case 2: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 5));
                break;
            }
            case 3: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 9));
                break;
            }
            case 4: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 11));
                break;
            }
            case 5: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 8));
                break;
            }
            case 6: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 2));
                break;
            }
            case 7: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 10));
                break;
            }
            case 8: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 6));
                break;
            }
            case 9: {
                // 关闭当前页面
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.finish();
                break;
            }
            case 10: {
                // 打开设置页
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                ActivityLauncher.startActivity(activity, SettingsActivity.class);
                break;
            }
            case 11: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 1));
                break;
            }
            case 12: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 3));
                break;
            }
            case 13: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 4));
                break;
            }
            default: {
                int defaultCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.requestNotificationPermission(new HomeCardRunnable(activity, 7));
                break;
            }
        }
    }
}
