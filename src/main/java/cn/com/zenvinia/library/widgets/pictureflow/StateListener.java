/*
 * Interface with no methods; TouchController keeps one, and FlingRunnable reads it once a fling
 * ends.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

public abstract interface StateListener
{
}
