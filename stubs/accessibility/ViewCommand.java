// Stand-in for androidx.core's AccessibilityViewCommand, used by PlayerHelper.
package accessibility;

import android.view.View;

/** An accessibility action performed on a view. */
public interface ViewCommand {
    boolean perform(View host, CommandArgs info);
}
