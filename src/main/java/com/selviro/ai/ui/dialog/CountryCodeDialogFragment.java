/*
 * Shows a searchable country and phone-code picker in a bottom dialog that fills the screen.
 * onCreateDialog inflates the layout and checks that each required child view exists. It then sets
 * up a vertical list backed by a CountryCodeAdapter, hooks up the search box and the close icon,
 * and loads the country list from the phoneCode.json asset through Gson. The loaded list is kept
 * in countries, so filterCountries can build a narrower list from it and submit that to the same
 * adapter. onStart then stretches the window and makes its background transparent.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.CallbackDispatcher4;
import app.click.ClickHandler;
import app.chat.adapter.CountryCodeAdapter;
import app.chat.adapter.ItemDiffCallback;
import app.dispatch.ViewModelProvider;
import app.audio.GsonHolder;
import app.picture.LocaleUtils2;
import app.picture.StringUtils2;
import app.picture.ViewFinder;
import androidx.fragment.app.DialogFragment;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CountryCodeDialogFragment extends DialogFragment {
    public ViewModelProvider binding;
    public CountryCodeAdapter adapter;
    /**
     * Holds the full list parsed from the asset; filterCountries always reads from this list, so a
     * narrower search never removes entries from later searches.
     */
    public List countries;
    public StringResultCallback searchCallback;

    /**
     * Builds a new list of entries whose Chinese name contains the query as typed, whose English
     * name contains it ignoring case, or whose phone code contains it, and submits that list. For
     * example, "fra" matches the English name "France" after lower-casing, and "44" matches the
     * phone code "44". An empty query matches every entry, because every string contains the empty
     * string, so the final submit shows the whole list again.
     */
    public static void filterCountries(CountryCodeDialogFragment countryCodeDialogFragment, String str) {
        ArrayList arrayList = new ArrayList();
        if (StringUtils2.isEmpty(str)) {
            countryCodeDialogFragment.adapter.submitList(countryCodeDialogFragment.countries);
        }
        for (CountryCodeAndPhoneCode countryCodeAndPhoneCode : (List<CountryCodeAndPhoneCode>) countryCodeDialogFragment.countries) {
            if (countryCodeAndPhoneCode.getChineseName().contains(str) || countryCodeAndPhoneCode.getEnglishName().toLowerCase().contains(str.toLowerCase()) || countryCodeAndPhoneCode.getPhoneCode().contains(str)) {
                arrayList.add(countryCodeAndPhoneCode);
            }
        }
        countryCodeDialogFragment.adapter.submitList(arrayList);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The layout is inflated without a parent so the view can be handed to the AlertDialog
        // builder.
        View viewInflate = requireActivity().getLayoutInflater().inflate(2131427433, null, false);
        // i holds the ID currently being checked, so the exception at the end names whichever
        // required view was missing.
        int i = 2131230900;
        if (((ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131230900)) != null) {
            i = 2131231099;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131231099);
            if (imageView != null) {
                i = 2131231564;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, 2131231564);
                if (recyclerView != null) {
                    i = 2131231669;
                    SearchView searchView = (SearchView) ViewFinder.findChildViewById(viewInflate, 2131231669);
                    if (searchView != null) {
                        i = 2131231982;
                        if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131231982)) != null) {
                            // The binding keeps the root, the close icon, the list and the search
                            // box, which later code reads back as root, first, second and third.
                            this.binding = new ViewModelProvider((FrameLayout) viewInflate, imageView, recyclerView, searchView, 25);
                            // Expands the search field so it shows as open, then drops the focus
                            // that expanding gives it.
                            searchView.onActionViewExpanded();
                            ((SearchView) this.binding.third).clearFocus();
                            requireContext();
                            ((RecyclerView) this.binding.second).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                            RecyclerView countryList = (RecyclerView) this.binding.second;
                            // The locale check runs once, when the dialog is created, and its
                            // result is stored on the adapter.
                            boolean chineseLocale = LocaleUtils2.isChineseLocale(requireContext());
                            CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(new ItemDiffCallback(10));
                            countryCodeAdapter.useChineseNames = chineseLocale;
                            this.adapter = countryCodeAdapter;
                            countryList.setAdapter(countryCodeAdapter);
                            ((SearchView) this.binding.third).setOnQueryTextListener(new CallbackDispatcher4(17, this));
                            this.adapter.suggestionAdapter = new com.google.android.material.textfield.h(9, this);
                            Context contextRequireContext = requireContext();
                            StringBuilder sb = new StringBuilder();
                            // The asset is read line by line and joined without separators, which
                            // JSON parsing tolerates; both streams close when the block ends.
                            try (InputStream inputStream = contextRequireContext.getAssets().open("phoneCode.json");
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    sb.append(line);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The anonymous TypeToken keeps the element type, so Gson builds
                            // CountryCodeAndPhoneCode objects rather than generic maps.
                            this.countries = (List) GsonHolder.gson.fromJson(sb.toString(), new com.google.gson.reflect.TypeToken<List<CountryCodeAndPhoneCode>>() { }.getType());
                            this.adapter.submitList(this.countries);
                            ((ImageView) this.binding.first).setOnClickListener(new ClickHandler(23, this));
                            builder.setView((FrameLayout) this.binding.root);
                            Dialog dialogCreate = builder.create();
                            // Taps outside the dialog cancel the picker, and the content behind it
                            // is dimmed to 40 percent.
                            dialogCreate.setCanceledOnTouchOutside(true);
                            dialogCreate.getWindow().setDimAmount(0.4f);
                            return dialogCreate;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the remembered ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both width and height, so the
                // window fills the screen anchored at the bottom, and the transparent background
                // lets the layout draw its own shape.
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                window.setAttributes(attributes);
            }
        }
    }
}
