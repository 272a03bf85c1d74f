package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (outside code that no registry serves):
 * receives position fixes.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
