/*
 * ListAdapter that lists country phone codes. It inflates and checks a row layout, then binds each
 * CountryCodeAndPhoneCode as the code with a "+" prefix and a name in one of two languages. It
 * also attaches a click dispatcher that carries the item. Row identity and change detection come
 * from the DiffUtil callback passed to the constructor.
 */
package app.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import bindings.CountryCodeBinding;
import app.picture.ViewFinder;
import app.view.ViewInflater;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

public final class CountryCodeAdapter extends ListAdapter {

    /**
     * When true, rows show the Chinese name, otherwise the English one; it is read during binding,
     * so a change affects only rows bound afterwards.
     */
    public boolean useChineseNames;

    public com.google.android.material.textfield.h suggestionAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CountryCodeViewHolder viewHolder = (CountryCodeViewHolder) holder;
        CountryCodeAndPhoneCode countryCode = (CountryCodeAndPhoneCode) getItem(i);
        CountryCodeBinding binding = viewHolder.binding;
        ((TextView)binding.codeText).setText("+" + countryCode.getPhoneCode());
        if (this.useChineseNames) {
            ((TextView)binding.nameText).setText(countryCode.getChineseName());
        } else {
            ((TextView)binding.nameText).setText(countryCode.getEnglishName());
        }
        // A new dispatcher is built on every bind so that a recycled row's click carries the item
        // now shown in it, not one bound earlier.
        ClickDispatcher listener = new ClickDispatcher(this, 21, countryCode);
        ((ConstraintLayout)binding.root).setOnClickListener(listener);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int shortItem) {
        View view = ViewInflater.inflate(v, 2131427445, v, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // child not found; the name text is checked before the code text.
        int missingId = 2131231831;
        TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131231831);
        if (nameText != null) {
            missingId = 2131231925;
            TextView codeText = (TextView) ViewFinder.findChildViewById(view, 2131231925);
            if (codeText != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                CountryCodeBinding countryBinding = new CountryCodeBinding(layout, nameText, codeText, false);
                CountryCodeViewHolder viewHolder = new CountryCodeViewHolder(layout);
                viewHolder.binding = countryBinding;
                return viewHolder;
            }
        }
        // Reached only when a required child is absent; the root is cast to ConstraintLayout only
        // after both lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    public CountryCodeAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
