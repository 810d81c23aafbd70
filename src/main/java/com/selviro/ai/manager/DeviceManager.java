package com.selviro.ai.manager;

import app.types.AudioEncoding;

/** Settings of the connected audio device: how its audio is sent to the recognizer. */
public final class DeviceManager {
    public static final DeviceManager instance = new DeviceManager();

    public AudioEncoding audioEncoding = AudioEncoding.ENCODED;

    private DeviceManager() {
    }
}
