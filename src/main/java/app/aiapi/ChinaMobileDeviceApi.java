/*
 * Retrofit interface posting a device-info request body to fetch device secret info, wrapped in
 * the common response type.
 */
package app.aiapi;

import com.selviro.ai.data.request.ChinaMobileDeviceInfoRequestBody;
import com.selviro.ai.data.response.ChinaMobileCommonResponse;
import com.selviro.ai.data.response.ChinaMobileDeviceInfo;

public interface ChinaMobileDeviceApi {
    @retrofit2.http.POST("/v2/customer/device/secret/info")
    retrofit2.Call<ChinaMobileCommonResponse<ChinaMobileDeviceInfo>> fetchDeviceSecretInfo(@retrofit2.http.Body ChinaMobileDeviceInfoRequestBody requestBody);
}
