/*
 * Declares the backend calls as a Retrofit interface; YinpageApi.create builds the one
 * implementation, whose interceptor adds the token and lang headers to every call, so no method
 * here takes them as parameters. Each path begins with a slash, so Retrofit resolves it against
 * the host of the base URL and drops any path the base URL carries. Form methods send their String
 * arguments as url-encoded fields named by their @Field values.
 */
package com.dalravik.shesheng.api;

import com.dalravik.shesheng.data.response.BannerListResponse;
import com.dalravik.shesheng.data.response.CommonResponse;
import com.dalravik.shesheng.data.response.FeedbackListResponse;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.data.response.MusicListResponse;
import com.dalravik.shesheng.data.response.ProductInfoListResponse;
import com.dalravik.shesheng.data.response.ProductInfoResponse;
import com.dalravik.shesheng.data.response.QuestionListResponse;
import com.dalravik.shesheng.data.response.UploadFileResponse;
import com.dalravik.shesheng.data.response.UserInfoResponse;
import com.dalravik.shesheng.data.response.VideoListResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The companion app's calls to the own backend: form posts under /index.php/home/..., resolved
 * against the base URL of YinpageApi.
 */
public interface YinpageService {

    /**
     * Password login; it shares its endpoint with loginWithCode, and the two differ only in the
     * fields sent: here areaCode and password instead of vcode.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/login")
    Call<LoginResponse> login(@Field("loginType") String loginType, @Field("areaCode") String areaCode,
                              @Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("/index.php/home/account/login")
    Call<LoginResponse> loginWithCode(@Field("loginType") String loginType, @Field("userName") String userName,
                                      @Field("vcode") String vcode);

    /**
     * The request carries no body fields, only the headers the interceptor adds, the token among
     * them; deleteUser is built the same way.
     */
    @POST("/index.php/home/user/logout")
    Call<CommonResponse> logout();

    @POST("/index.php/home/user/logoff")
    Call<CommonResponse> deleteUser();

    @FormUrlEncoded
    @POST("/index.php/home/account/register")
    Call<CommonResponse> registerUser(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                      @Field("vcode") String vcode, @Field("password") String password);

    /**
     * The lang form field here is its own value, separate from the lang header the interceptor
     * adds to every request.
     */
    @FormUrlEncoded
    @POST("/index.php/home/account/sendVerify")
    Call<CommonResponse> sendVerifyCode(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                        @Field("vcodeType") String vcodeType, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("/index.php/home/account/forgetPwd")
    Call<CommonResponse> resetPassword(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                       @Field("vcode") String vcode, @Field("password") String password,
                                       @Field("surePassword") String surePassword);

    /**
     * uid picks whose profile is read; it travels as a form field, apart from the caller's own
     * token header.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/getOtherinfo")
    Call<UserInfoResponse> getUserInfo(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("/index.php/home/user/editPwd")
    Call<CommonResponse> editPassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * editAvatar, editNickname, editUserGender, editUserLocation and editUserBirth all post to
     * editUserinfo with a single field each, so each call sends one attribute.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editAvatar(@Field("iconUrl") String iconUrl);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editNickname(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editUserGender(@Field("sex") String sex);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editUserLocation(@Field("location") String location);

    @FormUrlEncoded
    @POST("/index.php/home/user/editUserinfo")
    Call<CommonResponse> editUserBirth(@Field("birth") String birth);

    /**
     * editEmail and editPhone post the same three fields to the same editAccount path, so the two
     * requests differ only in the values passed.
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    Call<CommonResponse> editEmail(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                   @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST("/index.php/home/user/editAccount")
    Call<CommonResponse> editPhone(@Field("areaCode") String areaCode, @Field("userName") String userName,
                                   @Field("vcode") String vcode);

    /**
     * Multipart upload; the caller builds the part, including its field name and file name, and
     * the answer comes back as UploadFileResponse.
     */
    @Multipart
    @POST("/index.php/home/system/picUpload")
    Call<UploadFileResponse> uploadPic(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/index.php/home/feedback/feedback")
    Call<CommonResponse> submitFeedback(@Field("image") String image, @Field("type") String type,
                                        @Field("pid") String pid, @Field("content") String content,
                                        @Field("contact") String contact);

    @POST("/index.php/home/feedback/getMyFeedbackList")
    Call<FeedbackListResponse> getMyFeedbackList();

    @POST("/index.php/home/system/getBannerList")
    Call<BannerListResponse> getBannerList();

    @POST("/index.php/home/product/getAllProductList")
    Call<ProductInfoListResponse> getAllProductList();

    @FormUrlEncoded
    @POST("/index.php/home/product/getProductInfo")
    Call<ProductInfoResponse> getProductInfo(@Field("pid") String pid);

    /**
     * page and pageSize go out as strings, so callers convert numbers before the call;
     * getVideoList takes the same pair.
     */
    @FormUrlEncoded
    @POST("/index.php/home/question/getQuestionList")
    Call<QuestionListResponse> getQuestionList(@Field("page") String page, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("/index.php/home/video/getVideoList")
    Call<VideoListResponse> getVideoList(@Field("page") String page, @Field("pageSize") String pageSize);

    @POST("/index.php/home/music/getMusicList")
    Call<MusicListResponse> getMusicList();

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
