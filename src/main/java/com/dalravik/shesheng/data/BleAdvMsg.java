/*
 * The constructor parses a manufacturer-data payload into fields that have getters only. Short or
 * null data falls back to 0 or an empty string instead of throwing. For a 12-byte payload, bytes
 * 0-1 give bid, 2-3 give pid, 4-9 give the address, byte 10 gives the connect state and byte 11
 * gives the licence text. companyId comes from the caller, not from the payload.
 */
package com.dalravik.shesheng.data;

import java.nio.charset.StandardCharsets;

/**
 * A BLE advertisement's manufacturer data: brand id and product id (2 bytes each, little-endian),
 * the classic Bluetooth address (6 bytes), its connect state (1 = connected), then the licence as ASCII.
 */
public class BleAdvMsg {
    private int companyId;
    private int bid;
    private int pid;
    /**
     * Uppercase hex pairs joined by colons, so bytes 0xa1 and 0x02 give "A1:02". It holds fewer
     * than six pairs when data has fewer than 10 bytes, and it is empty for null.
     */
    private String edrMac;
    private int edrConnectState;
    private String license;

    public BleAdvMsg(int companyId, byte[] data) {
        this.companyId = companyId;
        this.bid = AuthInfo.u16(data, 0);
        this.pid = AuthInfo.u16(data, 2);
        StringBuilder mac = new StringBuilder();
        // The null test is part of the loop condition, so null data yields an empty address. The
        // loop stops at index 10 or at the end of the array, whichever comes first.
        for (int i = 4; data != null && i < 10 && i < data.length; i++) {
            mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", data[i] & 0xff));
        }
        this.edrMac = mac.toString();
        // Masked to 0..255; 0 when byte 10 is absent.
        this.edrConnectState = data != null && data.length > 10 ? data[10] & 0xff : 0;
        this.license = data != null && data.length > 11 ? new String(data, 11, data.length - 11, StandardCharsets.US_ASCII).trim() : "";
    }

    @Override

    public String toString() {
        return "BleAdvMsg{companyId=" + companyId + ", bid=" + bid + ", pid=" + pid + ", edrMac='" + edrMac
                + "', edrConnectState=" + edrConnectState + ", license='" + license + "'}";
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getBid() {
        return bid;
    }

    public int getPid() {
        return pid;
    }

    public String getEdrMac() {
        return edrMac;
    }

    public int getEdrConnectState() {
        return edrConnectState;
    }

    public String getLicense() {
        return license;
    }
}
