// Stand-in for zxing's ReedSolomonDecoder (corrects one QR block in place), used by CallbackDispatcher (kind 11).
package app.rs;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.galois.CorrectionFailure;

public final class ErrorCorrector {
    private final ReedSolomonDecoder decoder;

    public ErrorCorrector(int kind, GenericGF field) {
        this.decoder = new ReedSolomonDecoder(field);
    }

    /** Corrects received in place; returns the number of errors corrected. */
    public int decode(int[] received, int ecCodewords) throws CorrectionFailure {
        try {
            return decoder.decodeWithECCount(received, ecCodewords);
        } catch (ReedSolomonException e) {
            throw new CorrectionFailure(e.getMessage());
        }
    }
}
