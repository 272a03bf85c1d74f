/*
 * Caches the views of one comment row so an adapter can rebind a recycled row without searching
 * its layout again.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.view.RoundImageView;

final class CommentViewHolder {
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView replyCountView;
	ImageView likeIconView;
	TextView likeCountView;
	TextView praiseView;
}
