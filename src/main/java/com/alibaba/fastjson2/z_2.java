/*
 * Tests whether a value falls inside a fixed inclusive long range, with the answer optionally
 * inverted. The constructor stores the bounds and the inversion flag, and passes the name and
 * 64-bit hash up to y_2. d chooses a comparison by the runtime numeric type, and e exposes the
 * inversion flag.
 */
package com.alibaba.fastjson2;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class z_2
        extends y_2 {
    /**
     * h and i are inclusive bounds. Nothing checks that h <= i, so with h > i no value lies inside
     * and d returns j for every input.
     */
    public final long h;
    public final long i;
    public final boolean j;

    public z_2(long hashCode64, long min, long max, String fullName, boolean negate) {
        super(fullName, hashCode64);
        this.h = min;
        this.i = max;
        this.j = negate;
    }

    @Override
    public final boolean e() {
        return j;
    }

    // True when the number lies within [h, i], inverted when j is set; non-numbers give j.
    @Override
    public final boolean d(Object object) {
        if (object instanceof Number) {
            if (object instanceof Byte
                    || object instanceof Short
                    || object instanceof Integer
                    || object instanceof Long) {
                Number number = (Number) object;
                long longValue = number.longValue();
                // Byte, Short and Integer widen to long without loss, so the comparison is exact.
                // For example, with h=1, i=5 and value 7, 7 > 5 gives j.
                return longValue < h || longValue > i ? j : !j;
            } else {
                if (object instanceof Float || object instanceof Double) {
                    double d = ((Number) object).doubleValue();
                    // h and i are converted to double here. A NaN fails both comparisons and so
                    // yields j.
                    return d >= h && d <= i ? !j : j;
                }

                if (object instanceof BigDecimal) {
                    BigDecimal decimal = (BigDecimal) object;
                    // BigDecimal.compareTo ignores scale, so 5.00 compares equal to a bound of 5
                    // and counts as inside.
                    int minCompare = decimal.compareTo(BigDecimal.valueOf(h));
                    int maxCompare = decimal.compareTo(BigDecimal.valueOf(i));
                    return minCompare < 0 || maxCompare > 0 ? j : !j;
                }

                if (object instanceof BigInteger) {
                    BigInteger integer = (BigInteger) object;
                    int minCompare = integer.compareTo(BigInteger.valueOf(h));
                    int maxCompare = integer.compareTo(BigInteger.valueOf(i));
                    return minCompare < 0 || maxCompare > 0 ? j : !j;
                }

                // Other Number subclasses, such as AtomicLong, reach this line and get j without
                // being compared.
                return j;
            }
        }

        return j;
    }
}
