// Stand-in for com.jieli.bluetooth.bean.command.custom.CustomCmd (the earbuds' Bluetooth SDK, not served by a registry): the custom command (op code 255) that carries the product's own frames.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public class CustomCmd extends CommandBase {
    public static final int OP_CODE = 255;

    public CustomCmd(CustomParam param) {
        super(OP_CODE, "CustomCmd");
        setParam(param);
    }
}
