// Stand-in for appcompat's AlertController.AlertParams key listener type, used by PlayerHelper.
package keys;

import android.content.DialogInterface;

/** The key listener a dialog is built with. */
public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
