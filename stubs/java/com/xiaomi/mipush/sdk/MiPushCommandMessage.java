/* Stand-in for MiPush's command result (the MiPush SDK is not served): the fields the app and the stand-in use. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private long resultCode;
    private String reason;
    private final List<String> commandArguments = new ArrayList<>();

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command; }
    public long getResultCode() { return resultCode; }
    public void setResultCode(long resultCode) { this.resultCode = resultCode; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public List<String> getCommandArguments() { return commandArguments; }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", args=" + commandArguments + "}";
    }
}
