/*
 * Shares a file through the system chooser. shareFileAsync queues the file preparation on one
 * background thread, and the launch then runs on the main thread through mainHandler. shareFile
 * wraps the file in a FileProvider content URI that receivers may read, and copyFile streams bytes
 * for the copy step.
 */
package app.audio;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述:  分享工具类
 */
public abstract class ShareUtil {

    /**
     * A single background thread, so queued share preparations run one at a time in order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 分享文件
     *
     * @param context     上下文
     * @param callback    分享结果回调
     * @param picturePath 文件路径
     * @param mimeType    MIME类型
     * @param shareType   分享标题
     */
    public static void shareFileAsync(
            Context context, ShareCallback callback, String picturePath, String mimeType,
            String shareType
    ) {
        executor.execute(new ShareTask(context, callback, picturePath, mimeType, shareType));
    }

    public static void shareFile(Context context, File imagePath, String mimeType, String shareType) {
        // The authority must match a FileProvider declared as package name plus ".provider";
        // getUriForFile throws IllegalArgumentException for files outside that provider's
        // configured paths.
        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imagePath);

        LogUtil.logDebug("ShareUtils", "share file uri: " + imagePath.getAbsolutePath());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // ClipData carries the read grant through the chooser to the chosen app, together with the
        // flags below.
        shareIntent.setClipData(ClipData.newRawUri("File Path", imageUri));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(shareIntent, shareType);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(chooser);
    }

    public static void copyFile(File source, File dest) throws IOException {
        // Both streams are closed even when a read or write fails; an existing dest file is
        // overwritten from the start.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1 at end of file.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

}
