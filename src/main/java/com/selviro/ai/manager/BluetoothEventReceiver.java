/*
 * One BroadcastReceiver class serves two separate jobs, chosen by mode at construction. The
 * constructor taking a BluetoothManager2 sets mode 0 and handles Bluetooth adapter and device
 * broadcasts; the argument itself is not kept. The no-argument constructor sets mode 1 and handles
 * open-ID change notices. In mode 0 it logs each event and walks BluetoothManager2's static
 * listener set, refreshing each listener's config on adapter connection-state changes, and it
 * routes ACL connect and disconnect through notifyAclState. In mode 1 it decides whether the
 * notice targets this package and, if so, zeroes field a of the matching OpenIdStore entry.
 */
package com.selviro.ai.manager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson2.n1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.audio.LogUtil;

import openid.OpenIdStore;

public final class BluetoothEventReceiver extends BroadcastReceiver {
    /**
     * 0 selects the Bluetooth handling; any other value falls to the default branch, the open-ID
     * handling.
     */
    public final int mode;

    public BluetoothEventReceiver(BluetoothManager2 bluetoothManager) {
        this.mode = 0;
    }

    public BluetoothEventReceiver() {
        this.mode = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                // This check stands apart from the else-if chain below, so a FOUND intent also
                // runs through that chain, but it matches none of its actions.
                if ("android.bluetooth.device.action.FOUND".equals(intent.getAction())) {
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    LogUtil.logInfo("BluetoothManager", "DeviceDiscovery name = " + bluetoothDevice.getName() + " mac = " + bluetoothDevice.getAddress());
                    Iterator it = BluetoothManager2.listeners.iterator();
                    while (it.hasNext()) {
                        ((UsageConfigHolder) it.next()).getClass();
                    }
                }
                HashSet hashSet = BluetoothManager2.listeners;
                String action = intent.getAction();
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                    // 1000 is only the fallback that gets logged when the state extra is absent.
                    LogUtil.logInfo("BluetoothManager", "蓝牙开关状态 ：" + intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 1000));
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        ((UsageConfigHolder) it2.next()).getClass();
                    }
                } else if ("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED".equals(action)) {
                    // This is the only adapter branch that acts on listeners: each listener's
                    // config is refreshed.
                    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", 1000);
                    // Each device branch expects the intent to carry the DEVICE extra, because it
                    // reads the address for the log line.
                    LogUtil.logInfo("BluetoothManager", "设备连接状态 ：mac = " + ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getAddress() + " state = " + intExtra);
                    Iterator it3 = hashSet.iterator();
                    while (it3.hasNext()) {
                        ((UsageConfigHolder) it3.next()).config.refresh();
                    }
                } else if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                    int intExtra2 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 1000);
                    LogUtil.logInfo("BluetoothManager", "A2dp连接状态 ：mac = " + ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getAddress() + " state = " + intExtra2);
                    Iterator it4 = hashSet.iterator();
                    while (it4.hasNext()) {
                        ((UsageConfigHolder) it4.next()).getClass();
                    }
                } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                    int intExtra3 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 1000);
                    LogUtil.logInfo("BluetoothManager", "Hfp连接状态 ：mac = " + ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getAddress() + " state = " + intExtra3);
                } else if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
                    BluetoothDevice bluetoothDevice2 = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    LogUtil.logInfo("BluetoothManager", "ACL已连接 ：mac = " + bluetoothDevice2.getAddress());
                    // The codes are 2 for connected and 0 for disconnected. notifyAclState clears
                    // the stored auth device id only on 0 and only for a matching address.
                    BluetoothManager2.notifyAclState(bluetoothDevice2, 2);
                } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
                    BluetoothDevice bluetoothDevice3 = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    LogUtil.logInfo("BluetoothManager", "ACL已断连 ：mac = " + bluetoothDevice3.getAddress());
                    BluetoothManager2.notifyAclState(bluetoothDevice3, 0);
                }
                return;
            default:
                // A null context or intent is ignored.
                if (context != null && intent != null) {
                    boolean shouldUpdate = false;
                    // Flag 0, which is also the default when the extra is absent, applies to every
                    // app. Flag 1 applies when openIdPackage equals this package, and flag 2 when
                    // openIdPackageList contains it. Any other flag, or flag 2 with no list,
                    // leaves shouldUpdate false.
                    int intExtra = intent.getIntExtra("openIdNotifyFlag", 0);
                    "shouldUpdateId, notifyFlag : ".concat(String.valueOf(intExtra));
                    if (intExtra == 1) {
                        if (TextUtils.equals(intent.getStringExtra("openIdPackage"), context.getPackageName())) {
                            shouldUpdate = true;
                        }
                    } else if (intExtra == 2) {
                        ArrayList<String> packageList = intent.getStringArrayListExtra("openIdPackageList");
                        if (packageList != null) {
                            shouldUpdate = packageList.contains(context.getPackageName());
                        }
                    } else if (intExtra == 0) {
                        shouldUpdate = true;
                    }
                    if (shouldUpdate) {
                        // openIdType selects one of four OpenIdStore entries. An unknown or
                        // missing type leaves idCache null, and nothing changes.
                        String stringExtra = intent.getStringExtra("openIdType");
                        OpenIdStore store = OpenIdStore.getInstance();
                        n1_2 idCache = null;
                        if ("oaid".equals(stringExtra)) {
                            idCache = (n1_2) store.oaid;
                        } else if ("vaid".equals(stringExtra)) {
                            idCache = (n1_2) store.vaid;
                        } else if ("aaid".equals(stringExtra)) {
                            idCache = (n1_2) store.aaid;
                        } else if ("udid".equals(stringExtra)) {
                            idCache = (n1_2) store.udid;
                        }
                        if (idCache != null) {
                            // Only field a of the chosen entry is zeroed; the entry itself stays
                            // in the store.
                            idCache.a = 0L;
                        }
                    }
                }
                return;
        }
    }
}
