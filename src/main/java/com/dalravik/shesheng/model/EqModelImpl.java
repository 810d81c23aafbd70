/*
 * Keeps a device's equalizer in step between the app, a connected audio device and a local Room
 * database. Writes go out as EqRequest commands, and each acknowledged write triggers a fresh read
 * of the device's settings. Those settings come back through the observed RemoteEqSetting
 * LiveData, are converted to app preset numbers and gains, and are handed to the registered
 * listener. Custom curves are stored per device MAC address and custom index, and all database
 * work runs on one private handler thread, queued behind the open posted by the constructor.
 */
package com.dalravik.shesheng.model;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.EqConstant;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.database.AppDatabase;
import com.dalravik.shesheng.database.entity.EqInfoEntity;
import com.dalravik.shesheng.manager.DeviceManager;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.EqRequest;
import com.galvozo.devicemanager.models.RemoteEqSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.picture.AppHolder;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;

public class EqModelImpl implements EqModel {

    public static final String TAG = "EqModelImpl";
    /**
     * One object is reused: it is updated and passed to the listener on every device report, so a
     * listener that keeps it will see later changes.
     */
    private final CommonEqInfo mCommonEqInfo = new CommonEqInfo();

    private EqModel.IDataListener<CommonEqInfo> eqInfoListener;
    private final HandlerThread handlerThread = new HandlerThread(TAG);
    /**
     * Tasks posted here run in posting order, so the database open posted in the constructor runs
     * before any later query or write.
     */
    private final Handler handler;
    private AppDatabase database;
    /**
     * Kept as a single instance so onClean removes the exact Observer that setEqInfoListener
     * registered; a fresh method reference would be a different object and would not be removed.
     */
    private final Observer<RemoteEqSetting> dealRemoteEqSetting = this::dealRemoteEqSetting;
    private final DefaultDeviceCommManager deviceCommManager = DeviceManager.getInstance().getDeviceCommManager();

