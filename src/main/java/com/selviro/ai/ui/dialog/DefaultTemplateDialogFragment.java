/*
 * Bottom-sheet picker that fills a three-column grid with the transcription voices from
 * VoiceCatalog, marks the first one as chosen and leaves rendering to a MultiTypeListAdapter. The
 * binding exists only between onCreateView and onDestroyView, and onViewCreated rebuilds the item
 * list and adapter each time the view is created. Item taps and the action button are passed to
 * handler objects that receive this fragment.
 */
package com.selviro.ai.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MediaPlayerListener;
import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;
import app.click.ClickHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import tts.LanguageItem;
import tts.VoiceCatalog;
import viewbinding.GridDialogBinding;

import java.util.ArrayList;

/**
 * Dialog fragment for selecting default transcription voice templates.
 * Displays a grid of transcription voice options.
 */
public class DefaultTemplateDialogFragment extends BottomSheetDialogFragment {

    public GridDialogBinding binding;
    public MultiTypeListAdapter adapter;
    public ArrayList<LanguageItem> items;
    public LanguageItem selected;
    public MediaPlayerListener presenter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 keeps the normal dialog frame; the second argument is the theme resource applied
        // to the sheet.
        setStyle(0, 2131886375);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GridDialogBinding.inflate(inflater, container);
        ((TextView) binding.titleView).setText(2131821517);
        return (LinearLayout) binding.root;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, so any use of binding after this and before
        // the next onCreateView throws a NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        items = VoiceCatalog.getTranscribeVoices();

        // A null or empty catalog leaves selected null and the grid empty; otherwise every flag is
        // cleared first so only index 0 ends up marked, even if the catalog returned items already
        // flagged.
        if (items != null && !items.isEmpty()) {
            for (Object item : this.items) {
                ((LanguageItem) item).selected = false;
            }
            ((LanguageItem) this.items.get(0)).selected = true;
            this.selected = (LanguageItem) this.items.get(0);
        }

        ItemDiffCallback diffCallback = new ItemDiffCallback(13);
        this.adapter = new MultiTypeListAdapter(diffCallback, 8);
        requireContext();
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        // The adapter receives a shallow copy: it shares the LanguageItem objects whose flags were
        // just set, but adding to or removing from items later does not change its list.
        this.adapter.submitList(items != null ? new ArrayList(items) : new ArrayList());

        this.adapter.payload = new com.google.android.material.textfield.h(13, this);

        ((TextView) this.binding.actionView).setOnClickListener(new ClickHandler(26, this));
    }
}
