/*
 * Listener type kept by property animators; it declares no methods.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public interface AnimatorUpdateListener {
}
