package com.handmark.pulltorefresh.resources;

/**
 * Attributes are a way to define resource values that can be used in a variety of contexts
 */
public final class Attr { }
