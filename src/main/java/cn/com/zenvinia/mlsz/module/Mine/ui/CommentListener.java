/*
 * Callbacks that MyCommentAdapter rows raise to open a comment or to ask for its deletion.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

public interface CommentListener {
    void onItemClick(CloudMine$CommentInfo data);
    void onDeleteClick(View view, CloudMine$CommentInfo data);
}
