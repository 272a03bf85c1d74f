/*
 * Posted by ResizeLinearLayout with the old and new heights from a size change.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

import cn.jiajixin.nuwa.Hack;

final class KeyboardStateRunnable implements Runnable {
    final ResizeLinearLayout layout;
    final int oldHeight;
    final int newHeight;

    KeyboardStateRunnable(ResizeLinearLayout layout, int oldHeight, int newHeight) {
        this.layout = layout;
        this.oldHeight = oldHeight;
        this.newHeight = newHeight;
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        // Branches on whether the height dropped by more than 50 px; each branch reads the
        // layout's listener into a local.
        if (oldHeight - newHeight > 50) {
            KeyBoardStateListener listener = this.layout.listener;
        } else {
            KeyBoardStateListener listener = this.layout.listener;
        }

    }
}
