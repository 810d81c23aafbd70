// Stand-in for zxing's qrcode BitMatrixParser (reads version and format information, undoes the mask), used by
// CallbackDispatcher (kind 11).
package app.qrparse;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.enums.EnumSupport;
import app.qrdecode.MaskPattern;
import app.qrdecode.QrFormat;
import app.qrdecode.QrVersion;
import app.scan.BitGrid;
import app.scanerror.FormatError;

/**
 * Reads the format and version information of a square QR module grid and can flip the data mask
 * back. readFormat and readVersion cache their results, and remask does nothing until readFormat
 * has run.
 */
public final class QrMatrixReader {
    /**
     * XORed onto every 15-bit candidate format code before it is compared with a reading.
     */
    private static final int FORMAT_MASK = 0x5412;

    public Object matrix;
    public QrVersion cachedVersion;
    public QrFormat cachedFormat;
    /**
     * When true, every cell is read with its two coordinates swapped, so the grid is read
     * transposed.
     */
    public boolean mirrored;

    public QrMatrixReader(BitGrid grid) {
        int dimension = grid.height;
        // Only height is checked: it must be at least 21 and leave 1 when divided by 4, so 21 and
        // 25 pass while 23 and 24 throw.
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatError.instance();
        }
        this.matrix = grid;
    }

    public QrFormat readFormat() {
        if (cachedFormat != null) {
            return cachedFormat;
        }
        // Gathers the 15 format bits near the origin corner: six cells, then three around the
        // skipped sixth cell, then six more; the first bit read ends up as the highest bit.
        int bits1 = 0;
        for (int i = 0; i < 6; i++) {
            bits1 = copyBit(i, 8, bits1);
        }
        bits1 = copyBit(7, 8, bits1);
        bits1 = copyBit(8, 8, bits1);
        bits1 = copyBit(8, 7, bits1);
        for (int j = 5; j >= 0; j--) {
            bits1 = copyBit(8, j, bits1);
        }
        int dimension = ((BitGrid) matrix).height;
        // The second copy takes 7 plus 8 cells from near the two far ends of the axes.
        int bits2 = 0;
        for (int j = dimension - 1; j >= dimension - 7; j--) {
            bits2 = copyBit(8, j, bits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            bits2 = copyBit(i, 8, bits2);
        }
        int data = decodeFormat(bits1, bits2);
        // decodeFormat already masks each candidate, so this retry XORs the mask onto both
        // readings as well, which matches readings that carry no mask.
        if (data < 0) {
            data = decodeFormat(bits1 ^ FORMAT_MASK, bits2 ^ FORMAT_MASK);
        }
        if (data < 0) {
            throw FormatError.instance();
        }
        // Bits 3-4 pick the error-correction level and bits 0-2 the mask. For example, data 13
        // gives level bits 1, which is ErrorCorrectionLevel L with ordinal 0, so the result is
        // QrFormat(1, 5).
        ErrorCorrectionLevel level = ErrorCorrectionLevel.forBits((data >> 3) & 3);
        cachedFormat = new QrFormat(level.ordinal() + 1, data & 7);
        return cachedFormat;
    }

    public QrVersion readVersion() {
        if (cachedVersion != null) {
            return cachedVersion;
        }
        int dimension = ((BitGrid) matrix).height;
        // Works out the version from the size alone: 41 gives (41-17)/4 = 6 and returns here,
        // while 45 gives 7 and needs the encoded version bits.
        int provisional = (dimension - 17) / 4;
        if (provisional <= 6) {
            cachedVersion = QrVersion.forNumber(provisional);
            return cachedVersion;
        }
        int min = dimension - 11;
        int bits = 0;
        // Collects 18 bits from a block six cells by three.
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= min; i--) {
                bits = copyBit(i, j, bits);
            }
        }
        int number = decodeVersion(bits);
        // A decoded version only counts when it also yields this dimension; otherwise the second
        // copy, read with its coordinates swapped, must pass the same test or the read throws.
        if (number < 0 || number * 4 + 17 != dimension) {
            bits = 0;
            for (int i = 5; i >= 0; i--) {
                for (int j = dimension - 9; j >= min; j--) {
                    bits = copyBit(i, j, bits);
                }
            }
            number = decodeVersion(bits);
            if (number < 0 || number * 4 + 17 != dimension) {
                throw FormatError.instance();
            }
        }
        cachedVersion = QrVersion.forNumber(number);
        return cachedVersion;
    }

    /** Undoes the mask applied by an earlier read, so the grid is as scanned again. */
    public void remask() {
        if (cachedFormat == null) {
            return;
        }
        int dataMask = EnumSupport.valuesOf(8)[cachedFormat.dataMask];
        BitGrid grid = (BitGrid) matrix;
        int dimension = grid.height;
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                // Flipping is its own inverse, so a second pass with the same mask restores each
                // masked cell.
                if (MaskPattern.isMasked(dataMask, row, col)) {
                    grid.flip(col, row);
                }
            }
        }
    }

    private int copyBit(int i, int j, int bits) {
        BitGrid grid = (BitGrid) matrix;
        boolean bit = mirrored ? grid.get(j, i) : grid.get(i, j);
        return bit ? (bits << 1) | 1 : bits << 1;
    }

    /** The 5 data bits whose masked BCH(15,5) code is nearest to either reading (at most 3 bits off), or -1. */
    private static int decodeFormat(int masked1, int masked2) {
        int best = -1;
        int bestDifference = Integer.MAX_VALUE;
        for (int data = 0; data < 32; data++) {
            int code = bch(data, 10, 0x537) ^ FORMAT_MASK;
            int difference = Math.min(Integer.bitCount(code ^ masked1), Integer.bitCount(code ^ masked2));
            // The strict less-than keeps the lowest data value on a tie, and a distance above 3 on
            // both readings gives -1.
            if (difference < bestDifference) {
                bestDifference = difference;
                best = data;
            }
        }
        return bestDifference <= 3 ? best : -1;
    }

    /** The version 7..40 whose BCH(18,6) code is nearest to the bits (at most 3 bits off), or -1. */
    private static int decodeVersion(int bits) {
        int best = -1;
        int bestDifference = Integer.MAX_VALUE;
        for (int number = 7; number <= 40; number++) {
            int difference = Integer.bitCount(bch(number, 12, 0x1F25) ^ bits);
            // On a tie, the lower version number is kept.
            if (difference < bestDifference) {
                bestDifference = difference;
                best = number;
            }
        }
        return bestDifference <= 3 ? best : -1;
    }

    private static int bch(int data, int checkBits, int generator) {
        int value = data << checkBits;
        int generatorLength = 32 - Integer.numberOfLeadingZeros(generator);
        int remainder = value;
        // Divides over GF(2): while the remainder is at least as long as the generator, it XORs in
        // the generator aligned to its top bit. For example, data 1 with 0x537 gives 1024 ^ 1335 =
        // 311, and the method returns 1024 | 311 = 1335.
        while (32 - Integer.numberOfLeadingZeros(remainder) >= generatorLength) {
            remainder ^= generator << (32 - Integer.numberOfLeadingZeros(remainder) - generatorLength);
        }
        return value | remainder;
    }
}
