package app.aiapi;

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

import ii.x_2;

import java.util.List;

import sj.c_2;
import sj.e_2;
import sj.l_2;
import sj.o_2;
import sj.q_2;

/**
 * Paths resolve against the base URL set in OriginalSoundApi.getService. Field names on the wire
 * are the annotation strings, so renaming a Java parameter leaves the request unchanged.
 */
public interface OriginalSoundService {

    /**
     * Returns LoginResponse directly rather than a CommonResponse wrapper, so callers parse a
     * different shape.
     */
    @e_2
    @o_2("/index.php/home/account/login")
    qj.c_2<LoginResponse> login(@c_2("loginType") String loginType,
                                       @c_2("areaCode") String areaCode,       // 区号
                                       @c_2("userName") String userName,     // 邮箱或手机号
                                       @c_2("password") String password    // 密码

    );

    /**
     * 第三方登录
     * @param openId 用户唯一标识
     * @param nickName 用户昵称
     */
    @e_2
    @o_2("/index.php/home/account/thirdLogin")
    qj.c_2<LoginResponse> thirdPartyLogin(
            @c_2("openId") String openId,
            @c_2("fromType") String fromType,
            @c_2("nickName") String nickName,
            @c_2("iconUrl") String iconUrl
    );

    /**
     * Sends the same device fields as activateTrial: bid, pid, mac, deviceName, osType and the
     * dev_cid/dev_bid/dev_pid trio.
     */
    @e_2
    @o_2("/index.php/home/order/getChargePayDataV2")
    qj.c_2<CommonResponse<PayDataInfo>> getChargePayData(
            @c_2("chargeId") String chargeId,
            @c_2("payType") String payType,
            @c_2("bid") String bid,
            @c_2("pid") String pid,
            @c_2("mac") String mac,
            @c_2("deviceName") String deviceName,
            @c_2("osType") String osType,
            @c_2("dev_cid") String devCid,
            @c_2("dev_bid") String devBid,
            @c_2("dev_pid") String devPid
    );

    /**
     * @param contact 联系人
     */
    @e_2
    @o_2("/index.php/home/feedback/feedback")
    qj.c_2<CommonResponse<com.google.gson.p_2>> submitFeedback(
            @c_2("image") String image,
            @c_2("type") String type,
            @c_2("pid") String pid,
            @c_2("content") String content,
            @c_2("contact") String contact,
            @c_2("online_docs") List<String> onlineDocs
    );

    @e_2
    @o_2("/index.php/home/order/getOrderInfo")
    qj.c_2<CommonResponse<OrderInfo>> getOrderInfo(
            @c_2("orderId") String orderId
    );

    /**
     * uploadFile and uploadPic each take one x_2 part, but they hit different paths and return
     * different response types.
     */
    @l_2
    @o_2("/index.php/home/feedback/fileUpload")
    qj.c_2<UploadFileResponse> uploadFile(
            @q_2 x_2 file
    );

    /**
     * deleteUser and logout take no parameters.
     */
    @o_2("/index.php/home/user/logoff")
    qj.c_2<CommonResponse<com.google.gson.p_2>> deleteUser();

    @o_2("/index.php/home/user/logout")
    qj.c_2<CommonResponse<com.google.gson.p_2>> logout();

    @e_2
    @o_2("/index.php/home/account/register")
    qj.c_2<CommonResponse<com.google.gson.p_2>> registerUser(
            @c_2("areaCode") String areaCode,
            @c_2("userName") String userName,     // 邮箱或手机号
            @c_2("vcode") String vcode,           // 验证码
            @c_2("password") String password      // 密码
    );

    /**
     * editEmail and editPhone post identical fields to the same path, so the request alone does
     * not tell them apart.
     */
    @e_2
    @o_2("/index.php/home/user/editAccount")
    qj.c_2<CommonResponse<com.google.gson.p_2>> editEmail(
            @c_2("areaCode") String areaCode,
            @c_2("userName") String userName,     // 邮箱或手机号
            @c_2("vcode") String vcode            // 验证码
    );

