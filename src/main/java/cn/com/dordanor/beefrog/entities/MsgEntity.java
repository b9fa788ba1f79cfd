/*
 * Holds one message's title, time and read flag as strings with getters and setters; nothing is
 * parsed or formatted here.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 消息实体类
 */
public class MsgEntity {
    private String msgTitle;
    /**
     * Time text shown as given; its format is not checked.
     */
    private String msgTime;
    /**
     * "1" 已读
     */
    private String isNew;

    public MsgEntity() {
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
