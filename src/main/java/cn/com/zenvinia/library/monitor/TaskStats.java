/*
 * Per-key accumulator that HandlerMonitor changes only under its own lock; it holds the maximum
 * and minimum costs with their start times, an integer average and a message count.
 */
package cn.com.zenvinia.library.monitor;

import cn.jiajixin.nuwa.Hack;

import java.text.SimpleDateFormat;

final class TaskStats {
    String taskName;
    long maxCost = 0;
    /**
     * The minimum starts high, so the first sample below 10000000 replaces it.
     */
    long minCost = 10000000;
    long averageCost;
    long count;

    long maxTime;
    long minTime;

    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS a");
    final HandlerMonitor monitor;

    private TaskStats(HandlerMonitor monitor){
        this.monitor = monitor;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The marker value is ignored; this is the constructor HandlerMonitor calls.
     */
    TaskStats(HandlerMonitor monitor, byte marker) {
    	this(monitor);
    	Class<Hack> hackClass = Hack.class;
    }
}
