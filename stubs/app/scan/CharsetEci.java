// Stand-in for zxing's CharacterSetECI (an ECI value and its charset), used by CallbackDispatcher (kind 11).
package app.scan;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;

public final class CharsetEci {
    public final int value;
    public final Charset charset;

    private CharsetEci(CharacterSetECI eci) {
        this.value = eci.getValue();
        this.charset = eci.getCharset();
    }

    /** The charset of an ECI value, or null when the value names none. */
    public static CharsetEci forValue(int value) {
        try {
            CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(value);
            return eci == null ? null : new CharsetEci(eci);
        } catch (FormatException e) {
            return null;
        }
    }
}
