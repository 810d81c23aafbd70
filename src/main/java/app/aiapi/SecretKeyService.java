/*
 * Declares one form POST that sends an app id, an integer OS type, a long timestamp, an access
 * token and a secret id, and receives SecretKeyData in the CommonResponse wrapper.
 */
package app.aiapi;

import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SecretKeyData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SecretKeyService {

    @FormUrlEncoded
    @POST("/index.php/home/secretKey/getSecretKey")
    retrofit2.Call<CommonResponse<SecretKeyData>> getSecretKey(
            @Field("app_id") String appId,
            @Field("key_os_type") int keyOsType,
            @Field("timestamp") long timestamp,
            @Field("access_token") String accessToken,
            @Field("secret_id") String secretId
    );
}
