/*
 * Declares the app's account, payment, feedback, upload, profile, trial and device endpoints as
 * Retrofit calls for the client built by OriginalSoundApi.getService. Every method is a POST: most
 * send form-encoded fields, two send a single multipart part, and a few send no body. Responses
 * come either in the generic CommonResponse wrapper or in dedicated response types. Each path
 * begins with a slash, so Retrofit resolves it from the host root and drops any path in the base
 * URL. A List field such as online_docs is sent as one repeated form pair per element.
 */
package app.aiapi;

import com.google.gson.JsonObject;

import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.FreeTrialChargeResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.data.response.SetInfo;
import com.selviro.ai.data.response.TextReviewData;
import com.selviro.ai.data.response.UploadFileResponse;
import com.selviro.ai.data.response.UploadImageResponse;
import com.selviro.ai.data.response.UserInfoResponse;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each method returns a Call that does nothing until execute or enqueue is called. A Call can run
 * only once, so use clone to repeat it.
 */
public interface OriginalSoundService {

    /**
     * Retrofit leaves out any form field whose argument is null, here and in every FormUrlEncoded
     * method below.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/login")
    retrofit2.Call<LoginResponse> login(@Field("loginType") String loginType,
                                       @Field("areaCode") String areaCode,       // 区号
                                       @Field("userName") String userName,     // 邮箱或手机号
                                       @Field("password") String password    // 密码

    );

    /**
     * 第三方登录
     * @param openId 用户唯一标识
     * @param nickName 用户昵称
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/thirdLogin")
    retrofit2.Call<LoginResponse> thirdPartyLogin(
            @Field("openId") String openId,
            @Field("fromType") String fromType,
            @Field("nickName") String nickName,
            @Field("iconUrl") String iconUrl
    );

    /**
     * Sends bid and pid and, separately, dev_cid, dev_bid and dev_pid, so the caller fills both
     * sets. The result carries PayDataInfo inside the wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/getChargePayDataV2")
    retrofit2.Call<CommonResponse<PayDataInfo>> getChargePayData(
            @Field("chargeId") String chargeId,
            @Field("payType") String payType,
            @Field("bid") String bid,
            @Field("pid") String pid,
            @Field("mac") String mac,
            @Field("deviceName") String deviceName,
            @Field("osType") String osType,
            @Field("dev_cid") String devCid,
            @Field("dev_bid") String devBid,
            @Field("dev_pid") String devPid
    );

    /**
     * @param contact 联系人
     */
    @FormUrlEncoded
    @POST("/index.php/home/feedback/feedback")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> submitFeedback(
            @Field("image") String image,
            @Field("type") String type,
            @Field("pid") String pid,
            @Field("content") String content,
            @Field("contact") String contact,
            @Field("online_docs") List<String> onlineDocs
    );

    @FormUrlEncoded
    @POST("/index.php/home/order/getOrderInfo")
    retrofit2.Call<CommonResponse<OrderInfo>> getOrderInfo(
            @Field("orderId") String orderId
    );

    /**
     * uploadFile and uploadPic each take one MultipartBody.Part part, but they hit different paths and return
     * different response types.
     */
    @Multipart
    @POST("/index.php/home/feedback/fileUpload")
    retrofit2.Call<UploadFileResponse> uploadFile(
            @Part MultipartBody.Part file
    );

    /**
     * Takes no parameters, so nothing in the request names the account. It has the same shape as
     * logout but hits the logoff path.
     */
    @POST("/index.php/home/user/logoff")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> deleteUser();

    @POST("/index.php/home/user/logout")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> logout();

    @FormUrlEncoded
    @POST("/index.php/home/account/register")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> registerUser(
            @Field("areaCode") String areaCode,
            @Field("userName") String userName,     // 邮箱或手机号
            @Field("vcode") String vcode,           // 验证码
            @Field("password") String password      // 密码
    );

