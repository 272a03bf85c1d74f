package com.tencent.android.tpush;

/**
 * Stand-in for the XG push "notification clicked" result (outside code that no registry serves):
 * the custom content (JSON text) the push carried. The stand-in push manager never makes one,
 * since no push arrives.
 */
public class XGPushClickedResult {
    private final String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
