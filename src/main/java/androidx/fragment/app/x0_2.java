package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contracts of the screens, told apart by kind:
 * 1-4 the QR-code scan (input: the caller's Intent for the scan screen; result: its
 * "SCAN_RESULT" string, null when cancelled), 5 picking content by MIME type (Uri),
 * 6 picking an image from the photo picker (Uri), 9 starting an activity for its result
 * (ActivityResult).
 */
public final class x0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public x0_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                delegate = new ActivityResultContracts.GetContent();
                break;
            case 6:
                delegate = new ActivityResultContracts.PickVisualMedia();
                break;
            case 9:
                delegate = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                delegate = null;
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (delegate == null) {
            return (Intent) input;
        }
        if (kind == 6 && !(input instanceof PickVisualMediaRequest)) {
            // the screens ask for images only
            input = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
        }
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (delegate != null) {
            return delegate.parseResult(resultCode, intent);
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra("SCAN_RESULT");
    }
}
