/*
 * Receives the WeChat SDK's callbacks and turns a login (send-auth) response into either a failure
 * notice or an access-token request. onCreate builds the SDK handle, and onNewIntent passes each
 * later intent to it; handleIntent then calls back onReq or onResp. onResp closes the screen and
 * resets CacheIndexStore.lastUpdateTime. It then reports failures to
 * TagRegistryHolder.tagRegistry, or on success sends the returned code to the token endpoint, with
 * the result going to a CallbackAdapter bound to that same registry.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.audio.LogUtil;
import app.callback2.CallbackAdapter;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.TagRegistryHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;


import okhttp3.Call;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // AppConfigHolder.appConfig.regionCode is what is passed as the SDK's app id; the next
        // line parses the launching intent and calls onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, AppConfigHolder.appConfig.regionCode);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent the SDK is
        // handling now, because the running activity can receive a later callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        LogUtil.logDebug("WXEntryActivity", "onReq " + req);
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Reset on every response, before the type is checked, so non-auth responses clear it too.
        CacheIndexStore.lastUpdateTime = 0L;

        // finish() only schedules the close; the rest of this method still runs, so the network
        // request below starts from an activity that is already finishing.
        finish();

        LogUtil.logDebug("WXEntryActivity", "onResp " + resp);
        // Only send-auth responses are acted on; a response of any other type is just logged.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    LogUtil.logDebug("ThirdLoginManager", "\u7528\u6237\u62d2\u7edd\u6388\u6743");
                    TagRegistryHolder.tagRegistry.notifyLoginFailed("\u5fae\u4fe1\u7528\u6237\u62d2\u7edd\u6388\u6743");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消授权
                    LogUtil.logDebug("ThirdLoginManager", "\u7528\u6237\u53d6\u6d88\u6388\u6743");
                    TagRegistryHolder.tagRegistry.notifyLoginFailed("\u5fae\u4fe1\u7528\u6237\u53d6\u6d88\u6388\u6743");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because the type check above admits only send-auth responses;
                    // code is the authorization code sent in the token request.
                    String code = ((SendAuth.Resp) resp).code;
                    LogUtil.logDebug("ThirdLoginManager", "code received");
                    // 获取access_token
                    String payload = (String) TagRegistryHolder.tagRegistry.payload;
                    String source = (String) TagRegistryHolder.tagRegistry.source;
                    // The base comes from the shesheng.wechat.base system property, with a
                    // built-in fallback; payload is sent as appid and source as secret, both cast
                    // to String from the registry.
                    String format = System.getProperty("shesheng.wechat.base", "https://wechat.example/") + "sns/oauth2/access_token?appid=" + payload + "&secret=" + source + "&code=" + code + "&grant_type=authorization_code";
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(format);
                    Request request = requestBuilder.build();
                    // enqueue returns at once and the call runs on OkHttp's threads; the outcome
                    // goes to a CallbackAdapter built with 6 and the registry, so nothing here
                    // waits for the token.
                    client.newCall(request).enqueue(new CallbackAdapter(6, TagRegistryHolder.tagRegistry));
                    break;
                // Any error code not matched above lands here and is reported through
                // notifyLoginFailed.
                default:
                    LogUtil.logDebug("ThirdLoginManager", "\u6388\u6743\u5931\u8d25");
                    TagRegistryHolder.tagRegistry.notifyLoginFailed("\u5fae\u4fe1\u6388\u6743\u5931\u8d25");
                    break;
            }
        }
    }
}
