package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a country-code row (CountryCodeAdapter): the country name and the phone code.
 */
public final class CountryCodeBinding implements ViewBinding {
    public final View root;
    public final View nameText;
    public final View codeText;
    public final boolean flag;

    public CountryCodeBinding(View root, View nameText, View codeText, boolean flag) {
        this.root = root;
        this.nameText = nameText;
        this.codeText = codeText;
        this.flag = flag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
