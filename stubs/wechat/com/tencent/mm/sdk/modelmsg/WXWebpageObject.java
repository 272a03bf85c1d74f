package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK web page object (outside code that no registry serves).
 */
public class WXWebpageObject implements WXMediaMessage.MediaObject {
    public String webpageUrl;
}
