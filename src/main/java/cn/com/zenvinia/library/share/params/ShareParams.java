package cn.com.zenvinia.library.share.params;

/**
 * What ShareHelper.shareToQQ sends: the link, its title, summary and image URL, and a share type
 * (2 selects the QQ cflag 1, any other value cflag 2).
 */
public abstract class ShareParams {

    public abstract String getTargetUrl();

    public abstract String getTitle();

    public abstract String getImageUrl();

    public abstract int getShareType();

    public abstract String getSummary();
}
