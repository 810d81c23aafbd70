package core;

import java.util.ArrayList;
import java.util.List;

/**
 * The focus (af), exposure (ae) and white-balance (awb) points of one metering request; the
 * request cancels itself after autoCancelDuration ms (0: never).
 */
public class MeteringPoints {
    public final List afPoints = new ArrayList();
    public final List aePoints = new ArrayList();
    public final List awbPoints = new ArrayList();
    public long autoCancelDuration;
}
