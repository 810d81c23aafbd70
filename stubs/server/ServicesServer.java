// Stand-ins for three small outside services, answering from their input: the Azure translator
// (/translate, app.aiapi.TranslationApi: tags each text with the target language, no real
// translation), China Mobile's device credential service (/v2/customer/device/secret/info,
// app.aiapi.ChinaMobileDeviceApi: credentials derived from the device fields) and WeChat sign-in
// (/sns/oauth2/access_token and /sns/userinfo: the open id is derived from the code).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ServicesServer {

    void handle(Exchange ex) throws IOException {
        switch (ex.path) {
            case "/translate": {
                String to = ex.param("to");
                List<Object> out = new ArrayList<>();
                for (JsonElement e : ex.json().getAsJsonArray()) {
                    String text = e.getAsJsonObject().get("text").getAsString();
                    out.add(Exchange.map("translations", Collections.singletonList(Exchange.map("text", "[" + to + "] " + text, "to", to))));
                }
                ex.reply(200, out);
                return;
            }
            case "/v2/customer/device/secret/info": {
                JsonObject body = ex.json().getAsJsonObject();
                String deviceNo = string(body, "deviceNo");
                String productKey = string(body, "productKey");
                if (deviceNo.isEmpty() || productKey.isEmpty()) {
                    ex.reply(200, Exchange.map("success", false, "message", "deviceNo and productKey are needed", "data", null));
                    return;
                }
                Map<String, Object> info = Exchange.map("deviceId", "cm" + hex(productKey + ":" + deviceNo).substring(0, 16),
                        "deviceNo", deviceNo, "deviceNoType", string(body, "deviceNoType"), "productId", string(body, "productId"),
                        "productKey", productKey, "deviceSecret", hex(deviceNo + ":" + productKey).substring(0, 32));
                ex.reply(200, Exchange.map("success", true, "message", "ok", "data", info));
                return;
            }
            case "/sns/oauth2/access_token": {
                String code = ex.param("code");
                if (code.isEmpty()) {
                    ex.reply(200, Exchange.map("errcode", 40029, "errmsg", "invalid code"));
                    return;
                }
                String openId = "o" + hex(ex.param("appid") + ":" + code).substring(0, 27);
                ex.reply(200, Exchange.map("access_token", hex(openId).substring(0, 32), "expires_in", 7200,
                        "refresh_token", hex("r" + openId).substring(0, 32), "openid", openId, "scope", "snsapi_userinfo"));
                return;
            }
            case "/sns/userinfo": {
                String openId = ex.param("openid");
                ex.reply(200, Exchange.map("openid", openId, "nickname", "WeChat user " + openId.substring(Math.max(0, openId.length() - 4)),
                        "headimgurl", "", "unionid", "u" + openId));
                return;
            }
            default:
                ex.reply(404, Exchange.map("message", "unknown call " + ex.path));
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
