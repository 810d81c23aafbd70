package app.aiapi;

import com.selviro.ai.data.request.UsageReportingRequest;
import com.selviro.ai.data.response.GrantTrialQuotaResponse;
import com.selviro.ai.data.response.UsageInfoResponse;
import com.selviro.ai.data.response.UsageReportingResponse;
import com.selviro.ai.data.response.UserRegisteredResponse;

import sj.a_2;
import sj.c_2;
import sj.e_2;
import sj.o_2;

/**
 * Paths here start with /api/, not the /index.php/home prefix used by OriginalSoundService.
 */
public interface TrialService {

    /**
     * Both overloads post to this path; the second omits mobile entirely rather than sending it
     * empty.
     */
    @e_2
    @o_2("/api/user/isUserRegistered")
    qj.c_2<UserRegisteredResponse> checkUserRegistered(
            @c_2("account") String account,
            @c_2("mobile") String mobile
    );

    @e_2
    @o_2("/api/user/isUserRegistered")
    qj.c_2<UserRegisteredResponse> checkUserRegisteredByAccount(
            @c_2("account") String account
    );

    @e_2
    @o_2("/api/device/getDeviceUsage")
    qj.c_2<UsageInfoResponse> getDeviceUsage(
            @c_2("cid") String cid,
            @c_2("bid") String bid,
            @c_2("pid") String pid,
            @c_2("mac") String mac
    );

    @o_2("/api/report/usageReporting_V1")
    qj.c_2<UsageReportingResponse> reportUsage(
            @a_2 UsageReportingRequest request
    );

    /**
     * is_burned goes out as a String. license_expires_at is an int, so values above 2,147,483,647
     * cannot be passed.
     */
    @e_2
    @o_2("/api/user/grantTrialQuota")
    qj.c_2<GrantTrialQuotaResponse> grantTrialQuota(
            @c_2("is_burned") String isBurned,
            @c_2("cid") String cid,
            @c_2("bid") String bid,
            @c_2("pid") String pid,
            @c_2("mac") String mac,
            @c_2("license") String license,
            @c_2("license_bid") String licenseBid,
            @c_2("license_pid") String licensePid,
            @c_2("device_name") String deviceName,
            @c_2("license_expires_at") int licenseExpiresAt
    );
}
