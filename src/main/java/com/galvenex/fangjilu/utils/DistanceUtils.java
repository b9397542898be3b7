/*
 * Computes the great-circle distance between two coordinates with the haversine formula on a
 * sphere of radius 6371 km.
 */
package com.galvenex.fangjilu.utils;

public class DistanceUtils {
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * 两点间的球面距离（千米），参数顺序：经度1, 纬度1, 经度2, 纬度2
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Arguments are longitude first. For example, two points one degree of latitude apart give
        // about 111.2 km.
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
