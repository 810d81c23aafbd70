/*
 * Receives WeChat payment results and hands each one to every listener registered in
 * ChatCacheTypes.cacheType. onCreate builds the SDK handle and onNewIntent passes later intents to
 * it; requests are ignored. A pay response is wrapped once in an ActionSheetListener event built
 * with 7, and that same object goes to each listener's onData.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.audio.LogUtil;
import app.callback2.ActionSheetListener;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.ChatCacheTypes;
import com.selviro.ai.manager.ResultListener;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, AppConfigHolder.appConfig.regionCode);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Closing first makes the screen go away at once; the listeners are still notified within
        // this same call.
        finish();

        LogUtil.logDebug("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // Responses of other types are logged by the line above but otherwise dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ActionSheetListener actionSheetHolder = ChatCacheTypes.cacheType;
            ActionSheetListener event = new ActionSheetListener(7, resp);
            ConcurrentHashMap listeners = (ConcurrentHashMap) actionSheetHolder.listeners;
            // Iterating a ConcurrentHashMap view never throws on concurrent change, so listeners
            // added or removed during delivery may or may not get this event; with no listeners
            // nothing happens.
            for (ResultListener listener : (Collection<ResultListener>) listeners.values()) {
                listener.onData(event);
            }
        }
    }
}
