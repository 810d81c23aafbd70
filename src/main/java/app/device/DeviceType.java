package app.device;

import constants.RecordModeConstants;

/** The kinds of device the AI module serves, as AppConfig.deviceType stores them. */
public final class DeviceType {
    /** The record card, whose home screen is AIHomeRecordCardActivity. */
    public static final int RECORD_CARD = RecordModeConstants.RECORD_CARD_TYPE;

    private DeviceType() {
    }
}
