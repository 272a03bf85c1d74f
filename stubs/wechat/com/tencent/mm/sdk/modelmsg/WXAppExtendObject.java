package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK app extension object (outside code that no registry serves).
 */
public class WXAppExtendObject implements WXMediaMessage.MediaObject {
    public String extInfo;
    public String filePath;
}
