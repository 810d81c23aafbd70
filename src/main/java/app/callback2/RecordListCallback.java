/*
 * Serves the record list screen as four callback kinds at once: a LiveData observer, a permission
 * result handler, a language picker callback and an activity result handler. Picking a language
 * either starts RecordActivity with it (mode 2) or stores it in activity.language and opens the
 * system audio picker, asking for storage permission first on older Android versions. The picker's
 * result then reads activity.language back and hands the file and language to the media model.
 * Only onItemSelected looks at mode; the other callbacks act the same for every instance.
 */
package app.callback2;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

import com.selviro.ai.model.MediaModel;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.dialog.ItemSelectedCallback;
import com.selviro.ai.viewmodel.AudioRecordCallback;
import com.selviro.ai.viewmodel.AudioRecordViewModel;

import app.audio.LogUtil;
import app.callbacks.CallbackDispatcher;
import app.util.PermissionRequest;
import app.picture.StringUtils2;
import databinding.RecordListBinding;
import listener.ResultListener;
import result.ResultCallback;
import tts.LanguageItem;

import java.util.List;

/**
 * 【录音列表页】功能回调事件集合。
 */
public final class RecordListCallback implements Observer, ResultCallback, ItemSelectedCallback, ResultListener {

    public final int mode;
    public final RecordListActivity activity;

    public RecordListCallback(RecordListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("audio/*");
            activity.resultLauncher.launch(intent);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK, so cancelled picks are ignored, as are results without data.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri uri = intent.getData();
                final String tag = activity.tag;

                // Relies on the language stored by onItemSelected before the picker opened;
                // without one the import stops here.
                if (StringUtils2.isEmpty(activity.language)) {
                    LogUtil.logError(tag, "importAudioFileLang is null");
                    return;
                }

                // 打印音频信息
                LogUtil.logInfo(tag, "Selected audio URI: " + uri);

                CallbackDispatcher listener = new CallbackDispatcher(28, activity);
                AudioRecordViewModel viewModel = activity.viewModel;
                String language = activity.language;

                // Copies the selected language into the view model and clears earlier recognized
                // data before the new source is set.
                viewModel.sourceId = language;
                viewModel.recognizedData = null;

                MediaModel model = viewModel.model;
                // Sets the source first, then attaches the recognizer callback and a model
                // callback that wraps the dispatcher built above.
                model.setAudioSource(uri, language);
                model.setRecognizerCallback(new AudioRecordCallback(viewModel, 1));
                model.setModelCallback(new ActionSheetListener(19, listener));
            }
        }
    }

    @Override
    public void onItemSelected(LanguageItem item) {
        switch (mode) {
            case 2:
                // A null item or an empty code starts nothing.
                if (item != null) {
                    String code = item.code;
                    if (!StringUtils2.isEmpty(code)) {
                        Intent intent = new Intent(activity, RecordActivity.class);
                        intent.putExtra("lang", code);
                        activity.startActivity(intent);
                    }
                }
                break;

            default:
                if (item != null) {
                    // The code is stored even when empty; onActivityResult checks it after the
                    // pick.
                    activity.language = item.code;
                    // From API 32 upwards the picker launches without asking for
                    // READ_EXTERNAL_STORAGE; below that the permission is requested and a mode 4
                    // instance of this class receives the answer in onPermissionResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("audio/*");
                        activity.resultLauncher.launch(intent);
                    } else {
                        PermissionRequest.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new RecordListCallback(activity, 4));
                    }
                }
                break;

        }
    }

    @Override
    public void onChanged(Object obj) {
        List entityList = (List) obj;

        // An empty list hides the RecyclerView and shows the empty layout; the adapter receives
        // the list either way.
        if (entityList.isEmpty()) {
            ((RecordListBinding) activity.viewBinding).rvRecords.setVisibility(View.INVISIBLE);
            ((RecordListBinding) activity.viewBinding).layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            ((RecordListBinding) activity.viewBinding).rvRecords.setVisibility(View.VISIBLE);
            ((RecordListBinding) activity.viewBinding).layoutEmpty.setVisibility(View.INVISIBLE);
        }

        activity.recordAdapter.submitList(entityList);
    }
}
