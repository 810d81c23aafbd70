/*
 * A single click listener that picks its action from the type code given at construction and casts
 * target to the class that type expects. Most types close a screen, cancel a dialog, or step back
 * in a web view. A few toggle input widgets, confirm a template or language choice, or stop
 * playback. Target is cast without checks, so the creator must pair type and target, or onClick
 * throws ClassCastException. Any type outside 0 to 28 falls to the default branch, which expects a
 * MultiTypeListAdapter.
 */
package app.click;

import app.callbacks.CallbackDispatcher;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.CardRecordSummaryDialogListener;
import app.handlers.CallbackRouter;
import app.callback2.MediaPlayerListener;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.ChatItemCallback;
import app.chat.adapter.ImageUnderstandingAdapter;
import app.chat.adapter.MultiTypeListAdapter;

import app.picture.TextUtil;

import com.dalravik.shesheng.ui.dialog.CodePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.DatePickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.EditDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.TimePickerDialogFragment;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.google.android.material.datepicker.x_2;
import com.google.android.material.textfield.t_2;
import com.selviro.ai.data.TemplateItem;
import com.selviro.ai.model.MediaModel;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CardRecordActivity;
import com.selviro.ai.ui.CardRecordListActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.QhPsActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpListActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.DefaultTemplateDialogFragment;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.TemplateDialogFragment;
import com.selviro.ai.ui.dialog.TemplateSelectListener;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.CardRecordViewModel;

import tts.LanguageItem;

