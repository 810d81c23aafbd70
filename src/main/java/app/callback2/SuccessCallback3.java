package app.callback2;

/**
 * 成功回调接口
 * 用于通知操作成功完成
 */
public interface SuccessCallback3 {
    /**
     * 操作成功时的回调方法
     * Single no-argument callback; implementers get no result value.
     */
    void onSuccess();
}
