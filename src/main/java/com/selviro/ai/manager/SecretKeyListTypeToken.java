/*
 * Supplies Gson the full generic List of SecretKeyData.SecretKeyItem type when
 * SecretKeyCacheHolder parses the cached list.
 */
package com.selviro.ai.manager;

import com.google.gson.reflect.TypeToken;
import com.selviro.ai.data.response.SecretKeyData;

import java.util.List;

// 创建一个辅助类来解决类型擦除问题
class SecretKeyListTypeToken extends TypeToken<List<SecretKeyData.SecretKeyItem>> {
    public SecretKeyListTypeToken() {
    }
}
