// Stand-in for com.jieli.jl_bt_ota.thread.ReadFileThread (the earbuds' firmware-update SDK, not served by a registry): reads the firmware file for an update; here its result steps.
package com.jieli.jl_bt_ota.thread;

import com.jieli.jl_bt_ota.model.base.BaseError;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ReadFileThread extends Thread {
    /** Gets the file's bytes, or the error. */
    public interface OnReadFileCallback {
        void onFinish(byte[] data);

        void onError(BaseError error);
    }

    private final String mFilePath;
    private final OnReadFileCallback mCallback;

    public ReadFileThread(String filePath, OnReadFileCallback callback) {
        super("ReadFileThread");
        mFilePath = filePath;
        mCallback = callback;
    }

    @Override
    public void run() {
        try {
            b(this, Files.readAllBytes(new File(mFilePath).toPath()));
        } catch (IOException | RuntimeException e) {
            a(this, new BaseError(0x5004, "read file error: " + e.getMessage()));
        }
    }

    /** Reading failed. */
    public static void a(ReadFileThread thread, BaseError error) {
        if (thread.mCallback != null) {
            thread.mCallback.onError(error);
        }
    }

    /** Reading finished with data. */
    public static void b(ReadFileThread thread, byte[] data) {
        if (thread.mCallback != null) {
            thread.mCallback.onFinish(data);
        }
    }
}
