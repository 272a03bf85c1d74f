/*
 * Fixed QQ link parameters for shareToQQ. The constructor takes summary before imageUrl, so
 * callers must follow that order. shareType is always 1, which makes shareToQQ send cflag 2.
 */
package cn.com.zenvinia.library.share.params;

public final class ShareLinkParams extends ShareParams {
    private String targetUrl;
    private String title;
    private String imageUrl;
    private int shareType;
    private String summary;

    public ShareLinkParams(String targetUrl, String title, String summary, String imageUrl) {
        this.targetUrl = targetUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.shareType = 1;
        this.summary = summary;
    }

    @Override
    public final String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final int getShareType() {
        return shareType;
    }

    @Override
    public final String getSummary() {
        return summary;
    }
}
