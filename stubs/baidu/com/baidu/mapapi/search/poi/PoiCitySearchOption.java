package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK's PoiCitySearchOption (outside code that no registry serves): a
 * keyword search in one city, with a page size.
 */
public final class PoiCitySearchOption {
    private String city;
    private String keyword;
    private int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageCapacity() {
        return pageCapacity;
    }
}
