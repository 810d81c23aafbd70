/*
 * Mutable decode settings: a scan-area ratio, a hints map and a multi-decode flag.
 */
package app.barcode;

import java.util.Map;

public final class DecodeConfig {
    public float areaRatio;
    public Map hints;
    public boolean multiDecode;

    /**
     * Only hints, multiDecode and areaRatio come from fields; every other value in the text is a
     * fixed literal.
     */
    @Override
    public final String toString() {
        return "DecodeConfig{hints=" + this.hints + ", isMultiDecode=" + this.multiDecode + ", isSupportLuminanceInvert=false, isSupportLuminanceInvertMultiDecode=false, isSupportVerticalCode=false, isSupportVerticalCodeMultiDecode=false, analyzeAreaRect=null, isFullAreaScan=false, areaRectRatio=" + this.areaRatio + ", areaRectVerticalOffset=0, areaRectHorizontalOffset=0}";
    }
}
