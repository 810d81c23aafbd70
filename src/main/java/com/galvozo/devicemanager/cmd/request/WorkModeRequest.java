package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * <p>Switch device work mode.</p>
 * <p>Example:</p>
 * <pre>{@code
 * WorkModeRequest request = new WorkModeRequest(WorkModeRequest.WORK_MODE_NORMAL);
 * }</pre>
 *
 * 0x25 切换工作模式：0 - 正常；1 - 游戏
 */
public final class WorkModeRequest extends Request {
    /** 正常（切换工作模式：0x00） */
    public static final byte WORK_MODE_NORMAL = 0x00; // 正常
    /** 游戏（切换工作模式：0x01） */
    public static final byte WORK_MODE_GAMING = 0x01; // 游戏
    private final byte mode;

    public WorkModeRequest(byte mode) {
        super((byte) 0x25);
        this.mode = mode;
    }

    @Override
    public byte[] getPayload() {
        // Only the mode byte is sent under command 0x25; 0x00 is normal and 0x01 gaming, and other
        // values pass through unchecked.
        return new byte[]{mode};
    }
}
