package com.tencent.lbssearch;

/**
 * Part of the Tencent LBS search stand-in (outside code that no registry serves): the small table
 * of places that {@link TencentSearch} answers from, in the city the app searches in. Each row is
 * id, name, city, district, street address, latitude, longitude.
 */
final class StandInPlaces {
    static final String[][] ROWS = {
            {"p01", "莲花山公园", "深圳市", "福田区", "深圳市福田区红荔路6030号", "22.556180", "114.058520"},
            {"p02", "中心公园", "深圳市", "福田区", "深圳市福田区红荔路与新洲路交汇处", "22.550270", "114.079690"},
            {"p03", "荔枝公园", "深圳市", "福田区", "深圳市福田区红岭中路1001号", "22.546890", "114.099810"},
            {"p04", "笔架山公园", "深圳市", "福田区", "深圳市福田区笔架山路", "22.566050", "114.078280"},
            {"p05", "香蜜公园", "深圳市", "福田区", "深圳市福田区农园路与红荔西路交汇处", "22.544660", "114.029320"},
            {"p06", "红树林生态公园", "深圳市", "福田区", "深圳市福田区滨海大道", "22.523260", "114.006010"},
            {"p07", "市民中心", "深圳市", "福田区", "深圳市福田区福中三路", "22.543096", "114.057865"},
            {"p08", "深南大道", "深圳市", "福田区", "深圳市福田区深南大道", "22.538940", "114.060120"},
            {"p09", "华强北路", "深圳市", "福田区", "深圳市福田区华强北路", "22.546130", "114.086040"},
            {"p10", "人民公园", "深圳市", "罗湖区", "深圳市罗湖区人民公园路", "22.555300", "114.113860"},
            {"p11", "东湖公园", "深圳市", "罗湖区", "深圳市罗湖区爱国路4021号", "22.565020", "114.142440"},
            {"p12", "仙湖植物园", "深圳市", "罗湖区", "深圳市罗湖区莲塘仙湖路160号", "22.580350", "114.178160"},
            {"p13", "深圳湾公园", "深圳市", "南山区", "深圳市南山区滨海大道", "22.510110", "113.958650"},
            {"p14", "中山公园", "深圳市", "南山区", "深圳市南山区中山园路", "22.545080", "113.920290"},
    };

    static final int ID = 0;
    static final int NAME = 1;
    static final int CITY = 2;
    static final int DISTRICT = 3;
    static final int ADDRESS = 4;
    static final int LAT = 5;
    static final int LNG = 6;

    private StandInPlaces() {
    }

    static double latitude(String[] row) {
        return Double.parseDouble(row[LAT]);
    }

    static double longitude(String[] row) {
        return Double.parseDouble(row[LNG]);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
