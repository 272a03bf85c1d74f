/*
 * Gathers per-key timings of MonitoredHandler sends and dispatches and writes sorted text reports
 * to external storage. record builds a key from the thread name, send or dispatch kind, msg.what
 * and the runnable, callback or handler class, then updates that key's maximum, minimum, running
 * average and count. When the map holds more than maxEntries distinct keys, flush formats every
 * entry through dump in sortMode order, clears the map and appends the text to a timestamped file.
 * record and flush both lock the single instance, so updates and reports never interleave.
 */
package cn.com.zenvinia.library.monitor;

import android.os.Environment;
import android.os.Message;
import android.text.format.Time;
import android.util.Printer;
import android.util.StringBuilderPrinter;

import cn.jiajixin.nuwa.Hack;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Collects the time spent sending and dispatching Handler messages, grouped by thread, message and target,
 * and writes the statistics to external storage once too many entries have been collected.
 */
public final class HandlerMonitor {
    /**
     * Created on first getInstance call; getInstance is synchronized, so concurrent first calls
     * share one instance.
     */
    private static HandlerMonitor instance;
    private final String tag = "HandlerMonitor";

    private HandlerMonitor(){
    	Class<Hack> hackClass = Hack.class;
    }

    public static synchronized HandlerMonitor getInstance() {
        if (instance == null) {
            instance = new HandlerMonitor();
        }
        return instance;
    }

    /**
     * Maps each message key to its statistics; the map is emptied on every flush, so each report
     * covers only the entries added since the last one.
     */
    private HashMap<String, TaskStats> stats = new HashMap<>();

    /**
     * File names go down to the second, and files are opened in append mode, so two flushes within
     * one second add to the same file.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private final String logDir = "/workband/monitor/log";

    /**
     * Counts distinct keys rather than messages; the first record that pushes the map to 50001
     * keys triggers a flush.
     */
    private int maxEntries = 50000;
    /**
     * 0 sorts by total cost, 1 by count, 2 by average cost; any other value falls back to total
     * cost.
     */
    private int sortMode = 0;

    public final synchronized void record(long startTime, long endTime, MonitoredHandler handler, Message msg, boolean sending){
        String taskKey = describeMessage(handler, msg, sending);
        TaskStats taskStat = stats.get(taskKey);
        // The first sighting of a key creates fresh statistics with count 0.
        if (taskStat == null) {
            taskStat = new TaskStats(this, (byte) 0);
            taskStat.taskName = taskKey;
            stats.put(taskKey, taskStat);
        }
        long msgCost = endTime - startTime;
        // The >= test lets ties move maxTime to the latest start; the <= test below does the same
        // for minTime.
        if (msgCost >= taskStat.maxCost) {
            taskStat.maxCost = msgCost;
            taskStat.maxTime = startTime;
        }
        if (msgCost <= taskStat.minCost) {
            taskStat.minCost = msgCost;
            taskStat.minTime = startTime;
        }
        // Integer running mean: an average of 10 over 3 messages plus a new cost of 14 gives (14 +
        // 30) / 4 = 11, and the fraction is dropped at each step.
        taskStat.averageCost = (msgCost + taskStat.averageCost * taskStat.count) / (taskStat.count + 1);
        taskStat.count++;
        // The size check comes after the new key is stored, so that key is included in the flushed
        // report.
        if (stats.size() > maxEntries) {
            flush();
        }
    }

    private synchronized void flush(){
        StringBuilder sb = new StringBuilder();
        StringBuilderPrinter printer = new StringBuilderPrinter(sb);
        dump(printer);
        // The map is cleared before any write is tried, so the data is dropped when storage is
        // unmounted or not writable, or when the write throws.
        stats.clear();
        String data = sb.toString();
        BufferedWriter writer = null;
        try {
            // With no mounted, writable external storage, flush writes nothing.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().canWrite()) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + logDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String logFilePath = file.getAbsolutePath() + "/HandlerMonitor-" + dateFormat.format(new Date(System.currentTimeMillis())) + ".txt";
                // Append mode adds each report to an existing file with the same name instead of
                // replacing it.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFilePath, true), "UTF-8"));
                writer.write("\t\n**********************\t\n");
                Time time = new Time();
                time.setToNow();
                writer.write(time.format("%Y-%m-%d %H:%M:%S") + "\n");
                writer.write(data);
                writer.write("\t\n");
                writer.flush();
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the writer when an exception was thrown before the close inside the try.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void dump(Printer pw){
        if (stats == null || stats.size() <= 0) {
            return;
        }
        pw.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        pw.println("----------Start Handler Monitor------------");
        ArrayList<TaskStats> taskStat = null;
        try {
            // Runs under the monitor's lock (from flush), so record cannot change the map meanwhile.
            taskStat = new ArrayList<TaskStats>(stats.values());
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
            return;
        }
        // Picks a comparator from sortMode; every choice puts the largest value first.
        switch (sortMode) {
            case 0:
                Collections.sort(taskStat, new TotalCostComparator(this));
                break;
            case 1:
                Collections.sort(taskStat, new CountComparator(this));
                break;
            case 2:
                Collections.sort(taskStat, new AverageCostComparator(this));
                break;
            default:
                Collections.sort(taskStat, new TotalCostComparator(this));
                break;
        }
        Iterator<TaskStats> iterator = taskStat.iterator();
        while (iterator.hasNext()) {
            TaskStats task = iterator.next();
            pw.println(">>TaskInfo:" + task.taskName);
            // Each TaskStats formats its own start times with millisecond precision.
            pw.println("  MaxCost:" + task.maxCost + ",MaxTime:" + task.dateFormat.format(new Date(task.maxTime)));
            pw.println("  MinCost:" + task.minCost + ",MinTime:" + task.dateFormat.format(new Date(task.minTime)));
            pw.println("  AverageCost:" + task.averageCost + ",count:" + task.count);
        }
        pw.println("-----------End Handler Monitor-------------");
    }

    /**
     * Builds a key such as "Thread-main  Message-Send What:3" followed by the class of the
     * message's Runnable, else the handler's callback, else the handler itself.
     */
    private static String describeMessage(MonitoredHandler handler, Message msg, boolean sending) {
        String messageType;
        if (sending) {
            messageType = "  Message-Send What:";
        } else {
            messageType = "  Message-Handler What:";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Thread-");
        stringBuilder.append(Thread.currentThread().getName());
        stringBuilder.append(messageType);
        // Any exception from here on is swallowed, and the key keeps whatever text was appended
        // before it was thrown.
        try {
            stringBuilder.append(msg.what);
            if (msg.getCallback() != null) {
                stringBuilder.append(" Runnable-" + msg.getCallback().getClass().toString());
            } else if (handler.callback != null) {
                stringBuilder.append(" Callback-" + handler.callback.getClass().toString());
            } else {
                stringBuilder.append(" handleMessage-" + handler.getClass().toString());
            }
        } catch (NullPointerException e) {

        } catch (Exception e) {

        }
        return stringBuilder.toString();
    }
}
