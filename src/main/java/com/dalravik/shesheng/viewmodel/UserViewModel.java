/*
 * Wraps the account endpoints of YinpageService, plus one MallApi endpoint, in asynchronous
 * Retrofit calls and copies successful results into the LoginManager singleton. Each method first
 * normalises its inputs, such as removing "+" from calling codes or encoding passwords. It then
 * enqueues the request and either forwards the caller's raw Retrofit Callback or turns the
 * response into an IDataCallBack success or failure. LoginManager's login flag, token and cached
 * user info change only inside response handlers, with two exceptions: logout clears the session
 * as soon as the request is queued, and getUserInfo also clears the login flag on failure. Every
 * result arrives later through a callback, so nothing has changed yet when a method returns.
 */
package com.dalravik.shesheng.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.api.MallApi;
import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.api.YinpageService;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.data.response.UploadFileResponse;
import com.dalravik.shesheng.data.response.UserInfo;
import com.dalravik.shesheng.data.response.UserInfoResponse;
import com.dalravik.shesheng.manager.LoginManager;

import app.picture.LogUtils;
import app.picture.PasswordEncoder;
import app.picture.StringUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户模块
 */
public class UserViewModel extends ViewModel {

    /**
     * Created once per view model and shared by every method except editMallPhone, which calls
     * MallApi.getService() instead.
     */
    private final YinpageService yinpageService = YinpageApi.create();

    /**
     * Result contract for methods that read the response themselves. Each completed request ends
     * in one call to either onSuccess or onFail. editEmail, editPhone, editPassword and
     * editMallPhone pass the body to onSuccess even when its error code is not 0, so their callers
     * must check the code.
     */
    public interface IDataCallBack<T> {
        void onSuccess(T data);

        void onFail();
    }

    private static final String TAG = "UserViewModel";

