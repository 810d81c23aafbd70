/*
 * Frames outgoing requests as [command, length, payload] bytes through the subclass's writeFrame,
 * and matches each incoming frame to the work waiting for it. sendRequest records a Pending entry
 * keyed by command byte and schedules its timeout on the main looper. onFrame removes that entry,
 * cancels the timeout and posts the result, converted by a PayloadHandler when one is registered
 * for the command. Device-info and notification frames are first split into TLV items, each passed
 * to onInfoItem and to the callback registered for its type.
 */
package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends command frames to the earbuds and routes what comes back: a response to the callback of
 * the request with the same command byte, a device-info item or a notification to the callback
 * registered for its type. A request with no response within TIMEOUT ms times out. Callbacks run
 * on the main thread.
 */
public abstract class DeviceCommManager {

    public static final long TIMEOUT = 3000;
    /** The command byte of device-info requests and their responses. */
    public static final byte CMD_DEVICE_INFO = 0x07;
    /** The command byte of notifications pushed by the device. */
    public static final byte CMD_NOTIFICATION = 0x08;

    /**
     * Callbacks, item deliveries and timeout tasks are all posted to this main-looper handler, so
     * they run one at a time on the main thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by command byte, so a second sendRequest with the same command replaces the first
     * entry. Locked because timeout tasks run on the main thread while onFrame runs on whatever
     * thread calls it.
     */
    private final Map<Byte, Pending> pending = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler<?>>> responseHandlers = new HashMap<>();
    private final Map<Byte, Registration<?>> deviceInfoCallbacks = new HashMap<>();
    private final Map<Byte, Registration<?>> notificationCallbacks = new HashMap<>();

    /**
     * Writes one frame to the device. Returns false when there is no link.
     */
    protected abstract boolean writeFrame(byte[] frame);

    public abstract int getMaxPayloadSize();

    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    public void sendRequest(Request request, RequestCallback callback) {
        final Pending p = new Pending(request, callback);
        synchronized (pending) {
            pending.put(request.getCommand(), p);
        }
        // The entry is stored and the timeout scheduled before the frame is written, so a reply
        // that arrives at once still finds both to remove.
        handler.postDelayed(p.timeoutTask, TIMEOUT);
        writeFrame(request.toBytes());
    }

    /** Delivers a result to a callback (posted form). */
    public static void b(RequestCallback callback, Request request, Object result) {
        callback.onComplete(request, result);
    }

    /** Sends a request (posted form). */
    public static void f(DeviceCommManager manager, Request request, RequestCallback callback) {
        manager.sendRequest(request, callback);
    }

    public void registerResponseCallable(byte command, Class<? extends PayloadHandler<?>> handlerClass) {
        responseHandlers.put(command, handlerClass);
    }

    public void unregisterResponseCallable(byte command) {
        responseHandlers.remove(command);
    }

    public <T> void registerDeviceInfoCallback(byte type, Class<? extends PayloadHandler<T>> handlerClass, NotificationCallback<T> callback) {
        deviceInfoCallbacks.put(type, new Registration<>(handlerClass, callback));
    }

    public void unregisterDeviceInfoCallback(byte type) {
        deviceInfoCallbacks.remove(type);
    }

    public <T> void registerNotificationCallback(byte type, Class<? extends PayloadHandler<T>> handlerClass, NotificationCallback<T> callback) {
        notificationCallbacks.put(type, new Registration<>(handlerClass, callback));
    }

    public void unregisterNotificationCallback(byte type) {
        notificationCallbacks.remove(type);
    }

