/*
 * A bottom picker for a language item. setItems stores a list and flags its first entry, and the
 * list is handed to a vertical RecyclerView adapter when the dialog is built. The adapter's
 * payload callback records each tapped item as selectedItem, and onStart falls back to the first
 * item when nothing is chosen. The confirm button passes selectedItem to the callback through
 * SelectClickListener; cancel and outside taps just close the dialog.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat.adapter.MultiTypeListAdapter;
import androidx.fragment.app.DialogFragment;
import tts.LanguageItem;
import app.picture.ViewFinder;

public class LanguageSelectDialog extends DialogFragment {

    public ItemSelectedCallback callback;
    public LinearLayoutManager layoutManager;
    public MultiTypeListAdapter adapter;
    /**
     * A raw list of LanguageItem; it is cast on each read.
     */
    public List  items = new ArrayList<>();
    /**
     * The current choice, which is what confirm reports. It is null until onStart or a tap sets
     * it.
     */
    public LanguageItem selectedItem;

    // Marks the first item as selected and keeps the list for the adapter.
    public final void setItems( List items) {
        // A null or empty list is ignored, so the earlier list and selection stay.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: for [A, B, C] every flag is cleared, then only A is flagged. Entries must be
        // LanguageItem or the casts throw ClassCastException.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ((LanguageItem) it.next()).selected = false;
        }
        ((LanguageItem) items.get(0)).selected = true;
        this.items = items;
        // A new list starts without a selection, so the next start selects its first item.
        this.selectedItem = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = requireActivity().getLayoutInflater().inflate(2131427437, null, false);
        // id follows the lookup in progress, so the exception names the first missing view. The
        // last view is only checked for presence.
        int id = 2131231565;
        RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
        if (rvList != null) {
            id = 2131231816;
            TextView cancelButton = (TextView) ViewFinder.findChildViewById(view, 2131231816);
            if (cancelButton != null) {
                id = 2131231915;
                TextView confirmButton = (TextView) ViewFinder.findChildViewById(view, 2131231915);
                if (confirmButton != null) {
                    id = 2131231982;
                    if (ViewFinder.findChildViewById(view, 2131231982) != null) {
                        builder.setView((ConstraintLayout) view);
                        confirmButton.setOnClickListener(new SelectClickListener(this, 0));
                        cancelButton.setOnClickListener(new SelectClickListener(this, 1));
                        // Orientation 1 is vertical, and the list is not reversed.
                        layoutManager = new LinearLayoutManager(requireContext(), 1, false);
                        adapter = new MultiTypeListAdapter(7);
                        rvList.setLayoutManager(layoutManager);
                        rvList.setAdapter(adapter);

                        // The adapter receives the list only here, so items set after the dialog
                        // is built appear on its next build.
                        if (items != null && !items.isEmpty()) {
                            adapter.submitList(items);
                        }
                        // The adapter hands the clicked item to payload (ClickDispatcher kind 23),
                        // and that item becomes the selection.
                        adapter.payload = (app.chat.adapter.RecordCallback) item -> selectedItem = item;
                        AlertDialog create = builder.create();
                        // An outside tap closes this dialog with the same effect as cancel: no
                        // callback.
                        create.setCanceledOnTouchOutside(true);
                        create.getWindow().setDimAmount(0.4f);
                        return create;
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Gravity 80 is bottom. The width fills the screen and the height wraps the content.
            attributes.gravity = 80;
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
            // With no selection yet, a start selects the first item, matching the flag setItems puts
            // on item 0. An earlier choice is kept when the dialog restarts.
            if (this.selectedItem == null && this.items != null && !this.items.isEmpty()) {
                this.selectedItem = (LanguageItem) this.items.get(0);
            }
        }
    }
}
