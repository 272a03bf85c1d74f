/*
 * Answers the clear-all confirmation. Both buttons hide the dialog, and only confirm first calls
 * MyNewsActivity.clearAllNews on the activity, reached through the parent listener.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

final class MyNewsClearConfirmListener implements ConfirmListener {
    final MyNewsClearClickListener parent;

    MyNewsClearConfirmListener(MyNewsClearClickListener myNewsClearClickListener) {
        this.parent = myNewsClearClickListener;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onCancel() {
        this.parent.activity.hideConfirmDialog();
    }

    @Override
    public final void onConfirm() {
        // Clearing runs before the dialog is hidden.
        MyNewsActivity.clearAllNews(this.parent.activity);
        this.parent.activity.hideConfirmDialog();
    }
}
