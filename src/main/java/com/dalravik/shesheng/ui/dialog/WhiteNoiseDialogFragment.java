/*
 * Shows a dimmed dialog, anchored to the bottom and full width, where category tabs switch a
 * three-column grid of music items, and tapping an item closes the dialog and reports it. The
 * category list must be set before the dialog is created, because onCreateDialog builds the tabs
 * and grid from it once through initView; the listener is read only when an item is tapped. A
 * single adapter shows whichever category was last submitted, starting with the first. onStart
 * then sizes the window that onCreateDialog made transparent.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.response.MusicData;
import com.dalravik.shesheng.data.response.MusicListDataAndCate;
import com.dalravik.shesheng.databinding.DialogWhiteNoiseBinding;
import com.dalravik.shesheng.ui.adapter.WhiteNoiseListAdapter;

import java.util.List;

import app.picture.DensityUtils;

public class WhiteNoiseDialogFragment extends DialogFragment {
    private static final String TAG = "WhiteNoiseDialogFragment";

    /**
     * Stays null until a non-null listener is set; a selection made while it is null still
     * dismisses the dialog.
     */
    private OnSelectedListener listener;
    /**
     * One adapter serves every category; tab clicks swap the list it shows, not the adapter
     * itself.
     */
    private WhiteNoiseListAdapter whiteNoiseListAdapter = new WhiteNoiseListAdapter();


    private List<MusicListDataAndCate> musicListDataAndCateList;

    public interface OnSelectedListener {
        void onSelected(MusicData data);
    }

    public void setMusicListDataAndCateList(List<MusicListDataAndCate> musicListDataAndCateList) {
        this.musicListDataAndCateList = musicListDataAndCateList;
    }

    public void setSelectedListener(OnSelectedListener l) {
        // A null argument is ignored, so an already set listener cannot be cleared through this
        // method.
        if (l == null) return;
        this.listener = l;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Get the layout inflater
        final LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        final DialogWhiteNoiseBinding binding = DialogWhiteNoiseBinding.inflate(layoutInflater);
        initView(binding);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.4f);
        }
        return dialog;
    }

    private void initView(DialogWhiteNoiseBinding binding) {
        binding.rvMusicList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvMusicList.setAdapter(whiteNoiseListAdapter);
        // With a null or empty list the grid stays empty, no tabs are added and the item click
        // listener below is never set, so taps select nothing.
        if (musicListDataAndCateList == null || musicListDataAndCateList.isEmpty()) return;
        // The first category is shown at the start, matching the tab marked selected when i is 0.
        whiteNoiseListAdapter.submitList(musicListDataAndCateList.get(0).getMusicList());
        // Holds every tab so that any tab's click can clear the selected state of all of them; the
        // loop fills it before any click can happen.
        TextView[] textViews = new TextView[musicListDataAndCateList.size()];
        for (int i = 0; i < musicListDataAndCateList.size(); i++) {
            Context context = binding.glCate.getContext();
            TextView textView = new TextView(context);
            textViews[i] = textView;

            int dp8 = DensityUtils.dpToPx(requireContext(), 8);
            textView.setPadding(dp8, dp8, dp8, dp8);
            ColorStateList colorStateList = requireContext().getColorStateList(R.color.selector_text_color);
            // A colour state list follows the view's state, so setSelected alone changes the tab's
            // text colour.
            textView.setTextColor(colorStateList);
            
            Drawable drawable = requireContext().getDrawable(R.drawable.bg_wnoise_tab_selected);
            textView.setBackground(drawable);
            MusicListDataAndCate musicListDataAndCate = musicListDataAndCateList.get(i);

            textViews[i].setText(musicListDataAndCate.getCateName());
            binding.glCate.addView(textView);
            if (i == 0) {
                textView.setSelected(true);
            }
            // The lambda cannot capture the changing loop variable i, so the index is copied into
            // a final local.
            final int index = i;
            textView.setOnClickListener((v) -> {
                // Clears every tab and then selects the tapped one, leaving exactly one tab
                // selected.
                for (TextView t : textViews) {
                    t.setSelected(false);
                }
                textView.setSelected(true);
                whiteNoiseListAdapter.submitList(musicListDataAndCateList.get(index).getMusicList());
            });

        }
        whiteNoiseListAdapter.setOnItemClickListener(musicData -> {
            handleMusicSelected(musicData);
        });
    }

    private void handleMusicSelected(MusicData musicData) {
        // Dismisses before notifying, so the dialog closes even when no listener is set.
        dismiss();
        if (listener == null) return;
        listener.onSelected(musicData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部显示，宽度铺满
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Clearing the decor view's padding removes the window's default inset, so the
            // MATCH_PARENT width reaches both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(windowParams);
        }
    }
}
