/*
 * Package-private interface that declares no methods, so implementing it requires nothing.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

interface ScrollStateListener {
}
