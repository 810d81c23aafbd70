/*
 * Declares trial and usage endpoints under /api: registration checks, a device usage lookup, usage
 * reporting with a JSON body, and trial quota grants, each returning its own response type.
 */
package app.aiapi;

import com.selviro.ai.data.request.UsageReportingRequest;
import com.selviro.ai.data.response.GrantTrialQuotaResponse;
import com.selviro.ai.data.response.UsageInfoResponse;
import com.selviro.ai.data.response.UsageReportingResponse;
import com.selviro.ai.data.response.UserRegisteredResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrialService {

    @FormUrlEncoded
    @POST("/api/user/isUserRegistered")
    retrofit2.Call<UserRegisteredResponse> checkUserRegistered(
            @Field("account") String account,
            @Field("mobile") String mobile
    );

    /**
     * Uses the same path as checkUserRegistered but without the mobile field, so the server
     * receives only account.
     */
    @FormUrlEncoded
    @POST("/api/user/isUserRegistered")
    retrofit2.Call<UserRegisteredResponse> checkUserRegisteredByAccount(
            @Field("account") String account
    );

    /**
     * Identifies the device by cid, bid, pid and mac together.
     */
    @FormUrlEncoded
    @POST("/api/device/getDeviceUsage")
    retrofit2.Call<UsageInfoResponse> getDeviceUsage(
            @Field("cid") String cid,
            @Field("bid") String bid,
            @Field("pid") String pid,
            @Field("mac") String mac
    );

    /**
     * This is the only call here with a JSON body; the others are form-encoded.
     */
    @POST("/api/report/usageReporting_V1")
    retrofit2.Call<UsageReportingResponse> reportUsage(
            @Body UsageReportingRequest request
    );

    /**
     * license_expires_at is an int and goes out as its decimal text, while is_burned is passed as
     * a string.
     */
    @FormUrlEncoded
    @POST("/api/user/grantTrialQuota")
    retrofit2.Call<GrantTrialQuotaResponse> grantTrialQuota(
            @Field("is_burned") String isBurned,
            @Field("cid") String cid,
            @Field("bid") String bid,
            @Field("pid") String pid,
            @Field("mac") String mac,
            @Field("license") String license,
            @Field("license_bid") String licenseBid,
            @Field("license_pid") String licensePid,
            @Field("device_name") String deviceName,
            @Field("license_expires_at") int licenseExpiresAt
    );
}