import app.databinding.WebBinding;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Type codes 0 to 28, each matching one case in onClick; any other value reaches the default
     * case.
     */
    private static final int KIND_1 = 0;
    private static final int KIND_2 = 1;
    private static final int KIND_3 = 2;
    private static final int KIND_4 = 3;
    private static final int KIND_5 = 4;
    private static final int KIND_6 = 5;
    private static final int KIND_7 = 6;
    private static final int KIND_8 = 7;
    private static final int KIND_9 = 8;
    private static final int KIND_10 = 9;
    private static final int KIND_11 = 10;
    private static final int KIND_12 = 11;
    private static final int KIND_13 = 12;
    private static final int KIND_14 = 13;
    private static final int KIND_15 = 14;
    private static final int KIND_16 = 15;
    private static final int KIND_17 = 16;
    private static final int KIND_18 = 17;
    private static final int KIND_19 = 18;
    private static final int KIND_20 = 19;
    private static final int KIND_21 = 20;
    private static final int KIND_22 = 21;
    private static final int KIND_23 = 22;
    private static final int KIND_24 = 23;
    private static final int KIND_25 = 24;
    private static final int KIND_26 = 25;
    private static final int KIND_27 = 26;
    private static final int KIND_28 = 27;
    private static final int KIND_29 = 28;

    /**
     * Selects the switch branch in onClick and is fixed for the listener's lifetime.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match what that type's case
     * casts to.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Constructor for adapter targets; the extra argument is not stored, so only the adapter and
     * the type affect onClick.
     */
    public ClickHandler(RecyclerView.Adapter target, Object extra, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case KIND_1: {
                // Type 0 stops the floating-window service from one of its own views.
                CallTransFloatWindowService service = (CallTransFloatWindowService) target;
                service.stopSelf();
                break;
            }

            case KIND_2: {
                // Types 1, 2, 3, 5, 6, 7, 8 and 10 only finish the activity they were given.
                AuthDeviceListActivity activity = (AuthDeviceListActivity) target;
                activity.finish();
                break;
            }

            case KIND_3: {
                CallRecordActivity activity = (CallRecordActivity) target;
                activity.finish();
                break;
            }

            case KIND_4: {
                CallTransInfoListActivity activity = (CallTransInfoListActivity) target;
                activity.finish();
                break;
            }

            case KIND_5: {
                CardRecordActivity activity = (CardRecordActivity) target;
                // The view model may be null, so the call on it is guarded; the activity finishes
                // in both cases.
                CardRecordViewModel cardRecordViewModel = activity.viewModel;
                if (cardRecordViewModel != null) {
                    cardRecordViewModel.hasPendingWork();
                }
                activity.finish();
                break;
            }

            case KIND_6: {
                CardRecordListActivity activity = (CardRecordListActivity) target;
                activity.finish();
                break;
            }

            case KIND_7: {
                FeedbackActivity activity = (FeedbackActivity) target;
                activity.finish();
                break;
            }

            case KIND_8: {
                LogFileActivity activity = (LogFileActivity) target;
                activity.finish();
                break;
            }

            case KIND_9: {
                QhPsActivity activity = (QhPsActivity) target;
                activity.finish();
                break;
            }

            case KIND_10: {
                RecordActivity activity = (RecordActivity) target;
                // While the record controller is active, the activity stays open and a loading
                // dialog is shown instead.
                if (activity.recordViewModel.controller.isActive()) {
                    activity.showLoadingDialog();
                    return;
                }
                activity.finish();
                break;
            }

            case KIND_11: {
                SimulInterpListActivity activity = (SimulInterpListActivity) target;
                activity.finish();
                break;
            }

            case KIND_12: {
                WebActivity activity = (WebActivity) target;
                // Back steps through the web history first; the activity finishes only when there
                // is no page to go back to.
                if (((WebBinding) activity.binding).webView.canGoBack()) {
                    ((WebBinding) activity.binding).webView.goBack();
                    return;
                }
                activity.finish();
                break;
            }

            case KIND_13: {
                WebMsUsagePayActivity activity = (WebMsUsagePayActivity) target;
                // Works like type 11, but also finishes while isFirstLoad is set, even when
                // history exists.
                if (((WebBinding) activity.binding).webView.canGoBack()
                        && !activity.isFirstLoad) {
                    ((WebBinding) activity.binding).webView.goBack();
                    return;
                }
                activity.finish();
                break;
            }

            // Types 13 to 18 pass the clicked view to the own cancel or back handler of the dialog
            // or title bar.
            case KIND_14:
                ((CodePickerDialogFragment) target).dismissDialog(v);
                break;

            case KIND_15:
                DatePickerDialogFragment.onCancelClick((DatePickerDialogFragment) target, v);
                break;

            case KIND_16:
                EditDialogFragment.onCancelClick((EditDialogFragment) target, v);
                break;

            case KIND_17:
                ((PickerDialogFragment) target).dismissOnCancel(v);
                break;

            case KIND_18:
                ((TimePickerDialogFragment) target).onCancelClick(v);
                break;

            case KIND_19:
                SSTitleBar.onBackClick((SSTitleBar) target, v);
                break;

            case KIND_20: {
                x_2 picker = (x_2) target;
                picker.D.setEnabled(picker.g().a0());
                picker.B.toggle();
                // Flips q between 0 and 1: a value of 1 becomes 0, and any other value becomes 1.
                picker.q = picker.q == 1 ? 0 : 1;
                picker.k(picker.B);
                picker.j();
                break;
            }

            case KIND_21: {
                com.google.android.material.textfield.c_2 textLayout =
                        (com.google.android.material.textfield.c_2) target;
                // The field may be null; when it exists, its text is cleared in place before p()
                // runs.
                EditText editText = textLayout.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textLayout.p();
                }
                break;
            }

            case KIND_22:
                ((com.google.android.material.textfield.i) target).t();
                break;

            case KIND_23: {
                t_2 textInput = (t_2) target;
                TextView editText = textInput.f;
                if (editText != null) {
                    // The caret position is saved before the transformation changes and is
                    // restored afterwards when it is 0 or more.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = textInput.f;
                    // Toggles masking: the password transformation is removed if present and
                    // applied otherwise.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        textInput.f.setTransformationMethod(null);
                    } else {
                        textInput.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        textInput.f.setSelection(selectionEnd);
                    }
                    textInput.p();
                }
                break;
            }

            case KIND_24:
                ((CountryCodeDialogFragment) target).dismiss();
                break;

            case KIND_25: {
                InputDialog inputDialog = (InputDialog) target;
                // Sets confirmed to false before dismissing, then passes onCancel to the listener
                // if one is set.
                inputDialog.confirmed = false;
                inputDialog.dismiss();
                InputCallback listener = inputDialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }

            case KIND_26: {
                TemplateDialogFragment dialog = (TemplateDialogFragment) target;
                TemplateSelectListener listener = dialog.listener;
                if (listener != null) {
                    // The selection is delivered only when both a listener and a selected item
                    // exist; confirmed is set before the callback, and the dialog is dismissed in
                    // every case.
                    TemplateItem selected = dialog.selected;
                    if (selected != null) {
                        dialog.confirmed = true;
                        listener.onTemplateSelected(selected);
                    }
                }
                dialog.dismiss();
                break;
            }

            case KIND_27: {
                DefaultTemplateDialogFragment dialog = (DefaultTemplateDialogFragment) target;
                MediaPlayerListener presenter = dialog.presenter;
                if (presenter != null) {
                    LanguageItem selected = dialog.selected;
                    if (selected != null) {
                        CardRecordSummaryActivity activity = presenter.activity;
                        ResultViewModel listViewModel = activity.viewModel;
                        // Reads the shared value as a String; when TextUtil.isEmpty reports it
                        // empty, nothing happens except the dismiss.
                        String sharedValue = (String) listViewModel.getSharedLiveData().d();

                        if (!TextUtil.isEmpty(sharedValue)) {
                            String text = selected.code;
                            ResultViewModel vm = activity.viewModel;
                            CardRecordSummaryDialogListener summaryListener = new CardRecordSummaryDialogListener(activity);
                            MediaModel model = vm.model2;
                            if (!TextUtil.isEmpty(sharedValue)) {
                                // With no media model, the loading dialog is dismissed if it was
                                // added, and an error message dialog is shown.
                                if (model == null) {
                                    ProgressDialogFragment loadingDialog = activity.loadingDialog;
                                    if (loadingDialog.isAdded()) {
                                        loadingDialog.dismiss();
                                    }
                                    CardRecordSummaryActivity.showMessageDialog(
                                            activity, false, "转写服务未初始化"
                                    );
                                } else {
                                    // Otherwise, the chosen code is stored on the view model, the
                                    // model's results are routed through a CallbackRouter built
                                    // with code 21 to the summary listener, and the model receives
                                    // the shared value and the new code.
                                    vm.language = text;
                                    model.setModelCallback(new CallbackRouter(21, summaryListener));
                                    model.setLanguage(sharedValue, text);
                                }
                            }
                        }
                    }
                }
                // The dialog is dismissed whether or not a language change began.
                dialog.dismiss();
                break;
            }

            case KIND_28: {
                ImageUnderstandingAdapter adapter = (ImageUnderstandingAdapter) target;
                // When a listener is set, its target is treated as the image-understanding
                // activity, and playback is stopped through that activity's view model.
                CallbackDispatcher listener = adapter.listener;
                if (listener != null) {
                    AIImageUnderstandingActivity activity =
                            (AIImageUnderstandingActivity) listener.target;
                    activity.viewModel.stopPlay(null);
                }
                break;
            }

            case KIND_29: {
                ((ChatAdapter) target).getClass();
                break;
            }

            default: {
                // The payload must be a ChatItemCallback or null; when present, it receives
                // onStop.
                MultiTypeListAdapter multiAdapter = (MultiTypeListAdapter) target;
                ChatItemCallback chatItemCallback = (ChatItemCallback) multiAdapter.payload;
                if (chatItemCallback != null) {
                    chatItemCallback.onStop();
                }
                break;
            }
        }
    }
}
