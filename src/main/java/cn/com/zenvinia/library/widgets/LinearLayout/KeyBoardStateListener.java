/*
 * Marker type with no methods, stored by ResizeLinearLayout and read by KeyboardStateRunnable.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

public interface KeyBoardStateListener {
}
