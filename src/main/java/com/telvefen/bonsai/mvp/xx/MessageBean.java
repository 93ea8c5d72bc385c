/*
 * Holds one message record from the message-list endpoint, which XxService declares as a list of
 * these inside the response envelope. It is a plain mutable holder: every field has a getter and
 * setter that read or write it directly, with no checks or conversion.
 */
package com.telvefen.bonsai.mvp.xx;

import java.util.List;

public class MessageBean {

    private int Id;
    /**
     * Type codes are kept as raw ints; no meaning is given to their values here.
     */
    private int MessageType;
    private int ContentType;
    private String SendContent;
    private String ToUserLabel;
    private int SendState;
    /**
     * Kept as the text the server sends; nothing here parses it into a date.
     */
    private String SendTime;
    private boolean EnableLazyLoad;
    private boolean IgnoreReference;
    /**
     * The element type is left open, so readers must cast each entry themselves.
     */
    private List<?> ModifiedColumns;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public String getSendContent() {
        return SendContent;
    }

    public void setSendContent(String SendContent) {
        this.SendContent = SendContent;
    }

    public String getToUserLabel() {
        return ToUserLabel;
    }

    public void setToUserLabel(String ToUserLabel) {
        this.ToUserLabel = ToUserLabel;
    }

    public int getSendState() {
        return SendState;
    }

    public void setSendState(int SendState) {
        this.SendState = SendState;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public boolean isEnableLazyLoad() {
        return EnableLazyLoad;
    }

    public void setEnableLazyLoad(boolean EnableLazyLoad) {
        this.EnableLazyLoad = EnableLazyLoad;
    }

    public boolean isIgnoreReference() {
        return IgnoreReference;
    }

    public void setIgnoreReference(boolean IgnoreReference) {
        this.IgnoreReference = IgnoreReference;
    }

    public List<?> getModifiedColumns() {
        return ModifiedColumns;
    }

    public void setModifiedColumns(List<?> ModifiedColumns) {
        this.ModifiedColumns = ModifiedColumns;
    }
}
