// Stand-in for androidx.core's AccessibilityViewCommand.CommandArguments, used by PlayerHelper.
package accessibility;

import android.os.Bundle;

/** The arguments of an accessibility action. */
public class CommandArgs {
    public Bundle bundle;
}
