/*
 * Evaluator typed for Integer values; it adds no members of its own.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public class IntegerEvaluator implements Evaluator<Integer> {
}
