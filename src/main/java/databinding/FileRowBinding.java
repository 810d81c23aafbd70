package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a log-file row (MultiTypeListAdapter): the file name, the badge and the time (tv_time),
 * passed in that order.
 */
public final class FileRowBinding implements ViewBinding {
    public final View root;
    public final TextView name;
    public final TextView badge;
    public final TextView time;
    public final int kind;

    public FileRowBinding(View root, TextView name, TextView badge, TextView time, int kind) {
        this.root = root;
        this.name = name;
        this.badge = badge;
        this.time = time;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
