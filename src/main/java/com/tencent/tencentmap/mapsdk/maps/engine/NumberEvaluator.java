/*
 * Evaluator typed for Number values; it adds no members of its own.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public class NumberEvaluator implements Evaluator<Number> {
}
