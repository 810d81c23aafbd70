/*
 * Sends EQ settings to the device in use as RCSP custom commands and reports the device's EQ back
 * to one listener, while custom curves are stored per device MAC in a Room database. The
 * constructor starts a private handler thread and queues the database opening as its first task,
 * so every later query or save posted to the same looper finds the database open. Readings arrive
 * through eqCallback, which fills the single shared CommonEqInfo and hands it to the listener. A
 * successful setEq triggers getEqInfo, so the listener sees what the device accepted. onClean
 * detaches the listener and callback and stops the thread, so it belongs last.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.room.Room;

import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.EqConstant;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.database.AppDatabase;
import com.dalravik.shesheng.database.entity.EqInfoEntity;
import com.dalravik.shesheng.manager.DeferredTask;
import com.dalravik.shesheng.manager.DeviceManager;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.ArrayList;
import java.util.List;

import app.picture.AppHolder;
import app.picture.MacAddressUtils;

/**
 * EQ of a JL device: the EQ is sent as an RCSP custom command [0x20, mode, gain per band]; the
 * device's EQ is read through the SDK (onEqChange) and reported to the listener, also once the
 * device accepts a new one. Custom curves are saved per device in eq_info on a private handler
 * thread, as EqModelImpl does.
 */
public class EqModelJLImpl implements EqModel {

