/*
 * Shows scene items in a vertical list that acts as a wheel. LinearSnapHelper settles scrolling on
 * one item, the item nearest the centre is drawn largest, and items further away shrink while
 * their descriptions fade. The adapter holds the selection, which is set to defaultPosition at
 * creation and updated each time scrolling stops on a snapped view. OK dismisses the dialog and
 * reports that position and its item title; cancel and outside touches only dismiss. setData and
 * setDefaultPosition must be called before the dialog is created.
 */
package com.dalravik.shesheng.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.ui.adapter.SceneAdapter;

import java.util.List;

public class ScenePickerDialogFragment extends DialogFragment {
    /**
     * Optional; confirmSelection skips it when null.
     */
    private OnSceneSelectedListener listener;
    /**
     * Created in onCreateDialog and read again in confirmSelection, which a click can reach only
     * after creation.
     */
    private SceneAdapter adapter;
    private List<SceneAdapter.SceneItem> data;
    /**
     * Index used for the first scroll and the first selection, zero unless set.
     */
    private int defaultPosition = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_picker_scene, null);
        builder.setView(view);

        RecyclerView recyclerView = view.findViewById(R.id.rv_scene);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // 设置适配器
        adapter = new SceneAdapter(data);
        recyclerView.setAdapter(adapter);

        // 启用吸附效果
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper both settles each scroll on one item and, through findSnapView, decides
        // which view counts as centred.
        snapHelper.attachToRecyclerView(recyclerView);

        // 调整RecyclerView内边距
        recyclerView.setPadding(0, 45, 0, 45); // 上下边距
        // With clipping off, children keep drawing across the padding area instead of being cut at
        // its edge.
        recyclerView.setClipToPadding(false);

        // 设置默认选中位置
        recyclerView.scrollToPosition(defaultPosition);
        adapter.setSelectedPosition(defaultPosition);

        // 添加滚动监听，更新选中状态
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recycler, int newState) {
                // 当滚动停止时，获取中间位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When findSnapView returns null, the previous selection is kept.
                    View centerView = snapHelper.findSnapView(recycler.getLayoutManager());
                    if (centerView != null) {
                        int centerPosition = recycler.getLayoutManager().getPosition(centerView);
                        adapter.setSelectedPosition(centerPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recycler, int dx, int dy) {
                // 应用动画效果 - 纯缩放
                int parentCenterY = recycler.getHeight() / 2;
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    View child = recycler.getChildAt(i);
                    int childCenterY = (child.getTop() + child.getBottom()) / 2;
                    // Example with height 600, so centre 300: a child centred at 450 is 150 away
                    // and gets 1.2 - 0.5 * 0.4 = 1.0. At the centre the scale is 1.2, and at 300px
                    // or more away it is clamped to 0.8. The description alpha is updated after
                    // the loop.
                    float scaleFactor = 1.2f - Math.abs(childCenterY - parentCenterY) / (float) parentCenterY * (1.2f - 0.8f);
                    child.setScaleX(Math.max(scaleFactor, 0.8f));
                    child.setScaleY(Math.max(scaleFactor, 0.8f));
                }
                // Repeats the same scale formula on every child and also sets the description
                // fade, so each child ends this callback in the state scaleChildViews gives it.
                scaleChildViews(recycler);
            }

        });

        // This runs later because right now the list has no height and no children, so scaling now
        // would do nothing.
        recyclerView.post(() -> scaleChildViews(recyclerView));

        view.findViewById(R.id.tv_ok).setOnClickListener(this::confirmSelection);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::dismissOnCancel);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout draw its own shape, and 0.4 darkens the
            // screen behind.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.4f);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is full width with no side padding and is centred vertically.
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Stored as given, null included, and handed to the adapter in onCreateDialog.
     */
    public void setData(List<SceneAdapter.SceneItem> data) {
        this.data = data;
    }

    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
    }

    public void setOnSceneSelectedListener(OnSceneSelectedListener l) {
        this.listener = l;
    }

    public interface OnSceneSelectedListener {
        void onSceneSelected(int position, String scene);
    }

    /**
     * The reported position is the last idle snap, or defaultPosition if no scroll has stopped
     * since the dialog opened. The title comes from the adapter item at that position.
     */
    void confirmSelection(View view) {
        dismiss();
        if (listener != null) {
            int selectedPosition = adapter.getSelectedPosition();
            SceneAdapter.SceneItem selectedItem = adapter.getItem(selectedPosition);
            listener.onSceneSelected(selectedPosition, selectedItem.getTitle());
        }
    }

    void dismissOnCancel(View view) {
        dismiss();
    }

    /**
     * For each visible child, scale falls in a straight line from 1.2 at the centre to a floor of
     * 0.8, and description alpha falls from 1 to 0 over the same distance. Example: with height
     * 400 the centre is 200, and a child centred at 300 is 100 away. Its scale is 1.2 - 0.5 * 0.4
     * = 1.0 and its alpha is 1 - 0.5 = 0.5.
     */
    private void scaleChildViews(RecyclerView recycler) {
        int parentCenterY = recycler.getHeight() / 2;

        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);

            // 计算子视图中心位置
            int childCenterY = (child.getTop() + child.getBottom()) / 2;
            int distFromCenter = Math.abs(childCenterY - parentCenterY);

            // 计算缩放因子（中间最大=1.2，边缘最小=0.8）
            float scaleFactor = 1.2f - (distFromCenter / (float) parentCenterY) * (1.2f - 0.8f);
            scaleFactor = Math.max(scaleFactor, 0.8f); // 下限为0.8

            // 应用缩放变换
            child.setScaleX(scaleFactor);
            child.setScaleY(scaleFactor);

            TextView tvDesc = child.findViewById(R.id.tvDesc);
            if (tvDesc != null) {
                // 描述的透明度随距中心的距离递减
                float alpha = 1.0f - Math.min(1.0f, (float) distFromCenter / parentCenterY);
                tvDesc.setAlpha(alpha);
                // 边缘时完全隐藏
                tvDesc.setVisibility(alpha > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