    public EqModelImpl() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Room by default rejects queries on the main thread, so the database is built here and
        // used only from tasks on this thread.
        handler.post(() -> initDatabase(this));
    }

    /**
     * These static forwarders let code outside the class, such as tasks posted to the handler,
     * reach the private instance methods; each one calls straight through on the given model.
     */
    public static void initDatabase(EqModelImpl eqModel) {
        eqModel.openDatabase();
    }

    public static void queryEqInfo(EqModelImpl eqModel, String deviceTag, int customEqIndex,
                                   EqModel.IEqInfoEntityCallback callback) {
        eqModel.queryEqInfo(deviceTag, customEqIndex, callback);
    }

    public static void dispatchRemoteEqSetting(EqModelImpl eqModel, RemoteEqSetting setting) {
        eqModel.dealRemoteEqSetting(setting);
    }

    public static void persistEqData(EqModelImpl eqModel, String deviceTag, int customEqIndex,
                               int[] frequency, float[] gain) {
        eqModel.persistEqData(deviceTag, customEqIndex, frequency, gain);
    }

    @Override
    public void onClean() {
        // The database is closed on the handler thread, after the tasks queued before it. quitSafely
        // still runs tasks already due before stopping the thread.
        if (deviceCommManager != null) {
            deviceCommManager.getDeviceEqSetting().removeObserver(dealRemoteEqSetting);
        }
        handler.post(() -> database.close());
        handlerThread.quitSafely();
    }

    @Override
    public void setEqPreset(EqPreset eqPreset) {
        setEq(eqPreset.getIndex(), EqConstant.DEFAULT_FREQ, eqPreset.getGain());
    }

    @Override
    public void setEq(int index, int[] frequency, float[] gain) {
        // The app numbers these presets 6 and 7 but the device uses modes 32 and 33;
        // dealRemoteEqSetting maps them back, and any other index is sent unchanged.
        if (index == 6) {//预设6对应设备模式32
            index = 32;
        }
        if (index == 7) {//预设7对应设备模式33
            index = 33;
        }
        // gain must have at least frequency.length entries; only the length of frequency is used,
        // and its values are never sent.
        int len = frequency.length;
        float[] limitGain = new float[len];
        for (int i = 0; i < frequency.length; i++) {
            limitGain[i]  = gain[i];
            // For example, a gain of 10 goes out as 7 and -12 as -8, and dealRemoteEqSetting
            // widens those edge values back to 12 and -12.
            if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo){//mi_duo 增益限制在-8~7
                if (gain[i] > 7){
                    limitGain[i] = 7;
                }
                if (gain[i] < -8){
                    limitGain[i] = -8;
                }
            }
        }

        Product productInfo = DeviceManager.getInstance().getCurrentProduct();
        DefaultDeviceCommManager commManager = DeviceManager.getInstance().getDeviceCommManager();
        // Without a manager or a known product nothing is sent and no callback fires.
        if (commManager != null && productInfo != null) {
            byte[] bytesGain = new byte[len];
            for (int i = 0; i < len; i++) {
                // Gains are rounded to whole steps for the byte payload: 2.4 becomes 2, and -2.5
                // becomes -2 because Math.round rounds halves upward.
                bytesGain[i] = (byte) Math.round(limitGain[i]);
            }
            EqRequest eqRequest = new EqRequest((byte) index, bytesGain);
            commManager.sendRequest(eqRequest, new DeviceCommManager.RequestCallback() {
                @Override
                public void onComplete(Request request, Object result) {
                    // Re-reading after an acknowledged write lets the listener see what the device
                    // reports having applied, not just what was requested.
                    getEqInfo();
                }

                @Override
                public void onTimeout(Request request) {

                }
            });
        }

    }

    @Override
    public void setEqCustom(int index) {
        getEqData(index, new EqModel.IEqInfoEntityCallback() {
            @Override
            public void onResult(EqInfoEntity eqInfo) {
                int n = EqConstant.DEFAULT_FREQ.length;
                float[] gain = new float[n];
                for (int i = 0; i < n; i++) {
                    // Reads as many stored gains as there are default frequencies, so the saved
                    // list must hold at least that many.
                    gain[i] = eqInfo.getGain().get(i);
                }
                setEq(index, EqConstant.DEFAULT_FREQ, gain);
            }

            @Override
            public void onFail() {
                // With no saved curve for this index, the default gains are sent instead.
                setEq(index, EqConstant.DEFAULT_FREQ, EqConstant.DEFAULT_GAIN);
            }
        });
    }

    @Override
    public void setEqInfoListener(EqModel.IDataListener<CommonEqInfo> dataListener) {
        eqInfoListener = dataListener;
        // The listener is kept even with no manager, but then no device reports reach it.
        if (deviceCommManager == null) return;
        deviceCommManager.getDeviceEqSetting().observeForever(dealRemoteEqSetting);
    }

    private void dealRemoteEqSetting(RemoteEqSetting setting) {
        LogUtils.log(TAG,"getDeviceEqSetting " + setting);

        if (DeviceManager.getInstance().getCurrentProduct() == null){
            return;
        }
        if (setting != null) {
            byte index = setting.getMode();
            if (index == 32){//设备模式32对应预设6
                index = 6;
            }else if (index == 33){//设备模式33对应预设7
                index = 7;
            }
            mCommonEqInfo.setIndex(index);
            mCommonEqInfo.setEqPreset(EqPreset.valueOf(index));
            mCommonEqInfo.setFreq(EqConstant.DEFAULT_FREQ);

            // The device report must carry at least ten gains; frequencies are not taken from it,
            // and the default frequencies are reported instead.
            float[] gains = new float[10];
            for (int i = 0; i < 10; i++) {
                gains[i] = setting.getGains()[i];
                // Only the exact edge values are widened: 7 reads back as 12 and -8 as -12, while
                // 6 stays 6.
                if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo){//mi_duo 增益边界映射回-12~12
                    if (gains[i] == 7f){
                        gains[i] = 12f;
                    }
                    if (gains[i] == -8f){
                        gains[i] = -12f;
                    }
                }
            }

            mCommonEqInfo.setGain(gains);
            notifyEqInfo(mCommonEqInfo);
            LogUtils.log(TAG, "mEqInfo = " + this + mCommonEqInfo);
        }
    }

    @Override
    public void saveEqData(int customEqIndex, int[] frequency, float[] gain) {
        String deviceTag = DeviceManager.getInstance().getCurrentMac();
        if (!MacAddressUtils.isValid(deviceTag)) {
            return;
        }
        // The arrays are read later on the handler thread and are not copied here, so callers
        // should not change them after this call; an invalid MAC stores nothing.
        handler.post(() -> persistEqData(this, deviceTag, customEqIndex, frequency, gain));
    }

    private void getEqData(int customEqIndex, EqModel.IEqInfoEntityCallback callback) {
        String deviceTag = DeviceManager.getInstance().getCurrentMac();
        if (!MacAddressUtils.isValid(deviceTag)) {
            return;
        }
        // With an invalid MAC the method returns before posting anything, so the callback is not
        // invoked.
        handler.post(new com.dalravik.shesheng.manager.DeferredTask(this, deviceTag, customEqIndex, callback, 1));
    }

    private void queryEqInfo(String deviceTag, int customEqIndex, EqModel.IEqInfoEntityCallback callback) {
        // Needs openDatabase to have run first; the callback runs on the calling thread.
        EqInfoEntity eqInfo = database.eqInfoDao().getEqInfo(deviceTag, customEqIndex);
        if (eqInfo != null) {
            callback.onResult(eqInfo);
        } else {
            callback.onFail();
        }
    }

    @Override
    public void getEqInfo() {
        if (deviceCommManager == null) return;
        // No callback is attached; the updated settings are picked up by the observer registered
        // in setEqInfoListener.
        deviceCommManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireEqSettings());
    }


    private void openDatabase() {
        database = Room.databaseBuilder(AppHolder.app, AppDatabase.class, "app_database")
                .build();
    }

    private void persistEqData(String deviceTag, int customEqIndex, int[] frequency, float[] gain) {
        EqInfoEntity eqInfoEntity = new EqInfoEntity();
        eqInfoEntity.setDeviceTag(deviceTag);
        eqInfoEntity.setCustomIndex(customEqIndex);
        // The record's name is the custom index as text, so index 3 is saved as "3".
        eqInfoEntity.setName(String.valueOf(customEqIndex));
        eqInfoEntity.setFreq(Arrays.stream(frequency).boxed().collect(Collectors.toList()));
        ArrayList<Float> floatArrayList = new ArrayList();
        for (float g : gain) {
            floatArrayList.add(g);
        }
        eqInfoEntity.setGain(floatArrayList);

        database.eqInfoDao().addEqInfo(eqInfoEntity);
    }

    private void notifyEqInfo(CommonEqInfo commonEqInfo) {
        // The field is read once, so a listener cleared between the null check and the call cannot
        // cause a NullPointerException.
        IDataListener<CommonEqInfo> localListener = eqInfoListener;
        if (localListener == null) {
            return;
        }
        localListener.onResult(commonEqInfo);
    }

}
