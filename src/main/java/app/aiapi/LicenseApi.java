/*
 * Retrofit interface for form-encoded license calls: binding a license to a device, checking
 * whether a device is activated, and switching the license on a device.
 */
package app.aiapi;

import com.selviro.ai.data.response.LicenseResponse;

public interface LicenseApi {
    /**
     * Sends the license, its bid and pid, and five device fields; switchLicense takes the same
     * eight fields in the same order.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/web.php/tranplugV2/bindLicense")
    retrofit2.Call<LicenseResponse> bindLicense(@retrofit2.http.Field("license") String license, @retrofit2.http.Field("bid") String bid, @retrofit2.http.Field("pid") String pid, @retrofit2.http.Field("mac") String mac, @retrofit2.http.Field("dev_cid") String devCid, @retrofit2.http.Field("dev_bid") String devBid, @retrofit2.http.Field("dev_pid") String devPid, @retrofit2.http.Field("device_name") String deviceName);

    /**
     * Uses only the four device fields, so activation can be checked without a license value.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/web.php/tranplugV2/checkMacActivation")
    retrofit2.Call<LicenseResponse> checkMacActivation(@retrofit2.http.Field("mac") String mac, @retrofit2.http.Field("dev_cid") String devCid, @retrofit2.http.Field("dev_bid") String devBid, @retrofit2.http.Field("dev_pid") String devPid);

    /**
     * Same field set as bindLicense; only the path differs.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("/web.php/tranplugV2/switchLicense")
    retrofit2.Call<LicenseResponse> switchLicense(@retrofit2.http.Field("license") String license, @retrofit2.http.Field("bid") String bid, @retrofit2.http.Field("pid") String pid, @retrofit2.http.Field("mac") String mac, @retrofit2.http.Field("dev_cid") String devCid, @retrofit2.http.Field("dev_bid") String devBid, @retrofit2.http.Field("dev_pid") String devPid, @retrofit2.http.Field("device_name") String deviceName);
}
