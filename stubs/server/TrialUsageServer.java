// Stand-in for the trial and usage service (/api/user/isUserRegistered, /api/device/getDeviceUsage,
// /api/report/usageReporting_V1, /api/user/grantTrialQuota, as app.aiapi.TrialService calls it).
// Answers from its input and its memory: an account counts as registered once the own backend
// knows it; reported usage is summed per device; a trial quota is never granted.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TrialUsageServer {
    private final OwnBackend backend;
    /** mac -> {duration, token, photo} usage reported */
    private final Map<String, long[]> usage = new ConcurrentHashMap<>();

    TrialUsageServer(OwnBackend backend) {
        this.backend = backend;
    }

    void handle(Exchange ex) throws IOException {
        switch (ex.path) {
            case "/api/user/isUserRegistered": {
                String account = ex.param("account").isEmpty() ? ex.param("mobile") : ex.param("account");
                boolean known = backend.users.containsKey(account);
                ex.reply(200, Exchange.map("code", known ? 200 : 404, "msg", known ? "registered" : "not registered",
                        "data", known ? Exchange.map("token", Integer.toHexString(account.hashCode())) : null));
                return;
            }
            case "/api/device/getDeviceUsage":
                ex.reply(200, Exchange.map("code", 200, "msg", "ok", "data", deviceUsage(ex.param("mac"))));
                return;
            case "/api/report/usageReporting_V1": {
                JsonObject request = ex.json().getAsJsonObject();
                String mac = request.has("mac") ? request.get("mac").getAsString() : "";
                long[] used = usage.computeIfAbsent(mac, m -> new long[3]);
                int count = 0;
                if (request.has("records")) {
                    for (JsonElement e : request.getAsJsonArray("records")) {
                        JsonObject r = e.getAsJsonObject();
                        int type = r.has("counting_type") ? r.get("counting_type").getAsInt() : 0;
                        long value = r.has("count_value") ? r.get("count_value").getAsLong() : 0;
                        used[Math.max(0, Math.min(2, type))] += value;
                        count++;
                    }
                }
                // the device's usage after the report, as getDeviceUsage answers it, with the counts
                Map<String, Object> data = deviceUsage(mac);
                data.put("success_count", count);
                data.put("fail_count", 0);
                ex.reply(200, Exchange.map("code", 200, "msg", "ok", "data", data));
                return;
            }
            case "/api/user/grantTrialQuota":
                ex.reply(200, Exchange.map("code", 403, "msg", "no trial quota for " + ex.param("mac"), "data", Exchange.map("is_delivered", false)));
                return;
            default:
                ex.reply(404, Exchange.map("code", 404, "msg", "unknown call " + ex.path));
        }
    }

    /** The device's usage as the app reads it: its counters, and thresholds of 0 (no quota granted). */
    private Map<String, Object> deviceUsage(String mac) {
        long[] used = usage.getOrDefault(mac, new long[3]);
        return Exchange.map(
                "device", Exchange.map("device_id", Math.abs(mac.hashCode() % 100000), "mac", mac, "device_name", ""),
                "usage", Exchange.map("duration_usage", used[0], "token_usage", used[1], "photo_usage", used[2]),
                "threshold", Exchange.map("duration_threshold", 0, "token_threshold", 0, "photo_threshold", 0),
                "billing", Exchange.map("billing_model", 0, "license_expires_at", 0));
    }
}
