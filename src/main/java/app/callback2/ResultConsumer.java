/*
 * A two-argument callback whose kind chooses the handler. Kind 0 receives device info and an error
 * from a lookup started on the AI home screen. It hides the loading dialog, then either opens a
 * web page whose query string carries the device fields and a language code, or shows an error
 * dialog. Any other kind calls SportModeMapper.addMode on the target with the first argument as an
 * Integer and the second as a SportMode.
 */
package app.callback2;

import android.content.Intent;
import android.text.TextUtils;

import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.SportModeMapper;
import com.selviro.ai.R;
import com.selviro.ai.data.response.ChinaMobileDeviceInfo;
import com.selviro.ai.manager.ClientHolder;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.WebActivity;

import app.aiapi.ChinaMobileDeviceApi;
import app.aiapi.ChinaMobileHolder;
import session.AiSessionManager;
import app.picture.LocaleUtils2;

import java.util.Locale;
import java.util.function.BiConsumer;

public final class ResultConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object deviceInfo, Object error) {
        switch (this.kind){
            case 0:
        AIHomeActivity activity = (AIHomeActivity) this.target;
        ChinaMobileDeviceInfo info = (ChinaMobileDeviceInfo) deviceInfo;
        Throwable throwable = (Throwable) error;
        activity.hideLoadingDialog();
        // The page opens only when info is present and no error came back; otherwise the dialog
        // shows the throwable's message or, when only info is missing, a fixed text.
        if (info != null && throwable == null) {
            AiSessionManager client = ClientHolder.instance;
            String title = activity.getString(R.string.yyxl_title);
            ChinaMobileDeviceApi api = ChinaMobileHolder.service;
            // Fall back to the system locale when the app locale has no language set
            Locale locale = LocaleUtils2.getAppLocale();
            Locale effectiveLocale = TextUtils.isEmpty(locale.getLanguage()) ? LocaleUtils2.getSystemLocale() : locale;
            // lang is zh only when the effective language equals Locale.CHINESE's code "zh"; for
            // example zh_TW gives zh and fr_FR gives en.
            String url = "https://ai.example/otherai/cmcc/yyxl?deviceNo=" + info.getDeviceNo() + "&deviceNoType=" + info.getDeviceNoType() + "&deviceId=" + info.getDeviceId() + "&productId=" + info.getProductId() + "&productKey=" + info.getProductKey() + "&deviceSecret=" + info.getDeviceSecret() + "&lang=" + (Locale.CHINESE.getLanguage().equals(effectiveLocale.getLanguage()) ? "zh" : "en");
            // The title comes from a string resource, and both values reach WebActivity as the
            // title and url extras.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else {
            activity.showMessageDialog("Error：" + (throwable == null ? "Device info is null" : throwable.getMessage()));
        }
                break;
            default:
                SportModeMapper.addMode((SportModeMapper) target, (Integer) deviceInfo, (SportMode) error);
        }
    }
}
