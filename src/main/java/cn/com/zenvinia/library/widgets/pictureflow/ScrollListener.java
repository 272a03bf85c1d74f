/*
 * Interface with no methods; TouchController keeps one in scrollListener.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

public abstract interface ScrollListener
{
}
