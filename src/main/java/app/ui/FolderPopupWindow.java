/*
 * Drop-down list of media folders that fades in when shown and defers its real dismissal.
 * setFolders loads the adapter and limits the list height. showAsDropDown does nothing for an
 * empty list; otherwise it shows the window, marks the anchor arrow expanded, fades the content in
 * and recomputes which folders hold selected media. dismiss hides the content at once, marks the
 * arrow collapsed and posts an ActionRunnable on the content view. dismissImmediately is the path
 * that reaches PopupWindow's own dismiss. The dismissing flag turns repeated dismiss calls into
 * no-ops until the next show resets it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.MediaSelectorState;
import app.picture.ViewStateUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.selviro.ai.ui.dialog.ActionRunnable;

import controller.ControllerRef;

import picker.adapter.PickerAdapter;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenController;

@SuppressLint({"NotifyDataSetChanged"})
public final class FolderPopupWindow extends PopupWindow {


    public RecyclerView recyclerView;
    public int maxHeight;
    public PickerAdapter adapter;
    public View contentView;
    public MediaSelectorState selectorState;
    public ControllerRef presenterHolder;
    // True from a dismiss request until the next successful showAsDropDown, so repeated dismiss
    // calls post only one runnable.
    public boolean dismissing;

    // 动画结束后真正关闭弹窗
    public static void dismissImmediately(FolderPopupWindow window) {
        window.superDismiss();
    }

    public final void setFolders(List<LocalMediaFolder> folders) {
        // The list is copied, so later changes to the caller's list do not alter the adapter
        // items.
        adapter.items = new ArrayList<>(folders);
        adapter.notifyDataSetChanged();
        // 超过 8 个文件夹时使用最大高度
        recyclerView.getLayoutParams().height = folders.size() > 8 ? maxHeight : RecyclerView.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    public final LocalMediaFolder getFirstFolder() {
        // Returns null when the adapter holds no folders.
        if (adapter.getItems().size() > 0 && adapter.getItems().size() > 0) {
            return (LocalMediaFolder) adapter.getItems().get(0);
        } else return null;
    }

    @Override
    public final void dismiss() {
        if (dismissing) return;

        // Alpha 0 hides the content immediately while the actual window dismissal waits for the
        // posted runnable.
        contentView.setAlpha(0f);
        // The holder's target must be a ScreenController, whose arrow view is flipped to
        // collapsed.
        if (presenterHolder != null) ViewStateUtils.setExpanded(((ScreenController) presenterHolder.target).binding.arrowView, false);

        dismissing = true;

        contentView.post(new ActionRunnable(4, this));
    }

    @Override
    public final void showAsDropDown(View anchor) {
        List<LocalMediaFolder> folders = adapter.getItems();
        // With no folders the window is not shown and dismissing keeps its old value.
        if (folders.size() == 0) return;

        super.showAsDropDown(anchor);

        // Reset so the next dismiss is not ignored.
        dismissing = false;

        if (presenterHolder != null) ViewStateUtils.setExpanded(((ScreenController) presenterHolder.target).binding.arrowView, true);

        // 启动动画
        contentView.animate().alpha(1f).setDuration(250).setStartDelay(250).start();

        // 检查之前已选的图片
        LocalMediaFolder checked;
        MediaSelectorState selectorState = this.selectorState;
        List<LocalMediaFolder> folders2 = adapter.getItems();
        // A folder is marked when any selected media's parent folder is it, or when its bucket id is -1;
        // otherwise it is unmarked.
        for (int i = 0; i < folders2.size(); i++) {
            checked = folders2.get(i);
            // Each folder is cleared first so marks from an earlier show do not remain.
            checked.setSelectTag(false);
            adapter.notifyItemChanged(i);
            for (int j = 0; j < selectorState.selectedResult.size(); j++) {
                LocalMedia media = (LocalMedia) selectorState.getSelectedResult().get(j);
                String path = media.getParentFolderName();
                // The bucket id -1 test sits inside the loop over selected items, so such a folder
                // is marked only when at least one item is selected. With nothing selected, every
                // folder ends unmarked.
                if (TextUtils.equals(checked.getFolderName(), path) || checked.getBucketId() == -1) {
                    checked.setSelectTag(true);
                    adapter.notifyItemChanged(i);
                    // One match is enough, so the remaining selected items are not checked.
                    break;
                }
            }
        }
    }

    // Gives the static helper access to PopupWindow's own dismiss.
    private void superDismiss() {
        super.dismiss();
    }
}
