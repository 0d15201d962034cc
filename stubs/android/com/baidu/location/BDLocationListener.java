/*
 * Stand-in for the Baidu Location SDK interface com.baidu.location.BDLocationListener: a small
 * replacement for this build. Receives the fixes of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int type);
}
