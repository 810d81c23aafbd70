/*
 * Checks a server for firmware matching the current product, downloads the file and flashes it to
 * the connected Bluetooth device over the RCSP OTA manager. The steps run in a fixed order.
 * getOtaInfo fills the shared otaInfo from a Retrofit product-info request and hands it to the
 * registered info listener. startOta later reads the upgradable version and file URL from that
 * same otaInfo, downloads the file on a separate thread, then passes it to startOTA. startOTA
 * translates the OTA manager's callbacks into the model's upgrade listener events.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.UpgradeError;
import com.dalravik.shesheng.data.OtaInfo;
import com.dalravik.shesheng.data.response.FirmwareFile;
import com.dalravik.shesheng.data.response.ProductInfo;
import com.dalravik.shesheng.data.response.ProductInfoResponse;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.manager.OtaManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.picture.AppHolder;
import app.picture.LogUtils;
import app.picture.StringUtils;
import camera.AsyncTask2;
import camera.DownloadListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BtUpgradeModelImplJL implements BtUpgradeModel {

    public static final String TAG = "BtUpgradeModelJLImpl";

    private final OtaManager otaManager = new OtaManager(AppHolder.app);
    private final RCSPController controller = RCSPController.getInstance();
    private BtUpgradeModel.IDataCallback<OtaInfo> otaInfoCallback;
    /**
     * Shared between the two flows: getOtaInfo writes it and startOta reads it, so startOta fails
     * with UPGRADE_INFO_ERROR until a product-info response has filled in the version and URL.
     */
    private final OtaInfo otaInfo = new OtaInfo();
    private BtUpgradeModel.IUpgradeListener upgradeListener;

    /**
     * Drops everything up to and including the first dot of the device version name, e.g. "1.0.5"
     * becomes "0.5". A name with no dot is returned whole because indexOf gives -1, and a null
     * name becomes "".
     */
    private String getNowFirmwareVersion() {
        String version = DeviceStatusManager.getInstance().
                getDeviceInfo(controller.getUsingDevice()).getVersionName();
        LogUtils.info(TAG, "getFirmwareVersion = " + version);
        return version == null ? "" : version.substring(version.indexOf(".") + 1);
    }

    private void notifyOtaInfo(OtaInfo info) {
        if(null == otaInfoCallback) return;
        otaInfoCallback.onResult(info);
    }

    /**
     * The file path must be configured before startOTA is called. The OTA manager's start, stop,
     * cancel and error events are then mapped onto the caller's listener.
     */
    private void startOTA(File file, BtUpgradeModel.IUpgradeListener callback) {
        otaManager.configureOTA(file.getPath());
        otaManager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                LogUtils.debug(TAG, "onStartOTA");
                callback.onStart();
            }

            @Override
            public void onProgress(int type, float progress) {
                // The OTA library reports a float; Math.round turns, for example, 49.5 into 50
                // before it is passed on as an integer percentage.
                int _progress = Math.round(progress);
                callback.onProgress(_progress);
                LogUtils.debug(TAG, "onProgress " + type + " " + _progress);
            }

            @Override
            public void onStopOTA() {
                LogUtils.debug(TAG, "onStopOTA");
                // The stop event is the only path reported to the listener as success.
                callback.onSuccess();
            }

            @Override
            public void onCancelOTA() {
                LogUtils.debug(TAG, "onCancelOTA");
                // A cancelled upgrade is reported with the same generic error code as a real
                // failure.
                callback.onFail(UpgradeError.UPGRADE_ERROR);
            }

            @Override
            public void onError(BaseError e) {
                LogUtils.debug(TAG, "onError " + e);
                callback.onFail(UpgradeError.UPGRADE_ERROR);
            }

            @Override
            public void onNeedReconnect(String s, boolean b) {

            }
        });
    }

    @Override
    public void cancelOta() {
        otaManager.cancelOTA();
    }

    @Override
    public void getOtaInfo() {
        // 请求获取信息
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (null == product) return;
        // Runs asynchronously; the listener is notified only when the HTTP call succeeds, the body
        // is present and its error code is 0. Every other outcome just logs or returns, and no
        // callback fires.
        YinpageApi.create().getProductInfo(String.valueOf(product.getProductId())).enqueue(new Callback<ProductInfoResponse>() {
            @Override
            public void onResponse(Call<ProductInfoResponse> call, Response<ProductInfoResponse> response) {
                if (response.raw().isSuccessful()) {
                    ProductInfoResponse _productInfo = response.body();
                    if (_productInfo != null && _productInfo.getErrorCode() == 0) {
                        LogUtils.info(TAG, "getProductInfo " + _productInfo);
                        ProductInfo productInfo = _productInfo.getData();
                        List<FirmwareFile> fileList = productInfo.getFirmwareList();
                        // A download URL is kept only when the server lists exactly one firmware
                        // file. Zero files, several files or a null list leave it null, which
                        // later makes startOta reject the upgrade.
                        String fileUrl = (null != fileList && fileList.size() == 1) ? fileList.get(0).getUrl() : null;
                        // The installed version is read from the connected device at response
                        // time, not when the request was sent.
                        otaInfo.setVersion(getNowFirmwareVersion());
                        otaInfo.setFirmwareFileUrl(fileUrl);
                        otaInfo.setUpgradableVersion(productInfo.getFirmwareVersion());
                        otaInfo.setFirmwareUpgradeDesc(productInfo.getFirmwareUpdateDesc());
                        notifyOtaInfo(otaInfo);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductInfoResponse> call, Throwable t) {
                LogUtils.info(TAG, "getProductInfo error = " + t);
            }
        });
    }

    @Override
    public boolean isUpgrading() {
        return otaManager.isOTA();
    }

    @Override
    public void onClean() {
        otaManager.release();
    }

    @Override
    public void setOtaInfoListener(BtUpgradeModel.IDataCallback<OtaInfo> otaInfoCallback) {
        this.otaInfoCallback = otaInfoCallback;
    }

    @Override
    public void startOta(BtUpgradeModel.IUpgradeListener callback) {
        // A null listener ends the call before any state changes.
        if(null == callback) return;
        this.upgradeListener = callback;
        final Product product = DeviceManager.getInstance().getCurrentProduct();
        if (null == product) {
            upgradeListener.onFail(UpgradeError.UPGRADE_INFO_ERROR);
            return;
        }
        final String upgradableVersion = otaInfo.getUpgradableVersion();
        final String url = otaInfo.getFirmwareFileUrl();
        // Both values come from the last successful getOtaInfo response; either one being empty
        // blocks the download.
        if (StringUtils.isNullOrEmpty(upgradableVersion) || StringUtils.isNullOrEmpty(url)) {
            upgradeListener.onFail(UpgradeError.UPGRADE_INFO_ERROR);
            return;
        }
        // Example: product name "Buds", id 12 and upgradable version "1.3" give
        // "firmware_upgrade_Buds_12_1.3".
        final String fileName = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%d_%s",
                product.getProductName(),
                product.getProductId(),
                upgradableVersion);
        // 请求下载OTA文件
        YinpageApi.create().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.info(TAG, "downloadUpgradeFile code = " + response.raw().code());
                // The body is written to disk on a new thread, away from the Retrofit callback
                // thread. Only a finished file goes on to flashing.
                if (response.raw().isSuccessful()) {
                    new Thread(new AsyncTask2(
                            0,
                            fileName, new DownloadListener() {
                        @Override
                        public void onStart() {}
                        @Override
                        public void onProgress(int progress) {}

                        @Override
                        public void onFinish(File file) {
                            LogUtils.info(TAG, "upgradeData len = " + file.length());
                            // Flashing starts from the download thread as soon as the file is
                            // complete.
                            startOTA(file, callback);
                        }

                        public void onFailure() {
                            upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
                        }
                    }, response)).start();
                } else {
                    // A non-2xx HTTP status is reported the same way as a network failure.
                    upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                upgradeListener.onFail(UpgradeError.DOWNLOAD_FILE_ERROR);
            }
        });
    }
}
