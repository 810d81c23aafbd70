// Stand-in for fastjson2's writing features (JSONWriter.Feature) under a minified name, used by TypeDispatcher (bean info kinds).
package com.alibaba.fastjson2;

public enum x1 {
    FieldBased(JSONWriter.Feature.FieldBased.mask);

    /** The feature's bit. */
    public final long a;

    x1(long mask) {
        this.a = mask;
    }
}
