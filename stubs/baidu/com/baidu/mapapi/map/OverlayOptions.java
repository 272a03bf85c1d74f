package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions (outside code that no registry serves): what an
 * overlay is made from.
 */
public abstract class OverlayOptions {
}
