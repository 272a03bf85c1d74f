/*
 * Tracks search keywords in two stages: the first recordKeyword call puts a keyword in candidates,
 * a second call moves it into history, and later calls move it to the end of history. isAcceptable
 * accepts non-blank keywords not yet in history. Both public methods synchronize on the instance.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {
    private final int maxSize = 300;
    private List<String> candidates = new ArrayList<String>();
    private List<String> history = new ArrayList<String>();

    public SearchHistory() {
        // links the class to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public synchronized boolean isAcceptable(String keyword) {
        return (keyword != null) && (keyword.trim().length() != 0) && (!this.history.contains(keyword));
    }

    private void trimToLimit(List<String> list) {
        // Drops the oldest entry once a list holds more than 300; it runs before an add, so a list
        // can reach 301.
        if ((list != null) && (list.size() > 300)) {
            list.remove(0);
        }
    }

    public synchronized void recordKeyword(String keyword) {
        if ((keyword != null) && (keyword.trim().length() != 0)) {
            // Matching is exact, so "a" and " a" count as different keywords.
            if (this.history.contains(keyword)) {
                this.history.remove(keyword);
                this.history.add(keyword);
            } else {
                if (this.candidates.contains(keyword)) {
                    trimToLimit(this.history);
                    this.history.add(keyword);
                    this.candidates.remove(keyword);
                } else {
                    trimToLimit(this.candidates);
                    this.candidates.add(keyword);
                }
            }
        }
    }
}