    /**
     * editEmail and editPhone send identical fields to the same path, so the server cannot tell
     * them apart; the Java name is the only difference.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> editEmail(
            @Field("areaCode") String areaCode,
            @Field("userName") String userName,     // 邮箱或手机号
            @Field("vcode") String vcode            // 验证码
    );

    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> editPhone(
            @Field("areaCode") String areaCode,
            @Field("userName") String userName,     // 邮箱或手机号
            @Field("vcode") String vcode            // 验证码
    );

    /**
     * Both password and surePassword are sent as given, and nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/forgetPwd")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> resetPassword(
            @Field("areaCode") String areaCode,
            @Field("userName") String userName,     // 邮箱或手机号
            @Field("vcode") String vcode,           // 验证码
            @Field("password") String password,     // 新密码
            @Field("surePassword") String surePassword // 确认密码
    );

    /**
     * vcodeType and lang go out as plain strings with no check on their values.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/sendVerify")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> sendVerifyCode(
            @Field("areaCode") String areaCode,
            @Field("userName") String userName,     // 邮箱或手机号
            @Field("vcodeType") String vcodeType,
            @Field("lang") String lang
    );

    /**
     * The caller builds the MultipartBody.Part and chooses its form name, file name and media
     * type.
     */
    @Multipart
    @POST("/index.php/home/system/picUpload")
    retrofit2.Call<UploadImageResponse> uploadPic(
            @Part MultipartBody.Part file
    );

    /**
     * editNickname and editAvatar post to the same editUserinfo path with one field each, so the
     * other profile field is absent from the body.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> editNickname(
            @Field("nickName") String nickName
    );

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    retrofit2.Call<CommonResponse<com.google.gson.JsonObject>> editAvatar(
            @Field("iconUrl") String iconUrl
    );

    /**
     * Unlike most calls here, this returns a dedicated UserInfoResponse rather than the
     * CommonResponse wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/getOtherinfo")
    retrofit2.Call<UserInfoResponse> getUserInfo(
            @Field("uid") String uid
    );

    /**
     * 提交文本审核请求（表单格式提交）
     * @param text 待审核的文本内容
     */
    @FormUrlEncoded
    @POST("/index.php/home/test/TextReview")
    retrofit2.Call<CommonResponse<TextReviewData>> submitTextReview(@Field("text") String text);

    /**
     * Takes only bid and pid, not the dev_ fields that getChargePayData and activateTrial also
     * send.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/getChargeList")
    retrofit2.Call<ChargeListResponse> getChargeList(@Field("bid") String bid, @Field("pid") String pid);

    @POST("/index.php/home/system/getSetInfo")
    retrofit2.Call<CommonResponse<SetInfo>> getSetInfo();

    /**
     * The data is typed as a list of Object, so Gson fills it with generic maps, lists, strings,
     * booleans, or numbers as Double.
     */
    @FormUrlEncoded
    @POST("/index.php/home/trial/userTrialActivationV2")
    retrofit2.Call<CommonResponse<List<Object>>> activateTrial(
            @Field("uid") String uid,
            @Field("chargeId") String chargeId,
            @Field("packageName") String packageName,
            @Field("bid") String bid,
            @Field("pid") String pid,
            @Field("mac") String mac,
            @Field("deviceName") String deviceName,
            @Field("osType") String osType,
            @Field("dev_cid") String devCid,
            @Field("dev_bid") String devBid,
            @Field("dev_pid") String devPid
    );

    /**
     * Pairs the uid with a license string and returns the dedicated FreeTrialChargeResponse.
     */
    @FormUrlEncoded
    @POST("/index.php/home/trial/isUserEligibleForTrial")
    retrofit2.Call<FreeTrialChargeResponse> checkTrialEligibility(
            @Field("uid") String uid,
            @Field("license") String license
    );

    /**
     * Has no body, like getSetInfo, and its data is a list of AuthDeviceInfo.
     */
    @POST("/index.php/home/system/getDeviceList")
    retrofit2.Call<CommonResponse<List<AuthDeviceInfo>>> getDeviceList();
}
