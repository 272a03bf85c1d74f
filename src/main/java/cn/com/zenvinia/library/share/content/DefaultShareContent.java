/*
 * Fixed share content for shareWebpageToWeChat. Title, description and url come from the
 * constructor, and the icon is always the settings logo drawable, which ShareHelper decodes as the
 * WeChat thumbnail.
 */
package cn.com.zenvinia.library.share.content;

import cn.com.zenvinia.mlsz.R;

public final class DefaultShareContent extends ShareContent {
    private String title;
    private String description;
    private String url;

    private int iconResId;

    public DefaultShareContent(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.iconResId = R.drawable.icon_setting_logo;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }
}
