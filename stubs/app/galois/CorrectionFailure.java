// Stand-in for zxing's ReedSolomonException (a block has too many errors), used by CallbackDispatcher (kind 11).
package app.galois;

public final class CorrectionFailure extends Exception {
    public CorrectionFailure(String message) {
        super(message);
    }
}
