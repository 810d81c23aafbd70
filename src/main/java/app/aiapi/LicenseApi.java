package app.aiapi;

import com.selviro.ai.data.response.LicenseResponse;

/**
 * Each value is sent under the name in its annotation, so devCid goes as dev_cid. Requests made
 * through getLicenseApi also carry the mode-2 lang, timestamp and sign headers.
 */
public interface LicenseApi {
    @sj.e_2
    @sj.o_2("/web.php/tranplugV2/bindLicense")
    qj.c_2<LicenseResponse> bindLicense(@sj.c_2("license") String license, @sj.c_2("bid") String bid, @sj.c_2("pid") String pid, @sj.c_2("mac") String mac, @sj.c_2("dev_cid") String devCid, @sj.c_2("dev_bid") String devBid, @sj.c_2("dev_pid") String devPid, @sj.c_2("device_name") String deviceName);

    /**
     * Unlike bind and switch, this call takes no license, bid, pid or device_name.
     */
    @sj.e_2
    @sj.o_2("/web.php/tranplugV2/checkMacActivation")
    qj.c_2<LicenseResponse> checkMacActivation(@sj.c_2("mac") String mac, @sj.c_2("dev_cid") String devCid, @sj.c_2("dev_bid") String devBid, @sj.c_2("dev_pid") String devPid);

    @sj.e_2
    @sj.o_2("/web.php/tranplugV2/switchLicense")
    qj.c_2<LicenseResponse> switchLicense(@sj.c_2("license") String license, @sj.c_2("bid") String bid, @sj.c_2("pid") String pid, @sj.c_2("mac") String mac, @sj.c_2("dev_cid") String devCid, @sj.c_2("dev_bid") String devBid, @sj.c_2("dev_pid") String devPid, @sj.c_2("device_name") String deviceName);
}
