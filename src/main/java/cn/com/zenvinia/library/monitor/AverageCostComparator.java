/*
 * Orders TaskStats by average cost, largest first, for HandlerMonitor's report when sortMode is 2.
 */
package cn.com.zenvinia.library.monitor;

import cn.jiajixin.nuwa.Hack;

import java.util.Comparator;

final class AverageCostComparator implements Comparator {

    final HandlerMonitor monitor;

    AverageCostComparator(HandlerMonitor monitor){
        this.monitor = monitor;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        TaskStats ts1 = (TaskStats) obj1;
        TaskStats ts2 = (TaskStats) obj2;
        // Taking ts2 minus ts1 puts the higher average first.
        return (int) (ts2.averageCost - ts1.averageCost);
    }
}
