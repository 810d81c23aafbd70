// Stand-in for com.jieli.bluetooth.bean.ble.BleCharacteristic (the earbuds' Bluetooth SDK, not served by a registry): a GATT characteristic the SDK writes to.
package com.jieli.bluetooth.bean.ble;

public class BleCharacteristic {
    private java.util.UUID serviceUUID;
    private java.util.UUID characteristicUUID;
    private byte[] data;

    public java.util.UUID getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(java.util.UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public java.util.UUID getCharacteristicUUID() {
        return characteristicUUID;
    }

    public void setCharacteristicUUID(java.util.UUID characteristicUUID) {
        this.characteristicUUID = characteristicUUID;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BleCharacteristic{" + "serviceUUID=" + serviceUUID + ", " + "characteristicUUID=" + characteristicUUID + ", " + "data=" + data + "}";
    }
}
