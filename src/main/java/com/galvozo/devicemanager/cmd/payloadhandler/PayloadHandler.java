package com.galvozo.devicemanager.cmd.payloadhandler;

/**
 * Turns the payload of a device frame into a value.
 */
public abstract class PayloadHandler<T> {
    public abstract T handle(byte[] payload);
}
