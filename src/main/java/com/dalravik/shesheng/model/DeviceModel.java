package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.DeviceInfo;

public interface DeviceModel {

    /** Set the connection status listener */
    void setConnectStatusListener(IDataCallback<Boolean> callback);

    /** Set the battery listener */
    void setBatteryListener(IDataCallback<BatteryInfo> callback);

    /** Set the device name listener */
    void setDeviceNameListener(IDataCallback<String> callback);

    /** Set the device attributes listener */
    void setDeviceInfoListener(IDataCallback<DeviceInfo> callback);

    /** Set the volume listener */
    void setVolumeListener(IDataCallback<Integer> callback);

    /** Set the operating mode listener */
    void setWorkModeListener(IDataCallback<WorkMode> callback);

    /** Set the environment sound mode listener */
    void setAncModeListener(IDataCallback<AncMode> callback);

    /** Set the sport mode listener */
    void setSportModeListener(IDataCallback<SportMode> callback);

    /** Set the play status listener */
    void setPlayStateListener(IDataCallback<Boolean> callback);

    /** Get the current connection status */
    void getConnectStatus();

    /** Battery information is obtained */
    void getBattery();

    /** Obtain the current audio playback status */
    void getPlayState();

    /** Obtaining the volume level value */
    void getVolume();

    /** Obtaining the working mode */
    void getWorkMode();

    /** Get environmental sound mode */
    void getAncMode();

    /** Get sport mode */
    void getSportMode();

    /** Get the device attributes */
    void getDeviceInfo();

    /** Obtaining the Device name */
    void getDeviceName();

    /** clean */
    void onClean();

    /** Whether music is playing */
    boolean isMusicActive();

    /** Whether a call is being made */
    boolean isDeviceCall();

    /** Setting the volume level */
    void setVolume(int volume);

    /** Settings the working mode */
    void setWorkMode(WorkMode workMode);

    /** Set ambient sound mode */
    void setAncMode(AncMode ancMode);

    /** Set sport mode */
    void setSportMode(SportMode sportMode);

    /** Previous song */
    void previousSong();

    /** Next song */
    void nextSong();

    /** Play/pause */
    void playOrPause();



    /**
     * data callback
     */
    interface IDataCallback<T> {
        void onResult(T data);
    }
}
