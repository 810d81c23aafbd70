/*
 * Binds the web page layout to typed fields: a back button, a container, a title TextView and a
 * WebView. Either inflate overload builds the tree and calls bind, which finds all four views by
 * id in order and throws on the first one that is missing. The title is also exposed as titleText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ai.R;

/**
 * Views of layout ai_activity_web, the screen of com.selviro.ai.ui.WebActivity and
 * com.selviro.ai.ui.WebMsUsagePayActivity.
 */
public final class WebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View container;

    @NonNull
    public final TextView title;

    /** The same view as title, under the name WebViewChromeClient uses. */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    private WebBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View container,
            @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.title = title;
        // Both title fields point to the one view, so text set through either name shows on
        // screen.
        this.titleText = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the parent only supplies layout params; when asked, the view is
        // then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        // id names the view being looked up, so the error below can name the missing one.
        int id;
        // A failed lookup breaks out of the block with id still naming that view, for the error
        // below.
        missingId: {
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
            return new WebBinding((ConstraintLayout) rootView, backButton, container, title, webView);
        }
        // For example, if web_view is absent, id still holds R.id.web_view, and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
