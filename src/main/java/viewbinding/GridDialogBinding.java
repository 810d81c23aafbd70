/*
 * Inflates dialog_template_grid, finds its three required child views and fails fast if any is
 * absent, then keeps them for the template dialogs; getRoot returns the inflated layout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of the template grid dialog (TemplateDialogFragment, DefaultTemplateDialogFragment): the
 * title, the grid list and the action text.
 */
public final class GridDialogBinding implements ViewBinding {
    public final View root;
    public final View titleView;
    public final View recyclerView;
    public final View actionView;

    private GridDialogBinding(View root, View titleView, View recyclerView, View actionView) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.actionView = actionView;
    }

    /** Inflates dialog_template_grid into parent without attaching it. */
    @NonNull
    public static GridDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false leaves attaching to the caller while still using parent's layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_template_grid, parent, false);
        // id always holds the last id looked up, so after a break it names the first view that was
        // not found.
        int id;
        // The labeled block lets any missing view jump straight to the error below; only the path
        // where all three are found returns.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            View recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.action_view;
            View actionView = ViewBindings.findChildViewById(root, id);
            if (actionView == null) {
                break missingId;
            }
            return new GridDialogBinding(root, titleView, recyclerView, actionView);
        }
        String missingId = root.getResources().getResourceName(id);
        // A missing view throws NullPointerException naming its resource, so a layout that lost a
        // view fails at inflation rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
