/*
 * Orders TaskStats by total time, average times count, largest first; this is HandlerMonitor's
 * default sort.
 */
package cn.com.zenvinia.library.monitor;

import cn.jiajixin.nuwa.Hack;

import java.util.Comparator;

final class TotalCostComparator implements Comparator {
    final HandlerMonitor monitor;

    TotalCostComparator(HandlerMonitor monitor){
        this.monitor = monitor;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        TaskStats ts1 = (TaskStats) obj1;
        TaskStats ts2 = (TaskStats) obj2;
        // An average of 5 over 10 messages (total 50) ranks above an average of 20 over 2 (total
        // 40).
        return (int) (ts2.averageCost * ts2.count - ts1.averageCost * ts1.count);
    }
}
