/*
 * Builds a bottom-anchored dialog with a TabLayout over a ViewPager2 whose two pages show
 * firstItems and secondItems. onCreateDialog inflates the layout, checks five required child
 * views, wires two dismiss buttons, gives each list its own adapter with a SelectionCallback that
 * records taps, and links tabs to pages by hand. onStart sizes the window and defaults each
 * selection to its list's first item if no tap has set one. Lists are submitted only if non-empty
 * when the dialog is created; items added later appear only after a tap resubmits that list.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.adapter.MultiTypeListAdapter;
import app.picture.ViewFinder;
import androidx.fragment.app.DialogFragment;
import tabs.PagerAdapterObserver;
import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageChangeCallback;
import tts.LanguageItem;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

// Dialog fragment that shows two tabbed lists of language choices.
public class TemplatePickerDialog extends DialogFragment {

    /**
     * Raw lists: each element is cast to LanguageItem when read, so anything else stored here
     * fails with a ClassCastException on a tap or in onStart.
     */
    public final ArrayList firstItems = new ArrayList();
    public final ArrayList secondItems = new ArrayList();

    public MultiTypeListAdapter firstAdapter, secondAdapter;
    public LanguageItem firstSelected;
    public LanguageItem secondSelected;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(2131427429, null, false);
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // after the nested checks names exactly that missing view.
        int viewId = 2131231683;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, 2131231683);
        if (tabLayout != null) {
            viewId = 2131231816;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131231816);
            if (textView != null) {
                viewId = 2131231915;
                TextView secondTextView = (TextView) ViewFinder.findChildViewById(inflate, 2131231915);
                if (secondTextView != null) {
                    viewId = 2131231982;
                    TextView thirdTextView = (TextView) ViewFinder.findChildViewById(inflate, 2131231982);
                    if (thirdTextView != null) {
                        viewId = 2131232028;
                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, 2131232028);
                        if (viewPager2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            builder.setView((View) constraintLayout);
                            secondTextView.setOnClickListener(new DismissClickListener(this, 0));
                            textView.setOnClickListener(new DismissClickListener(this, 1));
                            this.firstAdapter = new MultiTypeListAdapter(7);
                            if (this.firstItems != null && !this.firstItems.isEmpty()) {
                                this.firstAdapter.submitList(this.firstItems);
                            }
                            this.firstAdapter.payload = new SelectionCallback(this, 0);
                            this.secondAdapter = new MultiTypeListAdapter(7);
                            if (this.secondItems != null && !this.secondItems.isEmpty()) {
                                this.secondAdapter.submitList(this.secondItems);
                            }
                            this.secondAdapter.payload = new SelectionCallback(this, 1);
                            ((ViewPager2) viewPager2).setAdapter(new TabPagerAdapter(this));
                            TabMediator mediator = new TabMediator((TabLayout) tabLayout, (ViewPager2) viewPager2, new com.google.gson.internal.b_2(11));
                            if (mediator.attached) {
                                throw new IllegalStateException("TabLayoutMediator is already attached");
                            } else {
                                mediator.adapter = ((ViewPager2) viewPager2).getAdapter();
                                if (mediator.adapter != null) {
                                    mediator.attached = true;
                                    ((ViewPager2) viewPager2).registerOnPageChangeCallback(new TabPageChangeCallback((TabLayout) tabLayout));
                                    PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener((ViewPager2) viewPager2, 1);
                                    // TabLayout keeps its selected listeners private; adding skips one already there.
                                    ((TabLayout) tabLayout).addOnTabSelectedListener(tabSelectedListener);
                                    PagerAdapterObserver adapterObserver = new PagerAdapterObserver(mediator);
                                    // Observing the pager adapter lets the mediator respond to
                                    // page data changes; populateTabs then creates tabs for the
                                    // current page count, two here.
                                    mediator.adapter.registerAdapterDataObserver(adapterObserver);
                                    mediator.populateTabs();
                                    ((TabLayout) tabLayout).setScrollPosition(((ViewPager2) viewPager2).getCurrentItem(), 0.0f, true, true);
                                    Dialog create = builder.create();
                                    // Touching outside cancels the dialog; the dim amount runs
                                    // from 0 for none to 1 for opaque.
                                    create.setCanceledOnTouchOutside(true);
                                    create.getWindow().setDimAmount(0.4f);
                                    return create;
                                } else {
                                    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups fails; getResourceName turns viewId into a
        // readable resource name for the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent background lets the layout's own shape show; gravity 80 is
                // Gravity.BOTTOM, and -1 and -2 make the window full width and as tall as its
                // content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
                // Defaults apply only while a selection is still null, so a choice made before a
                // later onStart is kept, and they are set only when the dialog has a window.
                if (this.firstItems != null && !this.firstItems.isEmpty() && this.firstSelected == null) {
                    this.firstSelected = (LanguageItem) this.firstItems.get(0);
                }
                if (this.secondItems != null && !this.secondItems.isEmpty() && this.secondSelected == null) {
                    this.secondSelected = (LanguageItem) this.secondItems.get(0);
                }
            }
        }
    }
}
