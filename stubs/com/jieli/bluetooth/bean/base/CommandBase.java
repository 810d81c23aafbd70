// Stand-in for com.jieli.bluetooth.bean.base.CommandBase (the earbuds' Bluetooth SDK, not served by a registry): an RCSP command or its response: op code, type, status, parameter.
package com.jieli.bluetooth.bean.base;

public class CommandBase {
    /** Type of a command the device sends that expects a response. */
    public static final int TYPE_COMMAND_WITH_RESPONSE = 2;

    private final int id;
    private final String name;
    private int type;
    private int status;
    private int opCodeSn;
    private Object param;

    public CommandBase(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOpCodeSn() {
        return opCodeSn;
    }

    public void setOpCodeSn(int opCodeSn) {
        this.opCodeSn = opCodeSn;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return name + "{id=" + id + ", type=" + type + ", status=" + status + ", param=" + param + "}";
    }
}
