package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a recording or call-translation list row (MultiTypeListAdapter): the duration, the date
 * (tv_time) and the title (tv_title), passed in that order.
 */
public final class TranslationBinding implements ViewBinding {
    public final View root;
    public final TextView duration;
    public final TextView date;
    public final TextView title;
    public final int kind;

    public TranslationBinding(View root, TextView duration, TextView date, TextView title, int kind) {
        this.root = root;
        this.duration = duration;
        this.date = date;
        this.title = title;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
