/*
 * Turns the reply to an image upload into a call on the ActionSheetListener. The uploaded path
 * goes to onSuccess only when there is a body, its error code is 0 and it carries data. Every
 * other outcome, including a network failure, ends in onFail.
 */
package com.selviro.ai.viewmodel;

import app.callback2.ActionSheetListener;

import com.selviro.ai.data.response.UploadImageResponse;

public final class AvatarUploadCallback implements retrofit2.Callback {
    public final ActionSheetListener callback;

    public AvatarUploadCallback(ActionSheetListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable t) {
        app.audio.LogUtil.logInfo("UserViewModel", "editAvatar "+ t);
        callback.onFail();
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        app.audio.LogUtil.logInfo("UserViewModel", "uploadPic "+ response);
        // Retrofit gives a null body for a non-2xx status or an empty reply, so null is checked
        // before anything is read.
        UploadImageResponse uploadImageResponse=(UploadImageResponse) response.body();
        ActionSheetListener l=callback;
        if (uploadImageResponse==null){
            l.onFail();
        }else {
            app.audio.LogUtil.logInfo("UserViewModel", "uploadPic response "+uploadImageResponse);
            if (uploadImageResponse.getErrorCode()==0){
                UploadImageResponse.Data data=uploadImageResponse.getData();
                if (data!=null){
                    l.onSuccess(data.getPath());
                }else {
                    l.onFail();
                }
            }else{
                l.onFail();
            }

        }
    }
}
