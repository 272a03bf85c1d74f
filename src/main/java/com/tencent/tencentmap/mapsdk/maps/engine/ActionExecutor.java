/*
 * Single callback through which map actions, including redraws, are carried out.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public interface ActionExecutor {

    void perform(MapAction action);
}
