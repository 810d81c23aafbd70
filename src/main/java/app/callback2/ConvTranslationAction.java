/*
 * Handles the throttled clicks of the conversation translation screen, with the behaviour chosen
 * by the type given at construction. Types 0 and 1 first apply the same language checks and show a
 * toast when the two languages are the same or when the pair fails either support check. Type 1
 * uses the activity's role field as session state: null starts recognition as role B, B stops it,
 * and A does nothing. Any other type flips the stored play type preference and then asks the
 * activity to toggle.
 */
package app.callback2;

import android.content.SharedPreferences;

import app.audio.ThrottledClickListener;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import com.selviro.ai.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.ConvTranslationActivity;
import config.AnalyticsConfig;
import constants.RecordModeConstants;

/**
 * ConvTranslationActivity 中多处点击逻辑的单一实现类。
 * 类型说明：
 * <ul>
 *   <li><b>0</b> – 校验输入/输出语言后发起请求；</li>
 *   <li><b>1</b> – 开始/结束对话录音：根据 role 开始或结束识别记录；</li>
 *   <li><b>其余</b> – 切换播放类型：在 RECORDING_MODE_B 与 RECORDING_MODE_A 之间切换并保存到 AnalyticsConfig；</li>
 * </ul>
 */
public final class ConvTranslationAction extends ThrottledClickListener {

    public final ConvTranslationActivity activity;

    /**
     * 不同点击行为由该值区分，在 {@link #onThrottledClick()} 中统一分发。
     */
    public final int type;

    public ConvTranslationAction(ConvTranslationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onThrottledClick() {
        switch (type) {
            case 0: {
                // Both supportsLanguage calls must pass; a pair rejected by either one shows the
                // unsupported toast.
                if (StringUtils2.isSameLanguage(activity.inputLanguage, activity.outputLanguage)) {
                    ToastUtils2.showToast(activity, activity.getString(R.string.content_language_not_same));
                } else if (StringUtils2.supportsLanguage(activity.inputLanguage, activity.outputLanguage, "cn_tibetan") && StringUtils2.supportsLanguage(
                        activity.inputLanguage, activity.outputLanguage, "cn_uyghur"
                )) {
                    // The work is handed to RecyclerHolder inside an ActivityActionTask that holds
                    // this listener, so the follow-up does not run inside this click.
                    RecyclerHolder.INSTANCE.request(3, new ActivityActionTask(3, this));
                } else {
                    ToastUtils2.showToast(activity, activity.getString(R.string.content_language_not_support3));
                }
                break;
            }
            case 1: {
                AnalyticsConfig analyticsConfig = PlaybackStrategy.analyticsConfig;
                if (StringUtils2.isSameLanguage(activity.inputLanguage, activity.outputLanguage)) {
                    ToastUtils2.showToast(activity, activity.getString(R.string.content_language_not_same));
                } else if (StringUtils2.supportsLanguage(activity.inputLanguage, activity.outputLanguage, "cn_tibetan") && StringUtils2.supportsLanguage(
                        activity.inputLanguage, activity.outputLanguage, "cn_uyghur"
                )) {
                    // Any playing TTS is stopped before a new recording session starts.
                    if (activity.role == null) {
                        TtsManagerHolder.INSTANCE.stopTTS(null);
                        activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 1));
                        activity.role = Role.B;
                        // The direction is reversed against the screen fields: the output language
                        // becomes the ASR source and the input language the target.
                        String asrSourceLanguage = activity.outputLanguage;
                        String asrTargetLanguage = activity.inputLanguage;
                        activity.asrSourceLanguage = asrSourceLanguage;
                        activity.asrTargetLanguage = asrTargetLanguage;
                        activity.startRecognition();
                        analyticsConfig.startRecord();
                        // The start time is taken after recognition starts and is read back when
                        // role B stops.
                        activity.startTime = System.currentTimeMillis();
                    } else if (activity.role == Role.A) {
                    } else if (activity.role == Role.B) {
                        // Stopping resets role to null, so the next click starts a new session.
                        // The integer division below drops the remainder; for example, 4900 ms is
                        // reported as 4 seconds.
                        activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 2));
                        activity.role = null;
                        activity.stopRecognition();
                        // 录音时长以秒计
                        analyticsConfig.stopRecord((System.currentTimeMillis() - activity.startTime) / 1000L);
                    }
                } else {
                    ToastUtils2.showToast(activity, activity.getString(R.string.content_language_not_support3));
                }
                break;
            }
            default: {
                AnalyticsConfig config = AnalyticsConfig.getInstance();
                int modeB = RecordModeConstants.RECORDING_MODE_B;
                // A missing value defaults to RECORDING_MODE_B, so the first toggle writes mode A.
                // Any stored value other than mode B is switched to mode B.
                if (((SharedPreferences) config.prefs).getInt("ct_play_type", modeB) == modeB) {
                    AnalyticsConfig.getInstance().putInt(RecordModeConstants.RECORDING_MODE_A, "ct_play_type");
                } else {
                    AnalyticsConfig.getInstance().putInt(modeB, "ct_play_type");
                }
                int defaultFlag = ConvTranslationActivity.defaultFlag;
                // The preference has already been written when togglePlayType runs.
                activity.togglePlayType();
                break;
            }
        }
    }

}
