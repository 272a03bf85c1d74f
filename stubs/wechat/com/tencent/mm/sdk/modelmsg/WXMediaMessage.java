package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK media message (outside code that no registry serves): title,
 * description, thumbnail bytes and the media object it carries.
 */
public class WXMediaMessage {

    /** Common type of the objects a message can carry (web page, app extension). */
    public interface MediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public MediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
