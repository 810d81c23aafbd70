package app.aiapi;

import com.selviro.ai.data.request.ChinaMobileDeviceInfoRequestBody;
import com.selviro.ai.data.response.ChinaMobileCommonResponse;
import com.selviro.ai.data.response.ChinaMobileDeviceInfo;

public interface ChinaMobileDeviceApi {
    /**
     * The result type is ChinaMobileCommonResponse parameterised with ChinaMobileDeviceInfo.
     */
    @sj.o_2("/v2/customer/device/secret/info")
    qj.c_2<ChinaMobileCommonResponse<ChinaMobileDeviceInfo>> fetchDeviceSecretInfo(@sj.a_2 ChinaMobileDeviceInfoRequestBody requestBody);
}
