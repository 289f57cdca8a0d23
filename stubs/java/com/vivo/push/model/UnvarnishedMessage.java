/* Stand-in for vivo push's pass-through message (not served): the fields the app reads. */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UnvarnishedMessage {
    private long msgId;
    private String message;
    private String tragetContent;
    private Map<String, String> params = new HashMap<>();

    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getTragetContent() { return tragetContent; }
    public void setTragetContent(String tragetContent) { this.tragetContent = tragetContent; }
    public Map<String, String> getParams() { return params; }
    public void setParams(Map<String, String> params) { this.params = params; }
}
