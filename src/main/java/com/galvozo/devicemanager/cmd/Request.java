package com.galvozo.devicemanager.cmd;

/**
 * One command frame for the earbuds: a command byte and its payload. Subclasses give the payload.
 */
public abstract class Request {
    private final byte command;

    public Request(byte command) {
        this.command = command;
    }

    public byte getCommand() {
        return command;
    }

    public abstract byte[] getPayload();

    /**
     * The frame as sent: command byte, payload length, payload.
     */
    public byte[] toBytes() {
        byte[] payload = getPayload();
        if (payload == null) payload = new byte[0];
        byte[] frame = new byte[payload.length + 2];
        frame[0] = command;
        frame[1] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 2, payload.length);
        return frame;
    }
}
