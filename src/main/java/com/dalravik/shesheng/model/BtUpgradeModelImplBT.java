/*
 * Runs firmware over-the-air upgrades for a connected device by combining device state, a web API
 * and an OtaManager. Construction registers OTA callbacks with the device communication manager
 * and, on the main thread, starts observing firmware version and battery power, which fill shared
 * OtaInfo and BatteryInfo objects. getOtaInfo asks the device and the server for version data and
 * pushes the merged OtaInfo to the registered callback. startOta checks preconditions, downloads
 * the firmware, loads it into OtaManager, and OtaManager events are relayed to the caller's
 * IUpgradeListener. onClean undoes the registrations and observers.
 */
package com.dalravik.shesheng.model;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.picture.AppHolder;
import app.picture.LogUtils;
import app.picture.StringUtils;

import camera.DownloadListener;
import camera.AsyncTask2;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.constant.protocol.UpgradeError;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.OtaInfo;
import com.dalravik.shesheng.data.response.FirmwareFile;
import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.data.response.ProductInfoResponse;
import com.dalravik.shesheng.manager.DeviceManager;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.fota.OtaManager;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;
import com.galvozo.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class BtUpgradeModelImplBT implements BtUpgradeModel {

    private static final String TAG = "BtUpgradeModelImpl";
    /**
     * One shared instance: the firmware-version observer writes the current version and the
     * product-info callback writes the upgrade fields, so each notifyOtaInfo hands out the same
     * accumulated object.
     */
    private final OtaInfo otaInfo = new OtaInfo();
    /**
     * Filled only by dealDevicePower; isEnoughPower reads the left and right levels from it.
     */
    private final BatteryInfo batteryInfo = new BatteryInfo();
    private IDataCallback<OtaInfo> otaInfoCallback;
    /**
     * Set by startOta before its precondition checks, so check failures and all later OTA events
     * go to the most recent caller; each event handler skips when it is null.
     */
    private IUpgradeListener upgradeListener;
    /**
     * Method references are created once so onClean can remove the exact same observer instances
     * that observeDeviceState attached.
     */
    private Observer<Integer> firmwareVersionObserver = this::dealFirmwareVersion;
    private Observer<DevicePower> devicePowerObserver = this::dealDevicePower;
    /**
     * Bound to the main looper so observeDeviceState runs on the main thread, which
     * LiveData.observeForever requires.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onClean so an observeDeviceState call still queued on the handler attaches nothing
     * after cleanup.
     */
    private boolean cleaned;

    /**
     * Must stay declared before mOtaManager: field initializers run in text order, so moving it
     * below would pass null into the OtaManager constructor.
     */
    private final OtaManager.EventListener eventListener = new OtaManager.EventListener() {
        @Override
        public void onOtaAllowUpdate(boolean allow) {
            LogUtils.log(TAG, "onOtaAllowUpdate " + allow);
            // When the device allows the update the transfer is started here; a refusal is
            // reported as a generic upgrade error.
            if (allow) {
                mOtaManager.startOTA();
            } else if (upgradeListener != null) {
                upgradeListener.onFail(UpgradeError.UPGRADE_ERROR);
            }
        }

        @Override
        public void onOtaProgress(int progress) {
            LogUtils.log(TAG, "onOtaProgress " + progress);
            if (upgradeListener != null) {
                upgradeListener.onProgress(progress);
            }
        }

        @Override
        public void onOtaError(int code) {
            LogUtils.log(TAG, "onOtaError");
            if (upgradeListener != null) {
                upgradeListener.onFail(UpgradeError.UPGRADE_ERROR);
            }
        }

        @Override
        public void onOtaStart() {
            LogUtils.log(TAG, "onOtaStart");
            if (upgradeListener != null) {
                upgradeListener.onStart();
            }
        }

        // Continue and pause are only logged and are not forwarded to the listener.
        @Override
        public void onOtaContinue() {
            LogUtils.log(TAG, "onOtaContinue");
        }

        @Override
        public void onOtaPause() {
            LogUtils.log(TAG, "onOtaPause");
        }

        @Override
        public void onOtaFinish() {
            LogUtils.log(TAG, "onOtaFinish");
            if (upgradeListener != null) {
                upgradeListener.onSuccess();
            }
        }
    };

    private final DefaultDeviceCommManager mDeviceCommManager = DeviceManager.getInstance().getDeviceCommManager();
    /**
     * Routes OtaManager's outgoing requests through the device communication manager; with no
     * manager the requests are dropped silently.
     */
    private final OtaManager mOtaManager = new OtaManager(new OtaManager.RequestDelegate() {
        @Override
        public void sendRequest(Request request) {
            if (mDeviceCommManager == null) {
                return;
            }
            mDeviceCommManager.sendRequest(request);
        }

        @Override
        public void sendRequest(Request request, DeviceCommManager.RequestCallback callback) {
            if (mDeviceCommManager == null) {
                return;
            }
            mDeviceCommManager.sendRequest(request, callback);
        }
    }, eventListener);

    public BtUpgradeModelImplBT() {
        // Without a communication manager nothing is registered or observed, so firmware version
        // and battery info are never filled.
        if (mDeviceCommManager == null) {
            return;
        }
        final GalvozoDevice galvozoDevice = DeviceManager.getInstance().getGalvozoDevice();
        if (galvozoDevice != null) {
            // Before each retry the device's SPP send interval grows by one, so repeated retries
            // keep widening it; nothing here resets it.
            mOtaManager.setRetryCallback(new OtaManager.RetryCallback() {
                @Override
                public void beforeRetryCallback() {
                    galvozoDevice.setSppSendInterval(galvozoDevice.getSppSendInterval() + 1);
                }
            });
        }
        //注册OTA状态通知的回调
        mDeviceCommManager.registerNotificationCallback((byte) -93, OtaStateNotificationCallable.class, mOtaManager);
        //注册获取OTA信息的回调
        mDeviceCommManager.registerResponseCallable((byte) -96, OtaInfoResponseCallable.class);
        // Posted rather than called directly so observer registration happens on the main thread
        // even when the model is built on another thread.
        handler.post(this::observeDeviceState);
    }

    /**
     * Case values are only updated when the case reports power, so a missing case reading leaves
     * the previous case values in place.
     */
    void dealDevicePower(DevicePower power) {
        LogUtils.log(TAG, "DevicePower " + power);
        if (power != null) {
            batteryInfo.setLeftBattery(power.getLeftSidePower().getPowerLevel());
            batteryInfo.setLeftCharging(power.getLeftSidePower().isCharging());
            batteryInfo.setRightBattery(power.getRightSidePower().getPowerLevel());
            batteryInfo.setRightCharging(power.getRightSidePower().isCharging());
            if (power.getCasePower() != null) {
                batteryInfo.setCaseBattery(power.getCasePower().getPowerLevel());
                batteryInfo.setCaseCharging(power.getCasePower().isCharging());
            }
        }
    }

    /**
     * A null version is ignored and no notification is sent.
     */
    void dealFirmwareVersion(Integer version) {
        LogUtils.log(TAG, "firmware version = " + version);
        if (version == null) {
            return;
        }
        otaInfo.setVersion(parseVersion(version));
        notifyOtaInfo(otaInfo);
    }

    /**
     * Also returns false when the audio service is unavailable, which lets the upgrade proceed.
     */
    private boolean isMusicActive() {
        AudioManager audioManager = (AudioManager) AppHolder.app.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isMusicActive();
    }

    /**
     * Both earbuds must report at least 60 and the case level is not considered; for example left
     * 80 and right 55 fails.
     */
    private boolean isEnoughPower() {
        return batteryInfo.getLeftBattery() >= 60 && batteryInfo.getRightBattery() >= 60;
    }

    /** Runs observeDeviceState for a task posted from outside (DispatchTask). */
    public static void runPosted(BtUpgradeModelImplBT model) {
        model.observeDeviceState();
    }

    private void observeDeviceState() {
        if (cleaned) {
            return;
        }
        mDeviceCommManager.getDeviceFirmwareVersion().observeForever(firmwareVersionObserver);
        mDeviceCommManager.getDevicePower().observeForever(devicePowerObserver);
    }

    /**
     * Without a registered callback the update is not delivered, but it stays stored in otaInfo
     * for startOta to read.
     */
    private void notifyOtaInfo(OtaInfo info) {
        if (otaInfoCallback == null) {
            return;
        }
        otaInfoCallback.onResult(info);
    }

    @Override
    public void getOtaInfo() {
        // Looks up the communication manager again instead of using the field, then sends device
        // info requests with arguments 1 and 2; this method does not wait for their replies.
        DeviceCommManager deviceCommManager = DeviceManager.getInstance().getDeviceCommManager();
        if (deviceCommManager == null) {
            return;
        }
        deviceCommManager.sendRequest(new DeviceInfoRequest((byte) 1));
        deviceCommManager.sendRequest(new DeviceInfoRequest((byte) 2));
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product == null) {
            return;
        }
        // The server lookup is keyed by the product id as a string; transport failures are only
        // logged and HTTP errors or non-zero error codes are ignored, so the callback fires only
        // for a successful reply.
        YinpageApi.create().getProductInfo(String.valueOf(product.getProductId())).enqueue(new Callback<ProductInfoResponse>() {
            @Override
            public void onResponse(Call<ProductInfoResponse> call, Response<ProductInfoResponse> response) {
                if (!response.raw().isSuccessful()) {
                    return;
                }
                ProductInfoResponse body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    LogUtils.log(TAG, "getProductInfo " + body);
                    ProductInfo info = body.getData();
                    String firmwareFileUrl = null;
                    List<FirmwareFile> list = info.getFirmwareList();
                    // The download URL is kept only when exactly one firmware file is listed; zero
                    // or several leave it null, which later makes startOta fail with
                    // UPGRADE_INFO_ERROR.
                    if (list != null && list.size() == 1) {
                        firmwareFileUrl = list.get(0).getUrl();
                    }
                    otaInfo.setFirmwareFileUrl(firmwareFileUrl);
                    otaInfo.setUpgradableVersion(info.getFirmwareVersion());
                    otaInfo.setFirmwareUpgradeDesc(info.getFirmwareUpdateDesc());
                    notifyOtaInfo(otaInfo);
                }
            }

            @Override
            public void onFailure(Call<ProductInfoResponse> call, Throwable t) {
                LogUtils.log(TAG, "getProductInfo error = " + t);
            }
        });
    }

    @Override
    public void startOta(IUpgradeListener listener) {
        // A null listener is ignored with no report, since failures would have nowhere to go.
        if (listener == null) {
            return;
        }
        this.upgradeListener = listener;
        // Checks run in a fixed order and stop at the first failure: product, audio playback,
        // battery, then upgrade info; each failure reports one error and returns.
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product == null) {
            upgradeListener.onFail(UpgradeError.UPGRADE_INFO_ERROR);
            return;
        }
        if (isMusicActive()) {
            upgradeListener.onFail(UpgradeError.IS_PLAYING);
            return;
        }
        if (!isEnoughPower()) {
            upgradeListener.onFail(UpgradeError.LOW_BATTERY);
            return;
        }
        String version = otaInfo.getUpgradableVersion();
        String url = otaInfo.getFirmwareFileUrl();
        // Version and URL come only from an earlier successful getOtaInfo, so calling startOta
        // before that fails here.
        if (StringUtils.isNullOrEmpty(version) || StringUtils.isNullOrEmpty(url)) {
            upgradeListener.onFail(UpgradeError.UPGRADE_INFO_ERROR);
            return;
        }
        // Locale.ENGLISH keeps the %d digits ASCII; for example name X1, id 12 and version 2.0.1
        // give firmware_upgrade_X1_12_2.0.1.
        final String fileName = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%d_%s", product.getProductName(), product.getProductId(), version);
        YinpageApi.create().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.log(TAG, "downloadUpgradeFile code = " + response.raw().code());
                // An HTTP error status is reported as a download failure, as is a network failure
                // in onFailure.
                if (!response.raw().isSuccessful()) {
                    upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
                    return;
                }
                DownloadListener downloadListener = new DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish(File file) {
                        byte[] upgradeData;
                        try {
                            upgradeData = FileUtils.readFile(file.getAbsolutePath());
                        } catch (IOException e) {
                            upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
                            return;
                        }
                        LogUtils.log(TAG, "upgradeData len = " + upgradeData.length);
                        // The whole file is read into memory and handed to OtaManager with the
                        // packet size taken from the link's maximum payload; the transfer itself
                        // begins only when onOtaAllowUpdate reports permission.
                        mOtaManager.setOtaData(upgradeData);
                        mOtaManager.setPacketSize(mDeviceCommManager.getMaxPayloadSize());
                        mOtaManager.prepareToUpdate();
                    }

                    public void onFailure() {
                        upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
                    }
                };
                // The response body is handed to AsyncTask2 on a new thread, which reports back
                // through downloadListener; its onStart and onProgress are empty, so no progress
                // reaches the caller until OTA events arrive.
                new Thread(new AsyncTask2(0, fileName, downloadListener, response)).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
            }
        });
    }

    @Override
    public void cancelOta() {
        // Resets OtaManager only; the stored listener is kept, so later events still reach it.
        mOtaManager.reset();
    }

    @Override
    public void setOtaInfoListener(IDataCallback<OtaInfo> otaInfoCallback) {
        this.otaInfoCallback = otaInfoCallback;
    }

    @Override
    public void onClean() {
        // Set first so a still-queued observeDeviceState does nothing; the removals and
        // unregistrations mirror the constructor's registrations with the same ids.
        cleaned = true;
        if (mDeviceCommManager != null) {
            mDeviceCommManager.getDevicePower().removeObserver(devicePowerObserver);
            mDeviceCommManager.getDeviceFirmwareVersion().removeObserver(firmwareVersionObserver);
            mDeviceCommManager.unregisterResponseCallable((byte) -96);
            mDeviceCommManager.unregisterNotificationCallback((byte) -93);
        }
        mOtaManager.reset();
    }

    @Override
    public boolean isUpgrading() {
        return mOtaManager.isUpdating();
    }

    private String parseVersion(int value) {
        // Takes the low three bytes as three dot-separated numbers, highest byte first; for
        // example 0x010203 gives 1.2.3, and any bits above the low 24 are dropped.
        return ((value >> 16) & 0xFF) + "." + ((value >> 8) & 0xFF) + "." + (value & 0xFF);
    }
}
