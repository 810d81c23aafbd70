/*
 * Handles the ring-to-find feature by playing or pausing a local sound through the
 * MediaPlayManager singleton and reporting the resulting state to one registered listener. The
 * constructor initialises the player and subscribes to its state events. setDeviceFindRing changes
 * playback and immediately publishes the requested state, while the pause and stop callbacks from
 * the player publish NORMAL. onClean must be called to stop playback and unsubscribe.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.data.DeviceFindInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.manager.MediaPlayManager;

public class DeviceFindModelImpl implements DeviceFindModel, MediaPlayManager.IStateListener {

    private static final String TAG = "DeviceFindModelJLImpl";
    private DeviceFindModel.IDataCallback<DeviceFindInfo> deviceFindInfoCallback;
    private static final int SEARCH_TIMEOUT = 60;

    public DeviceFindModelImpl() {
        MediaPlayManager.getInstance().init();
        MediaPlayManager.getInstance().addStateListener(this);
    }

    @Override
    public void setDeviceFindInfoListener(DeviceFindModel.IDataCallback<DeviceFindInfo> deviceFindInfoCallback) {
        this.deviceFindInfoCallback = deviceFindInfoCallback;
    }

    @Override
    public void getDeviceFindInfo() {
    }

    /**
     * With no current product the method returns without calling the result callback at all.
     */
    @Override
    public void setDeviceFindRing(DeviceSide deviceSide, DeviceFindState searchState, IResultCallback callback) {
        final Product product = DeviceManager.getInstance().getCurrentProduct();
        if (null == product) {
            return;
        }
        // 设置播放铃声
        if(searchState == DeviceFindState.RINGING) {
            MediaPlayManager.getInstance().play(true);
        } else {
            MediaPlayManager.getInstance().pause();
        }
        if(null != callback) {
            callback.onSuccess();
        }
        // 主动通知当前状态
        if(null != deviceFindInfoCallback) {
            // The reported info carries the same state byte twice, so both entries always agree.
            DeviceFindInfo deviceFindInfo = new DeviceFindInfo(new byte[]{(byte)searchState.getValue(),
                    (byte)searchState.getValue()});
            deviceFindInfoCallback.onResult(deviceFindInfo);
        }
    }

    @Override
    public void onClean() {
        // Playback is paused and NORMAL is published while the listener is still registered; only
        // then is the subscription removed and the player stopped.
        setDeviceFindRing(DeviceSide.ALL, DeviceFindState.NORMAL, null);
        MediaPlayManager.getInstance().removeStateListener(this);
        MediaPlayManager.getInstance().stop();
    }

    @Override
    public void onMediaStart() {

    }
    @Override
    public void onMediaStop() {
        // Whatever stops the sound, the listener is told the state has returned to NORMAL.
        if(null != deviceFindInfoCallback) {
            DeviceFindInfo deviceFindInfo = new DeviceFindInfo(new byte[]{(byte)DeviceFindState.NORMAL.getValue(),
                    (byte)DeviceFindState.NORMAL.getValue()});
            deviceFindInfoCallback.onResult(deviceFindInfo);
        }
    }

    @Override
    public void onMediaPause() {
        if(null != deviceFindInfoCallback) {
            DeviceFindInfo deviceFindInfo = new DeviceFindInfo(new byte[]{(byte)DeviceFindState.NORMAL.getValue(),
                    (byte)DeviceFindState.NORMAL.getValue()});
            deviceFindInfoCallback.onResult(deviceFindInfo);
        }
    }
}
