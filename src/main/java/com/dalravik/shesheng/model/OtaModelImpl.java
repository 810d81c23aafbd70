/*
 * Upgrades earphone firmware from a cloud-hosted file. getCloudUpgradeInfo asks the API for the
 * current product's firmware data, stores the URL, version and description in otaInfo, and reports
 * the version to the callback set by setUpgradableVersionName. startOta depends on that stored
 * data. It downloads the file, passes the response to AsyncTask2 on a new thread, and once the
 * file is ready configures and starts OtaManager. getVersionName reads the installed version from
 * the device status, and onClean releases the OtaManager.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.constant.Product;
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

import camera.AsyncTask2;
import camera.DownloadListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.picture.AppHolder;
import app.picture.LogUtils;
import app.picture.StringUtils;

public class OtaModelImpl implements OtaModel {
    private static final String TAG = OtaModelImpl.class.getSimpleName();
    private OtaModel.IDataCallBack<String> cloudVersionCallBack;
    /**
     * Shared state: filled by getCloudUpgradeInfo and read by startOta, so it holds nothing usable
     * until a cloud reply has succeeded.
     */
    private final OtaInfo otaInfo = new OtaInfo();
    private final RCSPController controller = RCSPController.getInstance();
    private final OtaManager otaManager = new OtaManager(AppHolder.app);

    @Override
    public void startOta(IUpgradeCallback otaCallBack) {
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product == null) {
            // Failures go to the caller's callback instead of exceptions; code 0 marks a missing
            // product, 20484 the file and download errors below.
            otaCallBack.onError(new BaseError(0, "product is null"));
            return;
        }
        String upgradableVersion = otaInfo.getUpgradableVersion();
        String url = otaInfo.getFirmwareFileUrl();
        // Fails when no cloud reply has succeeded yet or the cloud did not list exactly one
        // firmware file, since the URL is then null.
        if (StringUtils.isNullOrEmpty(upgradableVersion) || StringUtils.isNullOrEmpty(url)) {
            otaCallBack.onError(new BaseError(20484, "file path is null"));
            return;
        }
        // For example, product name "X", id 12 and version "1.0.3" give
        // "firmware_upgrade_X_12_1.0.3".
        final String name = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%d_%s",
                product.getProductName(), product.getProductId(), upgradableVersion);
        YinpageApi.create().downloadFile(url).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                LogUtils.debug(TAG, "downloadUpgradeFile code = " + response.code());
                // HTTP error statuses are reported the same way as network failures.
                if (!response.isSuccessful()) {
                    otaCallBack.onError(new BaseError(20484, "download file error"));
                    return;
                }
                // The response and file name go to AsyncTask2 on a separate thread; its start and
                // progress events are ignored.
                new Thread(new AsyncTask2(0, name, new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFinish(File file) {
                        // The file path must be configured before startOTA runs, which receives
                        // the caller's callback for the upgrade itself.
                        otaManager.configureOTA(file.getPath());
                        otaManager.startOTA(otaCallBack);
                    }

                    public void onFailure() {
                        otaCallBack.onError(new BaseError(20484, "download file error"));
                    }
                }, response)).start();
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                otaCallBack.onError(new BaseError(20484, "download file error"));
            }
        });
    }

    @Override
    public void cancelOta() {
        otaManager.cancelOTA();
    }

    @Override
    public String getVersionName() {
        String versionName = DeviceStatusManager.getInstance().getDeviceInfo(controller.getUsingDevice()).getVersionName();
        LogUtils.debug(TAG, "getFirmwareVersion = " + versionName);
        // Drops everything up to and including the first dot: "V1.2.3" gives "2.3"; with no dot
        // indexOf is -1 and the whole string is returned.
        if (versionName == null) return "";
        int index = versionName.indexOf(".");
        return versionName.substring(index + 1);
    }

    @Override
    public void getCloudUpgradeInfo() {
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product == null) {
            return;
        }
        YinpageApi.create().getProductInfo(String.valueOf(product.getProductId())).enqueue(new Callback<ProductInfoResponse>() {
            @Override
            public void onResponse(Call<ProductInfoResponse> call, Response<ProductInfoResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                ProductInfoResponse resData = response.body();
                // A missing body or non-zero error code leaves otaInfo untouched and calls no
                // callback.
                if (resData == null || resData.getErrorCode() != 0) {
                    return;
                }

                LogUtils.debug(TAG, "getProductInfo " + resData);
                ProductInfo data = resData.getData();
                List<FirmwareFile> fileList = data.getFirmwareList();
                String firmwareFileUrl = null;
                // Only a single-file list sets the URL; zero or several files store null, which
                // makes a later startOta fail.
                if (fileList != null && fileList.size() == 1) {
                    firmwareFileUrl = fileList.get(0).getUrl();
                }
                // All three fields are overwritten on each successful reply, so an earlier URL is
                // replaced even by null.
                otaInfo.setFirmwareFileUrl(firmwareFileUrl);
                otaInfo.setUpgradableVersion(data.getFirmwareVersion());
                otaInfo.setFirmwareUpgradeDesc(data.getFirmwareUpdateDesc());
                // The version is stored even when no callback is set, so startOta can still use
                // it.
                if (cloudVersionCallBack != null) {
                    cloudVersionCallBack.onResult(otaInfo.getUpgradableVersion());
                }
            }

            @Override
            public void onFailure(Call<ProductInfoResponse> call, Throwable t) {
                // Network failures are only logged; the version callback is not called.
                LogUtils.debug(TAG, "getProductInfo error = " + t);
            }
        });
    }

    @Override
    public void setUpgradableVersionName(OtaModel.IDataCallBack<String> cloudVersionCallBack) {
        this.cloudVersionCallBack = cloudVersionCallBack;
    }

    @Override
    public void onClean() {
        otaManager.release();
    }
}
