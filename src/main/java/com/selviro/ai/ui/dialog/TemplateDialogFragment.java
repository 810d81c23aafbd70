/*
 * Bottom-sheet grid of fourteen assistant templates built from string resources, with the first
 * entry preselected and selection handled by a MultiTypeListAdapter and its payload handler. The
 * listener field is the outward channel: onCancel reports a cancellation to it only while
 * confirmed is false, so a dialog closed after a confirmed choice does not also report a cancel.
 */
package com.selviro.ai.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;
import app.click.ClickHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import viewbinding.GridDialogBinding;

import com.selviro.ai.data.TemplateItem;

import java.util.ArrayList;

/**
 * Dialog fragment for selecting AI assistant templates.
 * Displays a grid of template options with ability to cancel.
 */
public class TemplateDialogFragment extends BottomSheetDialogFragment {

    public GridDialogBinding binding;
    public MultiTypeListAdapter adapter;
    public ArrayList<TemplateItem> templates;
    public TemplateItem selected;
    public TemplateSelectListener listener;
    public boolean confirmed = false;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // The null check lets the fragment run without a listener; when confirmed is true the
        // cancel is not passed on.
        if (this.listener != null && !this.confirmed) {
            this.listener.onCancel();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2131886375);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = GridDialogBinding.inflate(layoutInflater, viewGroup);
        ((TextView) this.binding.titleView).setText(2131821767);
        return (LinearLayout) this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between onCreateView and onDestroyView; clearing it here
        // releases the views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The list is rebuilt on every view creation, so each showing starts over with the first
        // template selected, whatever was chosen before.
        this.templates = new ArrayList();

        String text = getString(2131821330);
        // Insertion order is display order, not id order: ids 1010 and 1020 come ninth and tenth,
        // after 1090, and 1140 comes before 1100.
        this.templates.add(new TemplateItem(1000, text));
        String text2 = getString(2131821348);
        this.templates.add(new TemplateItem(1030, text2));
        String text3 = getString(2131821608);
        this.templates.add(new TemplateItem(1040, text3));
        String text4 = getString(2131821745);
        this.templates.add(new TemplateItem(1050, text4));
        String text5 = getString(2131821280);
        this.templates.add(new TemplateItem(1060, text5));
        String text6 = getString(2131821816);
        this.templates.add(new TemplateItem(1070, text6));
        String text7 = getString(2131821718);
        this.templates.add(new TemplateItem(1080, text7));
        String text8 = getString(2131821298);
        this.templates.add(new TemplateItem(1090, text8));
        String text9 = getString(2131821724);
        this.templates.add(new TemplateItem(1010, text9));
        String text10 = getString(2131821829);
        this.templates.add(new TemplateItem(1020, text10));
        String text11 = getString(2131821326);
        this.templates.add(new TemplateItem(1140, text11));
        String text12 = getString(2131821184);
        this.templates.add(new TemplateItem(1100, text12));
        String text13 = getString(2131821760);
        this.templates.add(new TemplateItem(1120, text13));
        String text14 = getString(2131821697);
        this.templates.add(new TemplateItem(1130, text14));
        // With fourteen entries added above, this test always passes, so selected starts as the
        // template with id 1000.
        if (!this.templates.isEmpty()) {
            ((TemplateItem) this.templates.get(0)).setSelect(true);
            this.selected = (TemplateItem) this.templates.get(0);
        }


        ItemDiffCallback RecordCallback = new ItemDiffCallback(20);
        this.adapter = new MultiTypeListAdapter(RecordCallback, 12);
        requireContext();
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        // A copy is submitted, so the adapter's list and templates are separate lists that share
        // the same TemplateItem objects.
        this.adapter.submitList(new ArrayList(this.templates));

        // Tap handling lives outside this class; the payload handler and the action-button
        // ClickHandler both get this fragment and can reach its fields.
        this.adapter.payload = new com.google.android.material.textfield.h(12, this);

        ((TextView) this.binding.actionView).setOnClickListener(new ClickHandler(25, this));
    }
}
