/*
 * An empty interface with no methods; MarkableHelper keeps one in its callback field.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

public interface MarkableCallback
{
}