    public static final String TAG = "EqModelJLImpl";
    /**
     * First byte of every EQ command payload built in setEq.
     */
    private static final byte CMD_EQ = 0x20;
    /**
     * One instance is reused for every reading, so the listener always receives this same object,
     * overwritten by the next onEqChange.
     */
    private final CommonEqInfo mCommonEqInfo = new CommonEqInfo();
    private final RCSPController controller = RCSPController.getInstance();
    private final HandlerThread handlerThread = new HandlerThread(TAG);
    private final Handler handler;
    private AppDatabase database;
    private IDataListener<CommonEqInfo> eqInfoListener;
    private final BTRcspEventCallback eqCallback = new BTRcspEventCallback() {
        @Override
        public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
            // Copies the device's per-band values into floats. The mode becomes both the index and
            // the preset, and the frequencies are always the defaults.
            float[] gain = new float[eqInfo.getValue().length];
            for (int i = 0; i < gain.length; i++) gain[i] = eqInfo.getValue()[i];
            mCommonEqInfo.setIndex(eqInfo.getMode());
            mCommonEqInfo.setEqPreset(EqPreset.valueOf(eqInfo.getMode()));
            mCommonEqInfo.setFreq(EqConstant.DEFAULT_FREQ);
            mCommonEqInfo.setGain(gain);
            notifyEqInfo();
        }
    };

    public EqModelJLImpl() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Posted before anything else, and the looper runs posts in order, so the database is open
        // before any queued query or save runs.
        handler.post(() -> runPosted(this));
        // Registered here and removed in onClean; until then every EQ change the SDK reports
        // reaches notifyEqInfo.
        controller.addBTRcspEventCallback(eqCallback);
    }

    /** Opens the database on the handler thread (also DispatchTask's default kind). */
    public static void runPosted(EqModelJLImpl model) {
        model.database = Room.databaseBuilder(AppHolder.app, AppDatabase.class, "app_database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .build();
    }

    /**
     * Must run on the handler thread after runPosted. A missing row for this device and index goes
     * to onFail instead of returning null.
     */
    public static void queryEqInfo(EqModelJLImpl model, String deviceTag, int customEqIndex, IEqInfoEntityCallback callback) {
        EqInfoEntity eqInfo = model.database.eqInfoDao().getEqInfo(deviceTag, customEqIndex);
        if (eqInfo != null) {
            callback.onResult(eqInfo);
        } else {
            callback.onFail();
        }
    }

    /**
     * Stores one custom curve keyed by device tag and index and named after the index, so index 2
     * gets the name "2". The arrays are boxed into lists element by element.
     */
    public static void persistEqData(EqModelJLImpl model, String deviceTag, int customEqIndex, int[] frequency, float[] gain) {
        EqInfoEntity entity = new EqInfoEntity();
        entity.setDeviceTag(deviceTag);
        entity.setCustomIndex(customEqIndex);
        entity.setName(String.valueOf(customEqIndex));
        entity.setCustom(true);
        List<Integer> freq = new ArrayList<>();
        for (int f : frequency) freq.add(f);
        entity.setFreq(freq);
        List<Float> gains = new ArrayList<>();
        for (float g : gain) gains.add(g);
        entity.setGain(gains);
        model.database.eqInfoDao().addEqInfo(entity);
    }

    @Override
    public void getEqInfo() {
        // Passes no callback, so the reply reaches the listener only through eqCallback.
        controller.getEqInfo(controller.getUsingDevice(), null);
    }

    @Override
    public void setEqInfoListener(IDataListener<CommonEqInfo> dataListener) {
        eqInfoListener = dataListener;
    }

    @Override
    public void setEqPreset(EqPreset eqPreset) {
        setEq(eqPreset.getIndex(), EqConstant.DEFAULT_FREQ, eqPreset.getGain());
    }

    @Override
    public void setEq(int index, int[] frequency, float[] gain) {
        BluetoothDevice device = controller.getUsingDevice();
        // With no device in use the call does nothing and no re-read follows.
        if (device == null) return;
        // The payload is two header bytes plus one byte per band. Only the band count of frequency
        // is used; the frequencies themselves are not sent. Example: index 3 with gains {2.4,
        // -1.6} gives {0x20, 3, 2, -2}, since Math.round(-1.6f) is -2.
        byte[] data = new byte[frequency.length + 2];
        data[0] = CMD_EQ;
        data[1] = (byte) index;
        for (int i = 0; i < frequency.length; i++) data[i + 2] = (byte) Math.round(gain[i]);
        CommandBase command = CommandBuilder.buildCustomCmd(data);
        controller.sendRcspCommand(device, command, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice bluetoothDevice, CommandBase response) {
                // Only status 0 re-reads the EQ; other statuses and errors leave the listener
                // untouched.
                if (response.getStatus() == 0) getEqInfo();
            }

            @Override
            public void onErrCode(BluetoothDevice bluetoothDevice, BaseError error) {
            }
        });
    }

    @Override
    public void setEqCustom(int index) {
        String deviceTag = DeviceManager.getInstance().getCurrentMac();
        // Saved curves are keyed by the current MAC, so without a valid one nothing is read or
        // sent.
        if (!MacAddressUtils.isValid(deviceTag)) return;
        // The lookup is posted to the handler thread, behind the database opening.
        handler.post(new DeferredTask(this, deviceTag, index, new IEqInfoEntityCallback() {
            @Override
            public void onResult(EqInfoEntity eqInfo) {
                // Sends the saved gains for the default bands, taking the first
                // DEFAULT_FREQ.length entries of the saved list; the saved frequencies are not
                // used.
                int n = EqConstant.DEFAULT_FREQ.length;
                float[] gain = new float[n];
                for (int i = 0; i < n; i++) gain[i] = eqInfo.getGain().get(i);
                setEq(index, EqConstant.DEFAULT_FREQ, gain);
            }

            @Override
            public void onFail() {
                // With no saved curve for this device and index, the default gains are sent
                // instead.
                setEq(index, EqConstant.DEFAULT_FREQ, EqConstant.DEFAULT_GAIN);
            }
        }, 0));
    }

    @Override
    public void saveEqData(int customEqIndex, int[] frequency, float[] gain) {
        String deviceTag = DeviceManager.getInstance().getCurrentMac();
        if (!MacAddressUtils.isValid(deviceTag)) return;
        // The write happens later on the handler thread, which reads the caller's arrays then, so
        // changing them before it runs changes what is saved.
        handler.post(() -> persistEqData(this, deviceTag, customEqIndex, frequency, gain));
    }

    @Override
    public void onClean() {
        eqInfoListener = null;
        controller.removeBTRcspEventCallback(eqCallback);
        // The close is queued before quitSafely, so it still runs before the looper stops and does
        // not overlap a query running on that thread.
        handler.post(() -> {
            if (database != null) database.close();
        });
        handlerThread.quitSafely();
    }

    private void notifyEqInfo() {
        // Reads the field once, so an onClean clearing it cannot null it between the check and the
        // call.
        IDataListener<CommonEqInfo> listener = eqInfoListener;
        if (listener != null) listener.onResult(mCommonEqInfo);
    }
}
