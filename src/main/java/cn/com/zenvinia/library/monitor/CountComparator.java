/*
 * Orders TaskStats by number of recorded messages, most first, for HandlerMonitor's report when
 * sortMode is 1.
 */
package cn.com.zenvinia.library.monitor;

import cn.jiajixin.nuwa.Hack;

import java.util.Comparator;

final class CountComparator implements Comparator {
    final HandlerMonitor monitor;

    CountComparator(HandlerMonitor monitor){
        this.monitor = monitor;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        TaskStats ts1 = (TaskStats) obj1;
        TaskStats ts2 = (TaskStats) obj2;
        // Taking ts2 minus ts1 puts the larger count first.
        return (int) (ts2.count - ts1.count);
    }
}
