// Stand-in for appcompat's AlertController.CheckedItemAdapter, used by PlayerHelper.
package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/** A list adapter whose rows have stable ids. */
public class e_2 extends ArrayAdapter<CharSequence> {
    public e_2(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId,
                objects == null ? new ArrayList<CharSequence>() : Arrays.asList(objects));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
