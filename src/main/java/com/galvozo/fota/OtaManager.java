/*
 * Drives a firmware upgrade as a chain of requests sent through a RequestDelegate, reporting each
 * step to an EventListener. The image, offset, retry count and the updating and paused flags are
 * shared by the request callbacks and the state notification handler. setOtaData must come before
 * prepareToUpdate and startOTA. prepareToUpdate only asks permission, and the transfer begins when
 * the caller calls startOTA. Each acknowledgement sends the next packet.
 */
package com.galvozo.fota;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;

/**
 * Firmware upgrade over the SPP command link. prepareToUpdate sends the image size (CMD=0xA0);
 * the device answers whether it allows the update. startOTA then sends the image in packets
 * (CMD=0xA1: 4-byte offset + data), each after the previous one is acknowledged, and ends with
 * CMD=0xA2. A packet that times out is sent again up to MAX_RETRY times. The device's state
 * notifications (0xA3) pause, continue, finish or fail the upgrade.
 */
public class OtaManager implements DeviceCommManager.NotificationCallback<Integer> {

    public static final byte CMD_OTA_INFO = (byte) 0xA0;
    public static final byte CMD_OTA_DATA = (byte) 0xA1;
    public static final byte CMD_OTA_END = (byte) 0xA2;
    public static final int STATE_CONTINUE = 0;
    public static final int STATE_PAUSE = 1;
    public static final int STATE_FINISH = 2;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_DEVICE = 2;
    /**
     * retry++ < MAX_RETRY passes for counts 0, 1 and 2, so a packet is resent three times and the
     * fourth timeout ends the upgrade.
     */
    private static final int MAX_RETRY = 3;

    private final RequestDelegate requestDelegate;
    private final EventListener eventListener;
    private RetryCallback retryCallback;
    private byte[] otaData;
    /**
     * Data bytes per packet. Each CMD_OTA_DATA payload is 4 bytes longer, so 132 bytes by default.
     */
    private int packetSize = 128;
    private int offset;
    private int retry;
    private boolean updating;
    private boolean paused;

    public OtaManager(RequestDelegate requestDelegate, EventListener eventListener) {
        this.requestDelegate = requestDelegate;
        this.eventListener = eventListener;
    }

    /** Posted form of the device's answer to the OTA info request. */
    public static void notifyStateChanged(OtaManager manager, boolean allow) {
        manager.eventListener.onOtaAllowUpdate(allow);
    }

    /** Posted form of a progress report. */
    public static void showOtaNotification(OtaManager manager) {
        // The guard avoids dividing by zero for a missing or empty image. Integer division gives
        // offset 512 of 2048 as 25.
        if (manager.otaData != null && manager.otaData.length > 0) {
            manager.eventListener.onOtaProgress(manager.offset * 100 / manager.otaData.length);
        }
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    public void setOtaData(byte[] otaData) {
        this.otaData = otaData;
    }

    /** The data bytes of one packet: the payload size less the 4-byte offset. */
    public void setPacketSize(int payloadSize) {
        // A payload size of 132 gives 128 data bytes. Sizes of 4 or less still give 1.
        this.packetSize = Math.max(1, payloadSize - 4);
    }

    public boolean isUpdating() {
        return updating;
    }

    public void prepareToUpdate() {
        if (otaData == null) {
            eventListener.onOtaError(ERROR_DEVICE);
            return;
        }
        final int size = otaData.length;
        requestDelegate.sendRequest(new SimpleRequest(CMD_OTA_INFO, intBytes(size)), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object result) {
                // Only a Boolean true allows the update. If the delegate hands back raw payload
                // bytes because no Boolean handler such as OtaInfoResponseCallable is registered
                // for CMD_OTA_INFO, this reads as a refusal.
                eventListener.onOtaAllowUpdate(Boolean.TRUE.equals(result));
            }

            @Override
            public void onTimeout(Request request) {
                eventListener.onOtaError(ERROR_TIMEOUT);
            }
        });
    }

    public void startOTA() {
        // A call while an upgrade runs is ignored. Otherwise the transfer restarts from offset 0.
        if (otaData == null || updating) return;
        updating = true;
        paused = false;
        offset = 0;
        retry = 0;
        eventListener.onOtaStart();
        sendNextPacket();
    }

    /**
     * Keeps the image and packet size, and fires no listener event.
     */
    public void reset() {
        updating = false;
        paused = false;
        offset = 0;
        retry = 0;
    }

    private void sendNextPacket() {
        // A pause stops the chain here. A STATE_CONTINUE notification restarts it from the same
        // offset.
        if (!updating || paused) return;
        if (offset >= otaData.length) {
            // The end frame has no callback and clears no state. updating stays true until a
            // finishing or failing notification arrives.
            requestDelegate.sendRequest(new SimpleRequest(CMD_OTA_END, new byte[0]));
            return;
        }
        // A 300-byte image with 128-byte packets goes out at offsets 0, 128 and 256, the last with
        // 44 bytes.
        int len = Math.min(packetSize, otaData.length - offset);
        byte[] payload = new byte[len + 4];
        System.arraycopy(intBytes(offset), 0, payload, 0, 4);
        System.arraycopy(otaData, offset, payload, 4, len);
        requestDelegate.sendRequest(new SimpleRequest(CMD_OTA_DATA, payload), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object result) {
                if (!updating) return;
                retry = 0;
                // The offset moves only on acknowledgement, so a retry resends the same bytes.
                offset += len;
                eventListener.onOtaProgress(offset * 100 / otaData.length);
                sendNextPacket();
            }

            @Override
            public void onTimeout(Request request) {
                if (!updating) return;
                if (retry++ < MAX_RETRY) {
                    if (retryCallback != null) retryCallback.beforeRetryCallback();
                    sendNextPacket();
                } else {
                    reset();
                    eventListener.onOtaError(ERROR_TIMEOUT);
                }
            }
        });
    }

    @Override
    public void onReceiveNotification(Integer state) {
        if (!updating || state == null) return;
        switch (state) {
            case STATE_CONTINUE:
                eventListener.onOtaContinue();
                // A continue without an earlier pause only reports the event and sends nothing.
                if (paused) {
                    paused = false;
                    sendNextPacket();
                }
                break;
            case STATE_PAUSE:
                paused = true;
                eventListener.onOtaPause();
                break;
            case STATE_FINISH:
                reset();
                eventListener.onOtaFinish();
                break;
            // Any other state fails the upgrade, including the -1 that
            // OtaStateNotificationCallable gives for an empty payload.
            default:
                reset();
                eventListener.onOtaError(ERROR_DEVICE);
                break;
        }
    }

    private static byte[] intBytes(int v) {
        // Big-endian: 300 becomes 00 00 01 2C.
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static final class SimpleRequest extends Request {
        private final byte[] payload;

        SimpleRequest(byte command, byte[] payload) {
            super(command);
            // Kept as given. Request.toBytes turns a null payload into an empty one.
            this.payload = payload;
        }

        @Override
        public byte[] getPayload() {
            return payload;
        }
    }

    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean allow);

        void onOtaProgress(int progress);

        void onOtaError(int code);

        void onOtaStart();

        void onOtaContinue();

        void onOtaPause();

        void onOtaFinish();
    }

    public interface RetryCallback {
        void beforeRetryCallback();
    }
}
