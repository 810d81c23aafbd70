/*
 * Reasons an upgrade can fail, as plain constants with no protocol codes.
 */
package com.dalravik.shesheng.constant.protocol;

public enum UpgradeError {
    UPGRADE_INFO_ERROR,
    NETWORK_ERROR,
    DOWNLOAD_FILE_ERROR,
    UPGRADE_ERROR,
    LOW_BATTERY,
    OLD_VERSION_UPGRADE_ERROR,
    BLUETOOTH_DISABLE,
    IS_PLAYING,
}
