/*
 * Carries the icon, its anchoring ratios and the placement flags that GuideDialog.createGuideView
 * and the show methods read. The background is fixed to translucent black.
 */
package cn.com.zenvinia.mlsz.guide;

import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

public final class GuideParams {
    final int backgroundColor;
    final Drawable icon;
    final float iconWidthRatio;
    final float iconHeightRatio;
    /**
     * These are mutable and package-private, unlike the constructor-set fields, so only code in
     * this package can change them after construction. Both default to false.
     */
    boolean layoutNoLimits;
    boolean allowOffscreenTop = true;
    boolean allowOffscreen = false;

    /**
     * @param icon                  圆心位置要显示的图标
     * @param iconWidthRatio        图标宽度乘以iconWidthRatio后左移作为最终左坐标
     * @param iconHeightRatio       图标高度乘以iconHeightRatio后上移作为最终上坐标
     * @param allowOffscreenTop     为true时图标上坐标可以为负，延伸出顶部
     */
    public GuideParams(Drawable icon,
                       float iconWidthRatio,
                       float iconHeightRatio,
                       boolean allowOffscreenTop) {
    	this.icon = icon;
    	this.iconWidthRatio = iconWidthRatio;
    	this.iconHeightRatio = iconHeightRatio;
    	// ARGB black with alpha 0xab, roughly two thirds opaque, filling the whole guide behind
    	// the icon.
    	this.backgroundColor = 0xab000000;
    	this.allowOffscreenTop = allowOffscreenTop;
    	// Nuwa hotfix reference
    	Class<Hack> hack = Hack.class;
    }
}
