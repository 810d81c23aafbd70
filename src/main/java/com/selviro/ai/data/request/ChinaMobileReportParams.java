/*
 * Builds the nested parameter block of a device report. buildReportParams fills every field except
 * cmei with either a fixed value or a null-safe copy of its argument. It sets cmei only for the
 * cmei number type, so after it returns every field other than cmei is non-null.
 */
package com.selviro.ai.data.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ChinaMobileReportParams {
    /*
    内网ip
     */
    private List<String> innerIp;
    /*
    网络速度
     */
    private String netSpeed;
    /*
    网络类型
     */
    private String netType;
    /*
    设备类型
     */
    private String platform;
    /*
    SDK版本
     */
    private String sdkVersion;
    /*
    设备版本号
     */
    private String firmwareVersion;
    /*
    imei，固定为空
     */
    private String imei;
    /*
    cmei设备唯一号，仅在设备唯一号类型为cmei时填写
     */
    private String cmei;
    private String mac;

    /**
     * deviceNoType and deviceNo are passed through from the caller, and deviceNo is used only in
     * the cmei case.
     */
    public static ChinaMobileReportParams buildReportParams(String deviceNoType, String deviceNo, String mac, String platform, String firmwareVersion) {
        ChinaMobileReportParams params = new ChinaMobileReportParams();

        String[] ipList = new String[]{"127.0.0.1"};
        List<String> ipListTemp = new ArrayList<>(ipList.length);
        for (String s : ipList) {
            // requireNonNull throws NullPointerException on a null entry. With this fixed
            // one-element array it never fires.
            ipListTemp.add(Objects.requireNonNull(s));
        }
        // Because the list is wrapped in an unmodifiable view, calling add or remove on the list
        // returned by getInnerIp throws UnsupportedOperationException. setInnerIp can still
        // replace the whole list.
        ipListTemp = Collections.unmodifiableList(ipListTemp);
        params.setInnerIp(ipListTemp);
        params.setNetSpeed("0Mbps");
        params.setNetType("ethernet");
        // A null platform, firmwareVersion or mac becomes "", so these fields hold an empty string
        // rather than null.
        params.setPlatform(platform == null ? "" : platform);
        params.setFirmwareVersion(firmwareVersion == null ? "" : firmwareVersion);
        params.setSdkVersion("ai_http_1.0");
        params.setImei("");
        // The check ignores case and is null-safe because the literal is the receiver. "CMEI" and
        // "cmei" both set cmei, while null or "SN" leave it null.
        if ("cmei".equalsIgnoreCase(deviceNoType)) {
            params.setCmei(deviceNo);
        }
        params.setMac(mac == null ? "" : mac);
        return params;
    }

    public String getCmei() {
        return cmei;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getImei() {
        return imei;
    }

    public List<String> getInnerIp() {
        return innerIp;
    }

    public String getMac() {
        return mac;
    }

    public String getNetSpeed() {
        return netSpeed;
    }

    public String getNetType() {
        return netType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setCmei(String cmei) {
        this.cmei = cmei;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInnerIp(List<String> innerIp) {
        this.innerIp = innerIp;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        return "IvsReportParams{" +
                "innerIp=" + innerIp +
                ", netSpeed='" + netSpeed + '\'' +
                ", netType='" + netType + '\'' +
                ", platform='" + platform + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", imei='" + imei + '\'' +
                ", cmei='" + cmei + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
