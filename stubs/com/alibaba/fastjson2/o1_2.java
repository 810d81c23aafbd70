// Stand-in for fastjson2's reading features (JSONReader.Feature) under a minified name, used by TypeDispatcher (bean info kinds).
package com.alibaba.fastjson2;

public enum o1_2 {
    FieldBased(JSONReader.Feature.FieldBased.mask);

    /** The feature's bit. */
    public final long a;

    o1_2(long mask) {
        this.a = mask;
    }
}
