package reedsolomon;

/**
 * Arithmetic in the prime field GF(929), backed by exponent and logarithm
 * tables built from the generator 3.
 */
public final class GaloisField {
    /**
     * expTable[i] is 3^i mod 929 for i in 0..928. It has 929 entries so that index 928, which is 1
     * again, can serve inverse(1).
     */
    public final int[] expTable;
    public final int[] logTable;
    public final Polynomial zero, one;
    public static final GaloisField instance = new GaloisField();
    /** The same shared field under the name the Reed-Solomon decoder reads. */
    public static final GaloisField STANDARD = instance;
    /** The number of field elements. */
    public final int size = 929;
    /** The power of the generator the first syndrome is evaluated at. */
    public final int generatorBase = 1;

    public GaloisField() {
        int[] expTable = this.expTable = new int[929];
        int[] logTable = this.logTable = new int[929];
        int value = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = value;
            value = value* 3 % 929;
        }
        // Only exponents 0..927 are used, so expTable[928] = 1 cannot overwrite logTable[1].
        // logTable[0] stays 0 and must not be read as a logarithm.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        // This is addition in a prime field, not XOR. It assumes a and b are already in 0..928.
        return (a + b) % 929;
    }

    public final int inverse(int n) {
        if (n == 0) {
            throw new ArithmeticException();
        }
        // Example: n = 1 has log 0, so this reads expTable[928], which is 1.
        return this.expTable[928 - this.logTable[n]];
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int[] iArr = this.logTable;
            // Exponents wrap modulo 928, the order of the multiplicative group, not modulo 929.
            return this.expTable[(iArr[a] + iArr[b]) % 928];
        }
        return 0;
    }
}
