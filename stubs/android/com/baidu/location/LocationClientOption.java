/*
 * Stand-in for the Baidu Location SDK class com.baidu.location.LocationClientOption: a small
 * replacement for this build. Locating mode and coordinate type.
 */
package com.baidu.location;

public class LocationClientOption {

    LocationMode mLocationMode;
    String mCoorType;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
