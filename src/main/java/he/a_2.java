package he;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * PictureSelector's compress engine under the name the app's pickers implement: a compresses the
 * picked files and answers each through the callback.
 */
public interface a_2 extends CompressFileEngine {
    void a(Context context, ArrayList list, xf.c_2 callback);

    @Override
    default void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        a(context, source, call::onCallback);
    }
}
