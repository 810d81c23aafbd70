/*
 * Bottom sheet dialog offering camera, photo picking and cancel to a RecordPresenter. A camera or
 * photo click runs the presenter's beforePick, asks PermissionRequester for the shared permission
 * list with a callback specific to that choice, and clears confirmed. Every click, cancel
 * included, then dismisses the sheet. onDismiss asks the presenter to close its selector only if
 * confirmed is still true and the config sets closeOnCancel, so a pick that went on to the
 * permission request leaves the selector open. Clicks and dismissal reach the presenter only when
 * presenterRef and dismissPresenter are set.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.callback2.ActionSheetListener;
import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;
import app.callback2.CallbackDispatcher4;

import app.picture.DisplayUtils;

import com.selviro.ai.R;

import permission.PermissionConstants;
import permission.PermissionRequester;

import presenter.RecordPresenter;

public class ActionSheetFragment extends DialogFragment implements View.OnClickListener {

    public CallbackDispatcher3 presenterRef;
    public ActionSheetListener dismissPresenter;
    /**
     * Starts true and is cleared only when a pick begins, so dismissing by cancel or back counts
     * as a cancel.
     */
    public boolean confirmed = true;

    @Override
    public final void show(FragmentManager manager, String tag) {
        // getClass throws NullPointerException at once when manager is null.
        manager.getClass();
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        CallbackDispatcher3 presenterRef = this.presenterRef;
        if (presenterRef != null) {
            // The target is cast to RecordPresenter, so presenterRef must wrap one.
            RecordPresenter presenter = (RecordPresenter) presenterRef.target;
            String[] p = PermissionConstants.PERMISSIONS;
            // Camera and photo run the same steps and differ only in the callback handed to the
            // permission request (kind 25 for camera, 22 for photo). Cancel and any other id skip
            // both and only dismiss.
            if (id != R.id.pick_camera) {
                if (id == R.id.pick_photo) {
                    // These getClass calls act as null checks: a null config throws here before
                    // beforePick runs.
                    presenter.config.getClass();
                    presenter.beforePick();
                    presenter.config.getClass();
                    PermissionRequester instance = PermissionRequester.getInstance();
                    CallbackAdapter listener = new CallbackAdapter(22, presenter);
                    instance.getClass();
                    // request is called statically; the instance fetched above is only
                    // null-checked.
                    PermissionRequester.request(presenter, p, listener);
                    // Cleared so the dismiss that follows does not close the selector while the
                    // pick continues.
                    confirmed = false;
                }
            } else {
                presenter.config.getClass();
                presenter.beforePick();
                presenter.config.getClass();
                PermissionRequester instance2 = PermissionRequester.getInstance();
                CallbackDispatcher4 listener2 = new CallbackDispatcher4(25, presenter);
                instance2.getClass();
                PermissionRequester.request(presenter, p, listener2);
                confirmed = false;
            }
        }

        // Runs for every click, including cancel and the case where presenterRef is null.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is styled before the view is inflated: no title bar and a transparent window
        // background.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.dialog_photo, container);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissPresenter != null) {
            boolean confirmed = this.confirmed;
            RecordPresenter presenter = (RecordPresenter) dismissPresenter.target;
            // Both conditions must hold: the config allows closing, and no pick was started.
            if (presenter.config.closeOnCancel && confirmed) {
                presenter.closeSelector();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // onStart runs once the dialog window exists, so the window can be set to full
                // screen width with content height, pinned to the bottom and given the slide
                // style.
                window.setLayout(DisplayUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PhotoAnimation);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView cameraTv = view.findViewById(R.id.pick_camera);
        TextView photoTv = view.findViewById(R.id.pick_photo);
        TextView cancelTv = view.findViewById(R.id.pick_cancel);

        // All three views share this fragment's onClick, which tells them apart by id.
        photoTv.setOnClickListener(this);
        cameraTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }
}
