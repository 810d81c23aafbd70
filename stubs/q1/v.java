// Stand-in for androidx.core's OnApplyWindowInsetsListener under its minified name, used by app.callbacks.CallbackDispatcher.
package q1;

import android.view.View;

public interface v {
    z1_2 r(View v, z1_2 insets);
}
