/*
 * Click listener whose onClick does nothing, so clicks on its views produce no action.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // do nothing
    }
}
