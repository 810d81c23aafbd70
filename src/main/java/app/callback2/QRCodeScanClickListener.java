package app.callback2;

import android.content.Intent;
import android.view.View;

import app.dispatch2.ActionDispatcher;
import com.selviro.ai.R;
import com.selviro.ai.ui.QRCodeScanActivity;

/**
 * QRCodeScanActivity 中各按钮的 View.OnClickListener 实现类。
 * 类型说明（用于区分不同 View 的点击监听）：
 * <ul>
 *   <li><b>0</b> – 返回按钮：finish 当前 Activity；</li>
 *   <li><b>1</b> – 打开相册选择图片（PICK + 图片类型）；</li>
 *   <li><b>2</b> – 弹出输入对话框，并暂停扫码处理；</li>
 * </ul>
 */
public final class QRCodeScanClickListener implements View.OnClickListener {

    /**
     * 点击事件的分类标识，不同值对应 {@link #onClick(View)} 中不同的 case 分支逻辑。
     * <ul>
     *   <li><b>0</b> – 返回：finish 当前 Activity</li>
     *   <li><b>1</b> – 打开相册：ACTION_PICK + "image/*"，startActivityForResult(2)</li>
     *   <li><b>2</b> – 输入对话框：设置标题、提示与回调后 show(getSupportFragmentManager(), "QRCodeScanActivity")</li>
     * </ul>
     */
    public final int type;

    /**
     * 当前宿主 Activity（QRCodeScanActivity），用于在点击处理中完成 finish、startActivity、弹窗等操作。
     */
    public final QRCodeScanActivity activity;

    public QRCodeScanClickListener(QRCodeScanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
                break;
            }
            default: {
                if (!activity.deviceNameDialog.isAdded()) {
                    activity.deviceNameDialog.title = activity.getString(R.string.content_input_text);
                    activity.deviceNameDialog.hint = activity.getString(R.string.content_device_name);
                    activity.deviceNameDialog.listener = new ActionDispatcher(26, activity);
                    activity.deviceNameDialog.show(activity.getSupportFragmentManager(), "QRCodeScanActivity");
                    if (activity.d != null) activity.d.decoding = false;
                }
                break;
            }
        }
    }
}
