// Stand-in for zxing's GenericGF constants (the QR code's GF(256)), used by CallbackDispatcher (kind 11).
package app.galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    public static final GenericGF QR_FIELD = GenericGF.QR_CODE_FIELD_256;

    private GaloisField() {
    }
}
