package com.dalravik.shesheng.constant;

/**
 * Noise control a product offers.
 */
public enum AncType {
    NOT_SUPPORT,
    ANC,
    /** Noise cancelling only, no transparency. */
    ONLY_ANC,
    /** Transparency only, no noise cancelling. */
    ONLY_PASS,
    /** Both noise cancelling and transparency. */
    ALL
}
