/*
 * Reads and writes earphone key assignments over a byte-level command channel taken from
 * DeviceManager. setUiInfoListener stores the listener and registers handlers so that device-info
 * replies and notifications carrying key data both reach dealUIInfo. dealUIInfo turns the raw
 * key-to-function map into a UiInfo for the listener. getUiInfo only sends the query and its
 * answer returns through those handlers, so the listener must be set first. setUi and resetUi send
 * key requests and re-query when each completes, and onClean removes the handlers again.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.constant.protocol.ab.BTUiAction;
import com.dalravik.shesheng.constant.protocol.ab.BTUiFunction;
import com.dalravik.shesheng.data.KeySettingsData;
import com.dalravik.shesheng.data.UiInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.payloadhandler.KeyPayloadHandler;
import com.galvozo.devicemanager.cmd.payloadhandler.TlvResponsePayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.KeyRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.picture.LogUtils;

public class KeySettingModelImplAB implements KeySettingModel {

    private static final String TAG = "KeySettingModelImplAB";
    /**
     * Receives each UiInfo built by dealUIInfo; only setUiInfoListener assigns it, and onClean
     * leaves it in place.
     */
    private KeySettingModel.IDataListener<UiInfo> uiInfoListener;

    @Override
    public void getUiInfo() {
        DeviceCommManager manager = DeviceManager.getInstance().getDeviceCommManager();
        // With no comm manager the query is dropped silently and the listener gets no result.
        if (manager == null) {
            return;
        }
        //获取按键设置
        manager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireKeySettings());
    }

    @Override
    public void onClean() {
        DeviceCommManager manager = DeviceManager.getInstance().getDeviceCommManager();
        if (manager == null) {
            return;
        }
        // Removes the three registrations made in setUiInfoListener using the same ids; calling
        // setUiInfoListener again registers them anew.
        manager.unregisterResponseCallable((byte) 34);
        manager.unregisterDeviceInfoCallback((byte) 5);
        manager.unregisterNotificationCallback((byte) 5);
    }

    @Override
    public void resetUi() {
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product == null) return;

        List<UiAction> UiActions = product.getUiActions();
        List<UiFunction> UiFunctions = product.getUiFunction();

        // The product's default layout is filtered so that only entries whose action and function
        // both appear in the product's supported lists are sent.
        List<KeySettingsData> originUi = product.getResetUi();
        List<KeySettingsData> currentUi = new ArrayList<>();
        for (KeySettingsData data : originUi) {
            if (UiActions.contains(data.getUiAction()) && UiFunctions.contains(data.getUiFunction())) {
                currentUi.add(data);
            }
        }
        // One request goes out per kept entry, and each completion triggers its own getUiInfo, so
        // the listener may receive several updates in a row.
        for (KeySettingsData data : currentUi) {
            setUi(data.getDeviceSide(), data.getUiAction(), data.getUiFunction());
        }
    }

    @Override
    public void setUi(DeviceSide deviceSide, UiAction UiAction, UiFunction UiFunction) {
        DeviceCommManager manager = DeviceManager.getInstance().getDeviceCommManager();
        if (manager == null) {
            return;
        }
        // Product may be null here; then none of the product comparisons below match, and the
        // plain left or right constants are used.
        Product product = DeviceManager.getInstance().getCurrentProduct();
        // Stays NONE when the side is neither LEFT nor RIGHT or the action has no case below, and
        // NONE is still sent in the request.
        BTUiAction btUiAction = BTUiAction.NONE;
        if (deviceSide == DeviceSide.LEFT) {
            switch (UiAction) {
                case CLICK:
                    btUiAction = BTUiAction.LEFT_CLICK;
                    break;
                case DOUBLE_CLICK:
                    btUiAction = BTUiAction.LEFT_DOUBLE_CLICK;
                    break;
                case TRIPLE_HIT:
                    btUiAction = BTUiAction.LEFT_TRIPLE_HIT;
                    break;
                case LONG_PRESS:
                    btUiAction = BTUiAction.LEFT_LONG_PRESS;
                    break;
                case FOUR_HIT:
                    // For XIAO_YOU, XIAO_MENG_PRO and XIAO_YOU_PRO the four-hit setting is written
                    // into the long-press slot; dealUIInfo reverses this when reading back.
                    if (product == Product.XIAO_YOU || product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        //四击对应长按
                        btUiAction = BTUiAction.LEFT_LONG_PRESS;
                    } else {
                        btUiAction = BTUiAction.LEFT_FOUR_HIT;
                    }
                    break;
                case FIVE_HIT:
                    // Only XIAO_MENG_PRO and XIAO_YOU_PRO shift five-hit down into the four-hit
                    // slot; XIAO_YOU keeps the plain five-hit slot.
                    if (product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        //五击对应四击
                        btUiAction = BTUiAction.LEFT_FOUR_HIT;
                    } else {
                        btUiAction = BTUiAction.LEFT_FIVE_HIT;
                    }
                    break;
                default:
                    break;
            }
        } else if (deviceSide == DeviceSide.RIGHT) {
            switch (UiAction) {
                case CLICK:
                    btUiAction = BTUiAction.RIGHT_CLICK;
                    break;
                case DOUBLE_CLICK:
                    btUiAction = BTUiAction.RIGHT_DOUBLE_CLICK;
                    break;
                case TRIPLE_HIT:
                    btUiAction = BTUiAction.RIGHT_TRIPLE_HIT;
                    break;
                case LONG_PRESS:
                    btUiAction = BTUiAction.RIGHT_LONG_PRESS;
                    break;
                case FOUR_HIT:
                    // Same product remapping as the left side, so both earbuds store these
                    // gestures in the same slots.
                    if (product == Product.XIAO_YOU || product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        //四击对应长按
                        btUiAction = BTUiAction.RIGHT_LONG_PRESS;
                    } else {
                        btUiAction = BTUiAction.RIGHT_FOUR_HIT;
                    }
                    break;
                case FIVE_HIT:
                    if (product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        //五击对应四击
                        btUiAction = BTUiAction.RIGHT_FOUR_HIT;
                    } else {
                        btUiAction = BTUiAction.RIGHT_FIVE_HIT;
                    }
                    break;
                default:
                    break;
            }
        }
        // The generic function is converted to the device enum, and both enum values are narrowed
        // to a byte for the request.
        BTUiFunction btUiFunction = BTUiFunction.transformBT(UiFunction);
        LogUtils.debug(TAG, "btUiAction = " + btUiAction + " btUiFunction = " + btUiFunction);
        manager.sendRequest(new KeyRequest(
                (byte) btUiAction.getValue(),
                (byte) btUiFunction.getValue()
        ), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                // Re-reads the whole key layout after each write so the listener sees what the
                // device reports; a timeout does nothing, leaving the UI unrefreshed.
                getUiInfo();
            }

            @Override
            public void onTimeout(Request request) {

            }
        });
    }

    @Override
    public void setUiInfoListener(IDataListener<UiInfo> uiInfoListener) {
        // Stored before the manager check, so the listener is kept even without a manager, but
        // then no handlers are registered and no data reaches it until this is called again.
        this.uiInfoListener = uiInfoListener;
        DeviceCommManager manager = DeviceManager.getInstance().getDeviceCommManager();
        if (manager == null) {
            return;
        }
        // Registers a response handler for id 34 and key-data handlers for id 5, both as a
        // device-info reply and as a notification, so both paths feed dealUIInfo.
        manager.registerResponseCallable((byte) 34, TlvResponsePayloadHandler.class);
        manager.registerDeviceInfoCallback((byte) 5, KeyPayloadHandler.class, keyMap -> dealUIInfo(keyMap));
        manager.registerNotificationCallback((byte) 5, KeyPayloadHandler.class, keyMap -> dealUIInfo(keyMap));
    }

    /**
     * Builds a new UiInfo from a map of device key id to device function value; only slots present
     * in the map are set by this method.
     */
    void dealUIInfo(Map<Integer, Integer> info) {
        // A null or empty map produces no callback at all.
        if (info == null || info.isEmpty()) return;
        LogUtils.debug(TAG, info.toString());
        UiInfo uiInfo = new UiInfo();
        //获取当前连接上的耳机型号
        Product product = DeviceManager.getInstance().getCurrentProduct();
        // Without a current product nothing is delivered, since the supported lists and the slot
        // remapping below depend on it.
        if (product == null) return;
        uiInfo.setUiActionList(product.getUiActions());
        uiInfo.setUiFunctionList(product.getUiFunction());

        for (Integer key : info.keySet()) {
            Integer value = info.get(key);
            // A null key or value ends the whole method, so no UiInfo is delivered for that map,
            // even for entries already read.
            if (key == null || value == null) return;
            switch (key) {
                case 0x01: //左单击
                    // Each value is turned into the device function enum by number, then converted
                    // to the generic function.
                    uiInfo.setLeftOneClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x02: //右单击
                    uiInfo.setRightOneClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x03: //左双击
                    uiInfo.setLeftTwoClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x04: //右双击
                    uiInfo.setRightTwoClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x05: //左三击
                    uiInfo.setLeftThreeClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x06: //右三击
                    uiInfo.setRightThreeClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x07: //左长按
                    // Mirrors setUi: for these three products the long-press slot holds the
                    // four-hit setting, so it is reported as four-click and left long press stays
                    // unset.
                    if (product == Product.XIAO_YOU || product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        uiInfo.setLeftFourClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    } else {
                        uiInfo.setLeftLongClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    }
                    break;
                case 0x08: //右长按
                    if (product == Product.XIAO_YOU || product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        uiInfo.setRightFourClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    } else {
                        uiInfo.setRightLongClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    }
                    break;
                case 0x09:
                    // Mirrors setUi's five-hit shift: for XIAO_MENG_PRO and XIAO_YOU_PRO this slot
                    // carries the five-hit setting, for other products the four-hit one.
                    if (product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        uiInfo.setLeftFiveClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    } else {
                        uiInfo.setLeftFourClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    }
                    break;
                case 0x0A:
                    if (product == Product.XIAO_MENG_PRO || product == Product.XIAO_YOU_PRO) {
                        uiInfo.setRightFiveClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    } else {
                        uiInfo.setRightFourClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    }
                    break;
                // 0x0B and 0x0C set five-click for every product, so for XIAO_MENG_PRO and
                // XIAO_YOU_PRO a map holding both 0x09 and 0x0B keeps whichever is iterated last.
                case 0x0B: //左5击
                    uiInfo.setLeftFiveClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                case 0x0C:
                    uiInfo.setRightFiveClickFunction(BTUiFunction.transformCommon(BTUiFunction.valueOf(value)));
                    break;
                default:
                    break;
            }
        }
        // The null check covers a listener cleared by passing null to setUiInfoListener.
        if (uiInfoListener != null)
            uiInfoListener.onResult(uiInfo);
    }
}
