/* Stand-in for HeyTap (OPPO) push's DataMessage (not served): the fields the app reads. */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String messageID;
    private String title;
    private String description;
    private String content;

    public String getMessageID() { return messageID; }
    public void setMessageID(String messageID) { this.messageID = messageID; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
