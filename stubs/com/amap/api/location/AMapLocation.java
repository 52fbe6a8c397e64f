// Stand-in for AMap's location result (com.amap.api.location.AMapLocation): an error code (0 for a
// fix) and the city; see AMapLocationClient.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String city;

    AMapLocation(int errorCode, String city) {
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
