// Stand-in for zxing's DecodedBitStreamParser (the per-mode segment readers), used by CallbackDispatcher (kind 11).
package app.qrdecode;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import app.bits.BitReader;
import app.scan.CharsetEci;
import app.scanerror.FormatError;

public final class SegmentDecoder {
    /** The 45 characters of alphanumeric mode, by value. */
    public static final char[] CHAR_TABLE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    private SegmentDecoder() {
    }

    public static void decodeHanzi(BitReader bits, StringBuilder result, int count) {
        if (count * 13 > bits.available()) {
            throw FormatError.instance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            int assembled = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
            assembled += assembled < 0x00A00 ? 0x0A1A1 : 0x0A6A1;
            buffer[offset] = (byte) (assembled >> 8);
            buffer[offset + 1] = (byte) assembled;
            offset += 2;
            count--;
        }
        result.append(new String(buffer, StringUtils.GB2312_CHARSET));
    }

    public static void decodeKanji(BitReader bits, StringBuilder result, int count) {
        if (count * 13 > bits.available()) {
            throw FormatError.instance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            int assembled = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
            assembled += assembled < 0x01F00 ? 0x08140 : 0x0C140;
            buffer[offset] = (byte) (assembled >> 8);
            buffer[offset + 1] = (byte) assembled;
            offset += 2;
            count--;
        }
        result.append(new String(buffer, StringUtils.SHIFT_JIS_CHARSET));
    }

    public static void decodeByte(BitReader bits, StringBuilder result, int count, CharsetEci eci, Collection byteSegments, Map hints) {
        if (8 * count > bits.available()) {
            throw FormatError.instance();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.readBits(8);
        }
        Charset charset = eci == null ? StringUtils.guessCharset(bytes, hints) : eci.charset;
        result.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    public static void decodeAlphanumeric(BitReader bits, StringBuilder result, int count, boolean fnc1InEffect) {
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatError.instance();
            }
            int nextTwo = bits.readBits(11);
            result.append(toAlpha(nextTwo / 45)).append(toAlpha(nextTwo % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatError.instance();
            }
            result.append(toAlpha(bits.readBits(6)));
        }
        // With FNC1, "%%" stands for "%" and a single "%" for the group separator 0x1D.
        if (fnc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    public static void decodeNumeric(BitReader bits, StringBuilder result, int count) {
        while (count >= 3) {
            if (bits.available() < 10) {
                throw FormatError.instance();
            }
            int three = bits.readBits(10);
            if (three >= 1000) {
                throw FormatError.instance();
            }
            result.append(toAlpha(three / 100)).append(toAlpha((three / 10) % 10)).append(toAlpha(three % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7) {
                throw FormatError.instance();
            }
            int two = bits.readBits(7);
            if (two >= 100) {
                throw FormatError.instance();
            }
            result.append(toAlpha(two / 10)).append(toAlpha(two % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw FormatError.instance();
            }
            int one = bits.readBits(4);
            if (one >= 10) {
                throw FormatError.instance();
            }
            result.append(toAlpha(one));
        }
    }

    private static char toAlpha(int value) {
        if (value >= CHAR_TABLE.length) {
            throw FormatError.instance();
        }
        return CHAR_TABLE[value];
    }
}
