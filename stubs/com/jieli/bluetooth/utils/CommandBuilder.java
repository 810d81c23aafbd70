// Stand-in for com.jieli.bluetooth.utils.CommandBuilder (the earbuds' Bluetooth SDK, not served by a registry): builds RCSP commands.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public final class CommandBuilder {
    private CommandBuilder() {
    }

    /** A custom command that expects a response, carrying data. */
    public static CommandBase buildCustomCmd(byte[] data) {
        CustomCmd cmd = new CustomCmd(new CustomParam(data));
        cmd.setType(CommandBase.TYPE_COMMAND_WITH_RESPONSE);
        return cmd;
    }
}
