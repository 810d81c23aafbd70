// Stand-in for Luban's OnNewCompressListener (the image compressor is not served), used by UserInfoActivity.
package compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
