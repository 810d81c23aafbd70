package com.dalravik.shesheng.constant;

/**
 * Noise control a product offers.
 */
public enum AncType {
    NOT_SUPPORT,
    ANC
}
