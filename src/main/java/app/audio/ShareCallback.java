package app.audio;

/**
 * Results of ShareUtil.shareFileAsync, delivered by ShareTask through the main-looper handler.
 */
public interface ShareCallback {
    /**
     * 分享成功回调
     */
    void onSuccess();

    /**
     * 分享失败回调
     *
     * @param errorMessage 错误信息
     */
    void onError(String errorMessage);
}
