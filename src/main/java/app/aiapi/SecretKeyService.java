package app.aiapi;

import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SecretKeyData;

import sj.c_2;
import sj.e_2;
import sj.o_2;

/**
 * keyOsType is sent as an int and timestamp as a long, under the snake_case field names given.
 */
public interface SecretKeyService {

    @e_2
    @o_2("/index.php/home/secretKey/getSecretKey")
    qj.c_2<CommonResponse<SecretKeyData>> getSecretKey(
            @c_2("app_id") String appId,
            @c_2("key_os_type") int keyOsType,
            @c_2("timestamp") long timestamp,
            @c_2("access_token") String accessToken,
            @c_2("secret_id") String secretId
    );
}