    /**
     * A frame from the device: [command, length, payload...].
     */
    @SuppressWarnings("unchecked")
    protected void onFrame(byte[] frame) {
        if (frame == null || frame.length < 2) return;
        byte command = frame[0];
        // The declared length is read unsigned and clamped to the bytes present: [0x20, 5, a, b]
        // gives a 2-byte payload.
        int length = Math.min(frame[1] & 0xFF, frame.length - 2);
        byte[] payload = new byte[length];
        System.arraycopy(frame, 2, payload, 0, length);
        // Device-info frames fall through after their items are dispatched, so a pending
        // CMD_DEVICE_INFO request also completes with the same payload.
        if (command == CMD_DEVICE_INFO || command == CMD_NOTIFICATION) {
            // TLV items [type, length, value...]
            Map<Byte, Registration<?>> callbacks = command == CMD_DEVICE_INFO ? deviceInfoCallbacks : notificationCallbacks;
            int i = 0;
            // Each item needs its type and length bytes, and its value is clamped like the
            // frame's. Payload [2, 3, x, y, z, 4, 1, m] yields type 2 with xyz, then at i = 5 type
            // 4 with m, and i = 8 ends the loop.
            while (i + 1 < payload.length) {
                byte type = payload[i];
                int len = Math.min(payload[i + 1] & 0xFF, payload.length - i - 2);
                byte[] value = new byte[len];
                System.arraycopy(payload, i + 2, value, 0, len);
                // Runs synchronously on the receiving thread, before the registered callback is
                // posted.
                onInfoItem(command == CMD_DEVICE_INFO, type, value);
                Registration<?> r = callbacks.get(type);
                if (r != null) handler.post(() -> r.deliver(value));
                i += 2 + len;
            }
        }
        final Pending p;
        synchronized (pending) {
            p = pending.remove(command);
        }
        if (p == null) return;
        // Cancelling the timeout keeps onTimeout from following onComplete for the same request.
        handler.removeCallbacks(p.timeoutTask);
        Object result = payload;
        Class<? extends PayloadHandler<?>> handlerClass = responseHandlers.get(command);
        // The raw cast lets a handler of any result type be called. With no registered class, the
        // callback gets the payload bytes themselves.
        if (handlerClass != null) result = newHandler((Class<? extends PayloadHandler<Object>>) (Class) handlerClass).handle(payload);
        final Object value = result;
        // Without a callback the entry is still removed and the result dropped.
        if (p.callback != null) handler.post(() -> b(p.callback, p.request, value));
    }

    /**
     * Hook for subclasses that keep device state from info items and notifications.
     */
    protected void onInfoItem(boolean isDeviceInfo, byte type, byte[] value) {
    }

    /**
     * A new handler is built for each response and each item. A class without a no-argument
     * constructor fails with IllegalStateException.
     */
    private static <T> PayloadHandler<T> newHandler(Class<? extends PayloadHandler<T>> handlerClass) {
        try {
            return handlerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + handlerClass, e);
        }
    }

    private final class Pending {
        final Request request;
        final RequestCallback callback;
        final Runnable timeoutTask;

        Pending(Request request, RequestCallback callback) {
            this.request = request;
            this.callback = callback;
            this.timeoutTask = () -> {
                synchronized (pending) {
                    // The entry is removed only if it is still this one, so a newer request for
                    // the same command stays tracked. onTimeout is still called for this request.
                    if (pending.get(request.getCommand()) == this) pending.remove(request.getCommand());
                }
                if (callback != null) callback.onTimeout(request);
            };
        }
    }

    private static final class Registration<T> {
        final Class<? extends PayloadHandler<T>> handlerClass;
        final NotificationCallback<T> callback;

        Registration(Class<? extends PayloadHandler<T>> handlerClass, NotificationCallback<T> callback) {
            this.handlerClass = handlerClass;
            this.callback = callback;
        }

        void deliver(byte[] value) {
            // Decoding happens here, on the main thread, not on the thread that received the
            // frame.
            callback.onReceiveNotification(newHandler(handlerClass).handle(value));
        }
    }

    public interface RequestCallback {
        void onComplete(Request request, Object result);

        void onTimeout(Request request);
    }

    public interface NotificationCallback<T> {
        void onReceiveNotification(T value);
    }
}
