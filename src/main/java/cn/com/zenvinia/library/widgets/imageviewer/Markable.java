package cn.com.zenvinia.library.widgets.imageviewer;

/**
 * Marks what can show a mark (a badge drawable) over a view: the views that carry a
 * MarkableHelper, and the helper itself. The marking methods are each class's own.
 */
public interface Markable {
}
