package cn.com.zenvinia.library.share.content;

/**
 * What ShareHelper.shareWebpageToWeChat sends: a webpage card with a title, a description, the
 * page URL and a drawable resource for the thumbnail.
 */
public abstract class ShareContent {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getUrl();

    public abstract int getIconResId();
}
