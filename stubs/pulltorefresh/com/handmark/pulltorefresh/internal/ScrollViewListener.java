/*
 * Stand-in for the pull-to-refresh fork's ScrollView2 listener (not served by any registry):
 * told the new scroll Y of a ScrollView2 on every scroll change.
 */
package com.handmark.pulltorefresh.internal;

public interface ScrollViewListener {
    void onScrollYChanged(int scrollY);
}
