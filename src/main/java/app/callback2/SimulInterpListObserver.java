/*
 * Passes each observed list straight to the activity's adapter.
 */
package app.callback2;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.SimulInterpListActivity;

import java.util.List;

public final class SimulInterpListObserver implements Observer {

    public final SimulInterpListActivity activity;

    @Override
    public void onChanged(Object obj) {
        // The value is cast unchecked to List; a value of any other type throws
        // ClassCastException.
        activity.adapter.submitList((List) obj);
    }

    public SimulInterpListObserver(SimulInterpListActivity activity) {
        this.activity = activity;
    }

}
