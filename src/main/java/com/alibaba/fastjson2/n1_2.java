package com.alibaba.fastjson2;

/**
 * One cached device id (OAID / VAID / AAID / UDID) of openid.OpenIdStore: b = the id, a = when
 * it was read (0 = stale, read it again).
 */
public final class n1_2 {
    public volatile long a;
    public volatile String b;
}