    @e_2
    @o_2("/index.php/home/user/editAccount")
    qj.c_2<CommonResponse<com.google.gson.p_2>> editPhone(
            @c_2("areaCode") String areaCode,
            @c_2("userName") String userName,     // 邮箱或手机号
            @c_2("vcode") String vcode            // 验证码
    );

    /**
     * surePassword is sent next to password exactly as given; the two are not compared here.
     */
    @e_2
    @o_2("/index.php/home/account/forgetPwd")
    qj.c_2<CommonResponse<com.google.gson.p_2>> resetPassword(
            @c_2("areaCode") String areaCode,
            @c_2("userName") String userName,     // 邮箱或手机号
            @c_2("vcode") String vcode,           // 验证码
            @c_2("password") String password,     // 新密码
            @c_2("surePassword") String surePassword // 确认密码
    );

    @e_2
    @o_2("/index.php/home/account/sendVerify")
    qj.c_2<CommonResponse<com.google.gson.p_2>> sendVerifyCode(
            @c_2("areaCode") String areaCode,
            @c_2("userName") String userName,     // 邮箱或手机号
            @c_2("vcodeType") String vcodeType,
            @c_2("lang") String lang
    );

    @l_2
    @o_2("/index.php/home/system/picUpload")
    qj.c_2<UploadImageResponse> uploadPic(
            @q_2 x_2 file
    );

    /**
     * editNickname and editAvatar share one path, and each sends only its own single field.
     */
    @e_2
    @o_2("/index.php/home/user/editUserinfo")
    qj.c_2<CommonResponse<com.google.gson.p_2>> editNickname(
            @c_2("nickName") String nickName
    );

    @e_2
    @o_2("/index.php/home/user/editUserinfo")
    qj.c_2<CommonResponse<com.google.gson.p_2>> editAvatar(
            @c_2("iconUrl") String iconUrl
    );

    /**
     * Returns UserInfoResponse directly, not wrapped in CommonResponse.
     */
    @e_2
    @o_2("/index.php/home/user/getOtherinfo")
    qj.c_2<UserInfoResponse> getUserInfo(
            @c_2("uid") String uid
    );

    /**
     * 提交文本审核请求（表单格式提交）
     * @param text 待审核的文本内容
     */
    @e_2
    @o_2("/index.php/home/test/TextReview")
    qj.c_2<CommonResponse<TextReviewData>> submitTextReview(@c_2("text") String text);

    /**
     * Returns ChargeListResponse directly, not wrapped in CommonResponse.
     */
    @e_2
    @o_2("/index.php/home/order/getChargeList")
    qj.c_2<ChargeListResponse> getChargeList(@c_2("bid") String bid, @c_2("pid") String pid);

    /**
     * getSetInfo and getDeviceList take no parameters.
     */
    @o_2("/index.php/home/system/getSetInfo")
    qj.c_2<CommonResponse<SetInfo>> getSetInfo();

    /**
     * The result is typed as a list of Object, so callers get no typed fields.
     */
    @e_2
    @o_2("/index.php/home/trial/userTrialActivationV2")
    qj.c_2<CommonResponse<List<Object>>> activateTrial(
            @c_2("uid") String uid,
            @c_2("chargeId") String chargeId,
            @c_2("packageName") String packageName,
            @c_2("bid") String bid,
            @c_2("pid") String pid,
            @c_2("mac") String mac,
            @c_2("deviceName") String deviceName,
            @c_2("osType") String osType,
            @c_2("dev_cid") String devCid,
            @c_2("dev_bid") String devBid,
            @c_2("dev_pid") String devPid
    );

    /**
     * Returns FreeTrialChargeResponse directly, not wrapped in CommonResponse.
     */
    @e_2
    @o_2("/index.php/home/trial/isUserEligibleForTrial")
    qj.c_2<FreeTrialChargeResponse> checkTrialEligibility(
            @c_2("uid") String uid,
            @c_2("license") String license
    );

    @o_2("/index.php/home/system/getDeviceList")
    qj.c_2<CommonResponse<List<AuthDeviceInfo>>> getDeviceList();
}
