/*
 * Handles throttled clicks on the feedback screen, with type choosing the action: 0 submits the
 * form, 1 picks or previews an attached image, and any other value removes the image by calling
 * FeedbackActivity.setImage with null.
 */
package app.callback2;

import android.content.Intent;
import android.net.Uri;

import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.ImageBrowseActivity;

import app.aiapi.OriginalSoundApi;
import app.audio.ThrottledClickListener;
import app.binding.FeedbackBinding;
import feature.usage.DeviceManager2;

public final class FeedbackTask extends ThrottledClickListener {

    public final int type;
    public final FeedbackActivity activity;
    public FeedbackTask(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (type) {
            case 0:
                String inputText = ((FeedbackBinding) activity.viewBinding).etContent.getText().toString();
                String mobileNumber = ((FeedbackBinding) activity.viewBinding).etContact.getText().toString();

                // The progress dialog is made non-cancelable and shown through a runnable on the
                // UI thread, and only when it is not already added.
                if (!activity.mProgressDialog.isAdded()) {
                    activity.mProgressDialog.setCancelable(false);
                    activity.runOnUiThread(new FeedbackDialogRunnable(activity, 0));
                }

                // Only the content text goes into this request; both the content and the contact
                // text are handed to the DeviceManager2 callback given to enqueue.
                OriginalSoundApi.getService().submitTextReview(inputText).enqueue(new DeviceManager2(3, activity, inputText, mobileNumber));
                break;

            case 1:
                // With no image attached, the system picker opens for any image type; otherwise
                // the attached file is opened in ImageBrowseActivity under the "uri" extra.
                if (activity.imageFile == null) {
                    activity.mImagePickerLauncher.launch("image/*");
                } else {
                    Uri uri = Uri.fromFile(activity.imageFile);
                    Intent intent = new Intent(activity, ImageBrowseActivity.class);
                    intent.putExtra("uri", uri);
                    activity.startActivity(intent);
                }
                break;

            default:
                FeedbackActivity.setImage(activity, null);
                break;

        }
    }
}
