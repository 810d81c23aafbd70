/*
 * Shows a list of devices in a dialog that taps outside it do not close. Callers fill devices
 * before the dialog is created. onCreateDialog checks the required views, builds a vertical list
 * with a MultiTypeListAdapter and submits devices to it. onDestroyView clears devices and
 * listener, so they must be set again before the fragment is shown again.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;
import app.picture.ViewFinder;
import androidx.fragment.app.DialogFragment;

public class DeviceListDialogFragment extends DialogFragment {
    /**
     * Read once, in onCreateDialog; if it is still null at that point, no list is submitted and
     * the list stays empty.
     */
    public ArrayList devices;
    public DeviceSelectListener listener;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View viewInflate = requireActivity().getLayoutInflater().inflate(2131427434, null, false);
        // i tracks the ID being checked so the exception can name the missing view.
        int i = 2131231415;
        if (((ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131231415)) != null) {
            i = 2131231565;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewInflate, 2131231565);
            if (recyclerView != null) {
                i = 2131231903;
                if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131231903)) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    builder.setView(constraintLayout);
                    MultiTypeListAdapter multiTypeListAdapterA = new MultiTypeListAdapter(new ItemDiffCallback(11), 6);
                    constraintLayout.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(constraintLayout.getContext(), 1, false));
                    recyclerView.setAdapter(multiTypeListAdapterA);
                    multiTypeListAdapterA.payload = new com.google.android.material.textfield.h(10, this);
                    ArrayList arrayList = this.devices;
                    if (arrayList != null) {
                        multiTypeListAdapterA.submitList(arrayList);
                    }
                    Dialog dialogCreate = builder.create();
                    dialogCreate.setCanceledOnTouchOutside(false);
                    dialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialogCreate.getWindow().setDimAmount(0.4f);
                    return dialogCreate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these references drops the caller's listener and list once the view goes away,
        // and setCancelable(true) restores the default cancelable state in case the fragment is
        // shown again.
        this.listener = null;
        this.devices = null;
        setCancelable(true);
    }
}
