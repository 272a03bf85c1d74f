package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent LBS search SDK's SearchParam (outside code that no registry serves): a
 * keyword and the region (a city) to look in.
 */
public class SearchParam {
    private String keyword;
    private Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public Region getBoundary() {
        return boundary;
    }

    /** A city region; with autoExtend the search goes on outside the city when it finds nothing. */
    public static class Region {
        private String poi;
        private boolean autoExtend = true;

        public Region poi(String poi) {
            this.poi = poi;
            return this;
        }

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        public String getPoi() {
            return poi;
        }

        public boolean isAutoExtend() {
            return autoExtend;
        }
    }
}
