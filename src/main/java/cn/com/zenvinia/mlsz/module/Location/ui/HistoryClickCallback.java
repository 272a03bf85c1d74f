/*
 * Receives the text of a search-history row the user tapped.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

public interface HistoryClickCallback {
    void onHistoryClick(String item);
}
