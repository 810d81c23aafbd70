// Stand-in for Glide's Reader.EndOfFileException under its minified name, used by VariantHolder.
package n5;

import java.io.IOException;

public final class j_2 extends IOException {
    public j_2() {
        super("Unexpectedly reached end of a file");
    }
}