    /**
     * 登录
     *
     * @param clientType 客户端类型
     * @param userName   手机号
     * @param deviceId   设备号
     * @param password   密码
     */
    public void login(String clientType, String userName, String deviceId, String password, Callback callback) {
        // Every "+" is removed, so "+86123" is sent as "86123". userName and password must not be
        // null, because replace and encode are called on them before any request is made.
        userName = userName.replace("+", "");
        // Only the encoded form of the password goes to the service call. The plain text is not
        // sent.
        password = PasswordEncoder.encode(password);
        // The inner callback keeps the caller's untyped Callback informed and updates the session
        // on a good login.
        yinpageService.login(clientType, userName, deviceId, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LogUtils.info(TAG, "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse data = response.body();
                    LogUtils.info(TAG, "login data = " + data);
                    // A session is stored only when the HTTP call succeeded, the body is present
                    // and its error code is 0. In that case data.getData() is assumed to be
                    // non-null. The order is: login flag, then token, then user info.
                    if (data != null && data.getErrorCode() == 0) {
                        LoginManager.getInstance().setLogin(true);
                        LoginManager.getInstance().setUserToken(data.getData().getToken());
                        LoginManager.getInstance().setUserInfo(data.getData().getUserInfo());
                    }
                }
                // Called after LoginManager has been updated, so the caller can read the new token
                // here. It is also called for non-2xx responses and nonzero error codes, so the
                // caller must check response.isSuccessful() and the body itself.
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 验证码登录
     */
    public void loginWithCode(String countryCode, String accountCode, Callback callback) {
        // Unlike login, the first argument is the fixed value from String.valueOf(2) rather than
        // something the caller passes in. No password is encoded.
        yinpageService.loginWithCode(String.valueOf(2), countryCode, accountCode).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LogUtils.info(TAG, "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse data = response.body();
                    LogUtils.info(TAG, "login data = " + data);
                    // Uses the same success test and the same LoginManager updates as login. The
                    // caller's callback then runs after those updates.
                    if (data != null && data.getErrorCode() == 0) {
                        LoginManager.getInstance().setLogin(true);
                        LoginManager.getInstance().setUserToken(data.getData().getToken());
                        LoginManager.getInstance().setUserInfo(data.getData().getUserInfo());
                    }
                }
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout(Callback callback) {
        // This is the only method here that accepts a null callback. Both handlers check for it
        // before forwarding.
        yinpageService.logout().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (null != callback) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "logout = " + response);
                // The caller hears about every HTTP response, successful or not, before the body
                // is logged.
                if (null != callback) {
                    callback.onResponse(call, response);
                }
                if (response.isSuccessful()) {
                    CommonResponse data = response.body();
                    LogUtils.info(TAG, "logout = " + data);
                }
            }
        });
        // The local session is cleared right after the request is queued, without waiting for the
        // server. So the app is logged out locally even if the request later fails.
        LoginManager.getInstance().logout();
    }


    /**
     * 注册用户 网络请求
     *
     * @param userName   手机号/邮箱
     * @param verifyCode 验证码
     * @param password1  密码
     */
    public void registerUser(String registerWay, String userName, String verifyCode, String password1, Callback callback) {
        // The password is encoded here. The "+" is stripped from registerWay, not from userName,
        // which is sent unchanged.
        password1 = PasswordEncoder.encode(password1);
        registerWay = registerWay.replace("+", "");
        yinpageService.registerUser(registerWay, userName, verifyCode, password1).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                callback.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "registerUser response = " + response);
                // The response is forwarded unchanged. The caller must check for a null body and a
                // nonzero error code.
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(IDataCallBack<UserInfo> callBack) {
        // With no callback there is nobody to report to, so no request is sent.
        if (null == callBack) {
            return;
        }
        // Requires a user already cached in LoginManager, for example after login. If
        // getUserInfo() returned null here, the getUid() call would throw.
        String uid = LoginManager.getInstance().getUserInfo().getUid();
        LogUtils.info(TAG, "getUserInfo UID = " + uid);
        yinpageService.getUserInfo(uid).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.info(TAG, "getUserInfo onFailure" + t);
                // Any network failure, such as a timeout, marks the user as logged out locally.
                LoginManager.getInstance().setLogin(false);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                LogUtils.info(TAG, "getUserInfo " + response);
                if (response.isSuccessful()) {
                    UserInfoResponse data = response.body();
                    if (data == null) {
                        callBack.onFail();
                        LoginManager.getInstance().setLogin(false);
                        return;
                    }
                    // A server error code also clears the login flag. The message is logged after
                    // the caller has already been told of the failure.
                    if (data.getErrorCode() != 0) {
                        callBack.onFail();
                        LogUtils.info(TAG, "getUserInfo " + data.getMessage());
                        LoginManager.getInstance().setLogin(false);
                        return;
                    }
                    // onSuccess runs before LoginManager is updated. Code that reads LoginManager
                    // inside onSuccess still sees the previous user info and login flag.
                    callBack.onSuccess(data.getData().getUserInfo());
                    LoginManager.getInstance().setLogin(true);
                    LoginManager.getInstance().setUserInfo(data.getData().getUserInfo());
                } else {
                    // A non-2xx status counts as a failure and also clears the login flag.
                    callBack.onFail();
                    LoginManager.getInstance().setLogin(false);
                }
            }
        });
    }

    /**
     * 删除用户账号
     */
    public void deleteUser(IDataCallBack<Boolean> callBack) {
        yinpageService.deleteUser().enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "deleteUser " + t);
                // callBack is not null-checked in this method, so callers must always pass one.
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "deleteUser " + response);
                // isSuccessful() is not checked. Retrofit leaves body() null for non-2xx
                // responses, so those reach onFail through the null check below.
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                LogUtils.info(TAG, "deleteUser " + "response " + data);
                if (data.getErrorCode() == 0) {
                    // The local session is cleared before onSuccess, so the caller already sees a
                    // logged-out state when it is notified.
                    LoginManager.getInstance().logout();
                    callBack.onSuccess(true);
                } else {
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String countryCallingCode, String userName,
                               String verifyWay, String sendSceneCode, Callback callback) {
        // The raw callback is passed straight to enqueue. The caller handles the body, error codes
        // and failures itself.
        countryCallingCode = countryCallingCode.replace("+", "");
        yinpageService.sendVerifyCode(countryCallingCode, userName, verifyWay, sendSceneCode)
                .enqueue(callback);
    }

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String feedBackContent, String contact, String os,
                               String phoneModel, String accountName, IDataCallBack<Boolean> callback) {
        // The five feedback fields are sent exactly as given. Nothing is checked for empty values
        // first.
        yinpageService.submitFeedback(feedBackContent,
                contact,
                os,
                phoneModel,
                accountName).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                callback.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Success needs both response.isSuccessful() and error code 0. Everything else, including a
                // null body, ends in onFail.
                if (response.isSuccessful()) {
                    CommonResponse data = response.body();
                    if (data == null) {
                        callback.onFail();
                        return;
                    }
                    if (data.getErrorCode() == 0) {
                        callback.onSuccess(true);
                    } else {
                        LogUtils.error(TAG, "submitFeedback error " + data.getMessage());
                        callback.onFail();
                    }
                } else {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imagePath 图片路径
     */
    public void uploadPic(String imagePath, IDataCallBack<String> callBack) {
        // A null or empty path fails at once, before any request. callBack must not be null.
        if (StringUtils.isNullOrEmpty(imagePath)) {
            callBack.onFail();
            return;
        }
        File file = new File(imagePath);
        MediaType imageType = MediaType.get("image/*");
        RequestBody fileRequestBody = RequestBody.create(imageType, file);
        // The form field name is "image" and the file name is the last part of the path, so
        // "/sdcard/a/pic.jpg" is sent as "pic.jpg". Whether the file exists is not checked here.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("image", file.getName(), fileRequestBody);

        yinpageService.uploadPic(imgPart).enqueue(new Callback<UploadFileResponse>() {
            @Override
            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                LogUtils.info(TAG, "editAvatar " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                LogUtils.info(TAG, "uploadPic " + response);
                UploadFileResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                LogUtils.info(TAG, "uploadPic " + "response " + data);
                // Success needs error code 0 and a non-null data object. The caller then gets the
                // path the server returned, not the local imagePath.
                if (data.getErrorCode() == 0) {
                    UploadFileResponse.UploadFileData data1 = data.getData();
                    if (data1 != null) {
                        callBack.onSuccess(data1.getPath());
                    } else {
                        callBack.onFail();
                    }
                } else {
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 修改用户头像
     *
     * @param iconPath 头像 url
     */
    public void editAvatar(String iconPath, IDataCallBack<Boolean> callBack) {
        // iconPath is sent as given. The cached user info is only changed after the server accepts
        // it.
        yinpageService.editAvatar(iconPath).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editAvatar " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                LogUtils.info(TAG, "editAvatar " + "response " + response);
                if (data.getErrorCode() == 0) {
                    // Updates the cached user in place. This assumes LoginManager still holds a
                    // non-null UserInfo when the response arrives.
                    LoginManager.getInstance().getUserInfo().setIconUrl(iconPath);
                    callBack.onSuccess(true);
                } else {
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 编辑用户昵称
     */
    public void editNickname(String nickName, IDataCallBack<Boolean> callBack) {
        if (null == callBack) {
            return;
        }
        // Nicknames must have 1 to 20 chars as counted by String.length(), which counts UTF-16
        // units. Twenty CJK characters pass, a 21-character name fails locally, and each emoji
        // counts as 2.
        if (StringUtils.isNullOrEmpty(nickName) || nickName.length() > 20) {
            callBack.onFail();
            return;
        }
        yinpageService.editNickname(nickName).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editNickname " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editNickname " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editNickname SUCCESS " + data.getMessage());
                    // The cached nickname changes only after the server returns error code 0, so a
                    // failed request leaves the local copy unchanged.
                    LoginManager.getInstance().getUserInfo().setNickName(nickName);
                    callBack.onSuccess(true);
                } else {
                    LogUtils.error(TAG, "editNickname error " + data.getMessage());
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 编辑用户性别
     *
     * @param gender 性别
     */
    public void editUserGender(String gender, IDataCallBack<Boolean> callBack) {
        // gender is sent and cached as the same string, with no local check of its value.
        yinpageService.editUserGender(gender).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editNickname " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                LogUtils.info(TAG, "editUserGender " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editUserGender SUCCESS " + data.getMessage());
                    // The cached user is updated before onSuccess, so the caller sees the new sex
                    // value when it is notified.
                    LoginManager.getInstance().getUserInfo().setSex(gender);
                    callBack.onSuccess(true);
                } else {
                    LogUtils.error(TAG, "editUserGender error " + data.getMessage());
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 编辑用户地址
     */
    public void editUserLocation(String address, IDataCallBack<Boolean> callBack) {
        // address is sent as given. It is copied to the cached user only when the error code is 0.
        yinpageService.editUserLocation(address).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editNickname " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                LogUtils.info(TAG, "editUserLocation " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editUserLocation SUCCESS " + data.getMessage());
                    LoginManager.getInstance().getUserInfo().setLocation(address);
                    callBack.onSuccess(true);
                } else {
                    LogUtils.error(TAG, "editUserLocation error " + data.getMessage());
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 编辑用户生日
     */
    public void editUserBirth(String birth, IDataCallBack<Boolean> callBack) {
        // birth is sent as given, with no format check. On error code 0 it is stored unchanged in
        // the cached user.
        yinpageService.editUserBirth(birth).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editUserBirth " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                LogUtils.info(TAG, "editUserBirth " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editUserBirth SUCCESS " + data.getMessage());
                    LoginManager.getInstance().getUserInfo().setBirth(birth);
                    callBack.onSuccess(true);
                } else {
                    LogUtils.error(TAG, "editUserBirth error " + data.getMessage());
                    callBack.onFail();
                }
            }
        });
    }

    /**
     * 编辑用户邮箱
     *
     * @param countryCallingCode 国际区号
     * @param email              邮箱
     * @param authenticationCode 验证码
     */
    public void editEmail(String countryCallingCode, String email, String authenticationCode,
                          IDataCallBack<CommonResponse> callBack) {
        // Only the calling code has "+" removed. email and authenticationCode are sent unchanged.
        countryCallingCode = countryCallingCode.replace("+", "");
        yinpageService.editEmail(countryCallingCode, email, authenticationCode).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editEmail " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editEmail " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                // Any non-null body counts as success for the caller, even with an error code. The
                // cached email is updated only for code 0, and only after the callback has
                // returned.
                callBack.onSuccess(data);
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editEmail SUCCESS " + data.getMessage());
                    LoginManager.getInstance().getUserInfo().setEmail(email);
                } else {
                    LogUtils.error(TAG, "editEmail error " + data.getMessage());
                }
            }
        });
    }

    /**
     * 编辑用户手机号
     *
     * @param countryCallingCode 国际区号
     * @param userPhone          手机号
     * @param authenticationCode 验证码
     */
    public void editPhone(String countryCallingCode, String userPhone, String authenticationCode,
                          IDataCallBack<CommonResponse> callBack) {
        // Removes "+" in the same way as editEmail, so "+44" is sent as "44".
        countryCallingCode = countryCallingCode.replace("+", "");

        yinpageService.editPhone(countryCallingCode, userPhone, authenticationCode).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editPhone " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editPhone " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                // The body goes to the caller whatever its code. For code 0 the cached userName
                // becomes userPhone as given, without the calling code.
                callBack.onSuccess(data);
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editPhone SUCCESS " + data.getMessage());
                    LoginManager.getInstance().getUserInfo().setUserName(userPhone);
                } else {
                    LogUtils.error(TAG, "editPhone error " + data.getMessage());
                }
            }
        });
    }

    /**
     * 用户重置密码
     *
     * @param countryCallingCode 国际区号
     * @param userPhone          账号
     * @param authenticationCode 验证码
     * @param password1          密码
     */
    public void resetPassword(String countryCallingCode, String userPhone, String authenticationCode,
                              String password1, String iCodeOfTwoInput, Callback callback) {
        // With no callback, nothing is sent.
        if (callback == null) return;

        countryCallingCode = countryCallingCode.replace("+", "");
        password1 = PasswordEncoder.encode(password1);

        // The one encoded password fills both password arguments of the service call.
        yinpageService.resetPassword(countryCallingCode, userPhone, authenticationCode,
                password1, password1).enqueue(callback);
    }

    /**
     * 编辑用户密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    public void editPassword(String oldPwd, String newPwd, IDataCallBack<CommonResponse> callBack) {
        // The old and new passwords are each encoded separately with the same encoder before
        // sending.
        oldPwd = PasswordEncoder.encode(oldPwd);
        newPwd = PasswordEncoder.encode(newPwd);

        yinpageService.editPassword(oldPwd, newPwd).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editPassword " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editPassword " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                // The caller gets the body for any error code. No local state changes, because the
                // password is not cached in LoginManager.
                callBack.onSuccess(data);
                if (data.getErrorCode() == 0) {
                    LogUtils.info(TAG, "editPassword SUCCESS " + data.getMessage());
                } else {
                    LogUtils.error(TAG, "editPassword error " + data.getMessage());
                }
            }
        });
    }

    /**
     * 修改商城用户手机号
     *
     * @param countryCallingCode 国际区号
     * @param userPhone          手机号
     */
    public void editMallPhone(String countryCallingCode, String userPhone,
                              IDataCallBack<CommonResponse> callBack) {
        // Uses the MallApi service rather than yinpageService. The calling code is sent with any
        // "+" still in it, unlike editPhone.
        MallApi.getService().editMallPhone(countryCallingCode, userPhone).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                LogUtils.info(TAG, "editMallPhone " + t);
                callBack.onFail();
            }

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                LogUtils.info(TAG, "editMallPhone " + response);
                CommonResponse data = response.body();
                if (data == null) {
                    callBack.onFail();
                    return;
                }
                // Any non-null body is handed back as is, and nothing is logged or cached, so the
                // caller must check the error code.
                callBack.onSuccess(data);
            }
        });
    }
}
