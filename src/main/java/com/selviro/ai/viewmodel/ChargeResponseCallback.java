/*
 * Retrofit callback shared by two requests of UserViewModel2, with type choosing how a result is
 * read. Type 0 treats the body as a ChargeListResponse and passes its data to the view model's
 * getDataLiveData holder. Any other value treats it as a CommonResponse carrying SetInfo and
 * passes the demo video URL to the owner's errorLiveData. Failures, missing bodies and empty URLs
 * are only logged, and an unsuccessful HTTP status is dropped without a log.
 */
package com.selviro.ai.viewmodel;

import app.audio.LogUtil;
import app.picture.StringUtils2;

import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SetInfo;

public final class ChargeResponseCallback implements retrofit2.Callback {
    public final int type;
    public final UserViewModel2 viewModel;

    public ChargeResponseCallback(UserViewModel2 holder, int type) {
        this.type = type;
        this.viewModel = holder;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
        // Both request kinds end here on a network or conversion failure; only the log message
        // differs, and no LiveData is updated, so observers keep their last value.
        switch (type) {
            case 0:
                LogUtil.logError("AuthPayViewModel", "fetchChargeList error" + error);
                break;
            default:
                LogUtil.logError("AuthPayViewModel", "fetchVideoDemoUrl error" + error);
                break;
        }
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (type) {
            case 0:
                // A non-2xx response skips the whole block with no log, both in this branch and in
                // the default one.
                if (response.isSuccessful()) {
                    ChargeListResponse body = (ChargeListResponse) response.body();
                    if (body != null && body.getData() != null) {
                        LogUtil.logInfo("AuthPayViewModel", "fetchChargeList" + body);
                        this.viewModel.getDataLiveData().i(body.getData());
                    } else {
                        LogUtil.logError("AuthPayViewModel", "fetchChargeList error");
                    }
                }
                break;
            default:
                if (response.isSuccessful()) {
                    CommonResponse body = (CommonResponse) response.body();
                    if (body != null && body.getData() != null) {
                        SetInfo info = (SetInfo) body.getData();
                        // An empty demo URL is logged and never published, so observers don't
                        // receive an empty string.
                        if (StringUtils2.isEmpty(info.getDemoVideoUrl())) {
                            LogUtil.logError("AuthPayViewModel", "fetchVideoDemoUrl null");
                        } else {
                            UserViewModel2 owner = this.viewModel;
                            // errorLiveData is created lazily here, so this path works even if
                            // nothing read it before.
                            if (owner.errorLiveData == null) {
                                owner.errorLiveData = new androidx.lifecycle.c0_2();
                            }
                            owner.errorLiveData.i(info.getDemoVideoUrl());
                        }
                    } else {
                        LogUtil.logError("AuthPayViewModel", "fetchVideoDemoUrl error");
                    }
                }
                break;
        }
    }
}
