package app.picture;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/** MAC address checks and lookups of the companion app's earbuds. */
public final class MacAddressUtils {

    private MacAddressUtils() {
    }

    public static boolean isValid(String mac) {
        return mac != null && BluetoothAdapter.checkBluetoothAddress(mac);
    }

    public static boolean isValidMac(String mac) {
        return isValid(mac);
    }

    /** The remote device for the address, or null when the address is invalid or there is no adapter. */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !isValid(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    /** Whether the phone holds a Bluetooth connection to the device (BluetoothDevice.isConnected). */
    public static boolean isDeviceConnected(String mac) {
        BluetoothDevice device = getBluetoothDevice(mac);
        if (device == null) {
            return false;
        }
        try {
            Method method = BluetoothDevice.class.getMethod("isConnected");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConnected(String mac) {
        return isDeviceConnected(mac);
    }

    /** "12:34:56:78:9A:BC" gives its six bytes; an invalid address gives null. */
    public static byte[] toBytes(String mac) {
        if (!isValid(mac)) {
            return null;
        }
        String[] parts = mac.split(":");
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }
}
