/*
 * Works out adaptive HTTP connect and read timeouts from the network type, a global failure count
 * and the timings of earlier requests. A thread attaches its HttpURLConnection, stamps its send,
 * receive and transfer phases, and ends with recordResult. Each stamp writes an elapsed time into
 * that thread's RequestRecord and refreshes static min, max and average statistics.
 * computeConnectTimeout and computeReadTimeout combine those statistics with the per-thread
 * record, so retries on one thread get longer timeouts. All state is static; the record list is
 * guarded by its own lock. AppContext must hold a context before first use, because static
 * initialization queries the connectivity service.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class TimeoutPolicy {

    private static int avgSpeed;
    private static int connectTimeout; // 连接超时配置
    private static int currentSpeed;
    /**
     * Goes up on each failed result and down after a fast transfer; each unit adds minTimeout to
     * both computed timeouts.
     */
    private static int failCount; // 已经发起连接请求的失败次数
    private static int maxSpeed;
    private static long maxElapsed; // 最大耗时
    private static long maxWriteElapsed;
    private static long minElapsed;
    private static long minWriteElapsed;
    /**
     * One entry per thread with a request in progress, created lazily and pruned once it holds
     * more than 20 entries.
     */
    private static ArrayList<RequestRecord> records; // 请求记录列表
    private static boolean connected = false;// 整个过程中，是否建立过连接
    /**
     * Stays -1 until updateTimeouts sees a connected network.
     */
    private static int networkType = -1;

    static {

        // These starting values are replaced at once by the base values in updateTimeouts and its
        // network-specific adjustments.
        connectTimeout = 10000;
        maxConnectTimeout = 15000;
        minTimeout = 5000;
        readTimeout = 20000;
        maxReadTimeout = 25000;
        minReadTimeout = 15000;
        retryCount = 1;
        maxRetries = 3;
        updateTimeouts();
    }

    /**
     * Resets all limits to base values, then raises them only for a connected mobile network when
     * READ_PHONE_STATE is granted and a subscriber id longer than three characters can be read.
     */
    public static void updateTimeouts() {
        connectTimeout = 12000;
        maxConnectTimeout = 20000;
        minTimeout = 8000;
        readTimeout = 20000;
        maxReadTimeout = 25000;
        minReadTimeout = 15000;
        retryCount = 1;
        maxRetries = 3;

        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {

            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {

                int connType = activeNetInfo.getType();
                if (activeNetInfo.isConnected()) {
                    connected = true;
                    networkType = connType;

                    Context context = AppContext.getContext().getApplicationContext();
                    // The permission is checked before getSubscriberId is called; without it the
                    // base values stay.
                    if (connType == ConnectivityManager.TYPE_MOBILE &&
                            PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName())) {

                        TelephonyManager tm = (TelephonyManager)AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                        String imsi = null;
                        try {
                            imsi = tm.getSubscriberId();
                        } catch (SecurityException e) {
                            // The subscriber id is not readable here; imsi stays null.
                        }
                        if (imsi != null && imsi.length() > 3) {

                            // Ids with either of these two prefixes keep the base values; any
                            // other id gets the longer timeouts and more retries below.
                            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                                // 中国移动/移动卡无特殊配置
                                return;
                            } else {
                                // 非移动卡特殊配置
                                connectTimeout = 15000;
                                maxConnectTimeout = 25000;
                                minTimeout = 10000;
                                readTimeout = 25000;
                                maxReadTimeout = 35000;
                                minReadTimeout = 15000;
                                retryCount = 2;
                                maxRetries = 4;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 每次重试时间都比上一次要变长
     */
    public static long retryDelay() {
        // Grows by one second per recorded failure and is capped at ten: failCount 3 gives 4000
        // ms, failCount 12 gives 10000 ms.
        long timeout = 1000L * (failCount + 1);
        if (timeout > 10000) {
            return 10000;

        }
        return timeout;
    }
    /**
     * Upper bound for the connect timeout, and the value used when a network is available but not
     * yet connected.
     */
    private static int maxConnectTimeout;
    /**
     * Floor for the connect timeout and the step added per failure to both timeouts.
     */
    private static int minTimeout;
    private static int readTimeout;
    private static int maxReadTimeout;
    private static int minReadTimeout;
    /**
     * Minimum, average, last and maximum receive-phase durations; these feed
     * computeConnectTimeout.
     */
    private static long minReadElapsed;
    private static long avgWriteElapsed;
    private static long lastReadElapsed;
    private static long lastWriteElapsed;
    private static long maxReadElapsed;
    private static long avgElapsed;
    private static int retryCount;
    private static int maxRetries;
    private static int minSpeed;

    /**
     * Returns a connect timeout in milliseconds and stores it in the calling thread's record,
     * creating the record if needed.
     */
    public static int computeConnectTimeout() {//设置连接超时时间
        int timeout = connectTimeout;
        if (avgElapsed > 0 && maxReadElapsed > 0) {
            // With history, takes the larger of last and average receive time plus the spread:
            // last 800, average 600, max 1500, min 300 gives 2000.
            timeout = (int) (Math.max(lastReadElapsed, avgElapsed) + maxReadElapsed - minReadElapsed);
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNet = cm.getActiveNetworkInfo();
            if (activeNet != null) {
                // The network is available but not connected yet, so the full maximum is allowed.
                if (!activeNet.isConnected() && activeNet.isAvailable()) {
                    timeout = maxConnectTimeout;
                } else if (maxReadElapsed > 0 && maxReadElapsed < minTimeout) {
                    timeout = minTimeout;
                }
            }
        }

        // Failures lengthen the wait: with base 12000 and failCount 2, this gives 28000, which is
        // later capped at maxConnectTimeout.
        timeout = failCount * minTimeout + timeout;



        if (timeout <= minTimeout) {
            timeout = minTimeout;
        }
        // Keeps at least minTimeout of headroom above the slowest receive seen.
        if (timeout <= maxReadElapsed) {
            timeout = (int) (maxReadElapsed + minTimeout);
        }
        if (timeout >= maxConnectTimeout) {
            timeout = maxConnectTimeout;
        }
        // 当前线程的请求记录，同一请求重试时超时时间逐次变长
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record == null) {
            record = createRecord(Thread.currentThread().getId());
        }
        // A retry on the same thread must exceed its previous value by minTimeout: after 12000,
        // the next call gives 20000, then the cap holds it at 20000.
        if (timeout < record.connectTimeout + minTimeout) {
            timeout = record.connectTimeout + minTimeout;
        }
        if (timeout >= maxConnectTimeout) {
            timeout = maxConnectTimeout;
        }
        record.connectTimeout = timeout;
        return timeout;
    }
    //设置读取的超时时间
    public static int computeReadTimeout() {
        // Same scheme as the connect timeout, but built from send-phase statistics and the read
        // limits.
        int timeout = readTimeout;
        if (avgWriteElapsed > 0 && maxWriteElapsed > 0) {
            timeout = (int) (Math.max(lastWriteElapsed, avgWriteElapsed) + maxWriteElapsed - minWriteElapsed);
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (!activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
                    timeout = maxReadTimeout;
                } else if (maxWriteElapsed > 0 && maxWriteElapsed < minReadTimeout) {
                    timeout = minReadTimeout;
                }
            }
        }

        // The per-failure step here is minTimeout, not minReadTimeout.
        timeout = failCount * minTimeout + timeout;

        if (timeout <= minReadTimeout) {
            timeout = minReadTimeout;//15000
        }
        if (timeout <= maxWriteElapsed) {
            timeout = (int) (maxWriteElapsed + minReadTimeout);
        }
        if (timeout >= maxReadTimeout) {
            timeout = maxReadTimeout;
        }
        // 当前线程的请求记录，同一请求重试时超时时间逐次变长
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record != null) {
            if (timeout < record.readTimeout + minReadTimeout) {
                timeout = record.readTimeout + minReadTimeout;
            }
            if (timeout < record.connectTimeout + minReadTimeout) {
                // The read timeout must also exceed the thread's connect timeout by
                // minReadTimeout: with connect 12000 and base 20000, this gives 27000.
                timeout = record.connectTimeout + minReadTimeout;
            }
            // The value is stored before the cap, so the next retry's floor builds on 27000 even
            // though 25000 is returned.
            record.readTimeout = timeout;
            if (timeout >= maxReadTimeout) {
                timeout = maxReadTimeout;
            }
        }
        return timeout;
    }

    /**
     * Call once when a request ends; it updates failCount and drops the thread's record, which
     * ends that thread's retry escalation.
     */
    public static void recordResult(boolean success) {
        if (!success) {
            failCount++;
        }

        RequestRecord record = removeRecord(Thread.currentThread().getId());

        if (record != null) {
            record.connection = null;
            record.resultElapsed = System.currentTimeMillis() - record.startTime;
        }

    }

    /**
     * 连接成功后，附加到连接记录中
     *
     * @param conn 连接
     */
    public static void attachConnection(HttpURLConnection conn) {
        // Call after connecting; it asks for gzip and stamps startTime, from which the next phase
        // stamp measures.
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record == null) {
            record = createRecord(Thread.currentThread().getId());
        }
        if (record != null) {
            conn.setRequestProperty("Accept-Encoding", "gzip");
            record.connection = conn;
            record.startTime = System.currentTimeMillis();
        }
    }

    /**
     * 接收到服务器响应时记录接收时间
     */
    public static void recordReceiveTime() {
        // Each phase stamp measures the time since the previous stamp and then restarts the clock,
        // so send, receive and transfer each get their own duration.
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record != null) {
            record.receiveElapsed = System.currentTimeMillis() - record.startTime;
            record.startTime = System.currentTimeMillis();
            lastReadElapsed = record.receiveElapsed;
            maxReadElapsed = record.receiveElapsed > maxReadElapsed ? record.receiveElapsed : maxReadElapsed;
            // A minimum of zero counts as unset, so the first sample, such as 300, becomes the
            // minimum.
            minReadElapsed = minReadElapsed == 0 ? record.receiveElapsed : record.receiveElapsed < minReadElapsed ? record.receiveElapsed : minReadElapsed;
            if (records != null) {
                synchronized (records) {
                    int connections = 0;
                    // The average covers only records with a nonzero receive time, including this
                    // one.
                    avgElapsed = 0;
                    for (RequestRecord r : records) {
                        if (r.receiveElapsed > 0) {
                            avgElapsed += r.receiveElapsed;
                            ++connections;
                        }
                    }

                    if (connections > 0) {
                        avgElapsed /= connections;
                    }
                }
            }
        }
    }

    /**
     * 接收到服务器响应时记录向服务器发送的时间
     */
    public static void recordSendTime() {
        // Mirrors recordReceiveTime for the send phase; these statistics feed computeReadTimeout.
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record != null) {
            record.sendElapsed = System.currentTimeMillis() - record.startTime;
            record.startTime = System.currentTimeMillis();
            lastWriteElapsed = record.sendElapsed;
            maxWriteElapsed = record.sendElapsed > maxWriteElapsed ? record.sendElapsed : maxWriteElapsed;
            minWriteElapsed = minWriteElapsed == 0 ? record.sendElapsed : record.sendElapsed < minWriteElapsed ? record.sendElapsed : minWriteElapsed;
            if (records != null) {
                synchronized (records) {
                    int connections = 0;
                    avgWriteElapsed = 0;
                    for (RequestRecord r : records) {
                        if (r.sendElapsed > 0) {
                            avgWriteElapsed += r.sendElapsed;
                            ++connections;
                        }
                    }

                    if (connections > 0) {
                        avgWriteElapsed /= connections;
                    }
                }
            }
        }
    }

    /**
     * 服务器响应接收结束后，记录接收字节数
     *
     * @param transferLength 已接收字节数
     */
    public static void recordTransfer(int transferLength) {
        RequestRecord record = findRecord(Thread.currentThread().getId());
        if (record != null) {

            record.transferElapsed = System.currentTimeMillis() - record.startTime;
            record.startTime = System.currentTimeMillis();
            record.transferLength = transferLength;
            // Speed is in bytes per second, with a zero duration counted as 1 ms: 50000 bytes in
            // 250 ms gives 200000.
            currentSpeed = (int) (transferLength * 1000L / (record.transferElapsed == 0 ? 1 : record.transferElapsed));
            maxSpeed = currentSpeed > maxSpeed ? currentSpeed : maxSpeed;
            minSpeed = minSpeed == 0 ? currentSpeed : currentSpeed < minSpeed ? currentSpeed : minSpeed;
            if (records != null) {
                synchronized (records) {
                    long transfered = 0;
                    long elapsed = 0;
                    for (RequestRecord r : records) {
                        transfered += r.transferLength;
                        elapsed += r.transferElapsed;
                    }

                    if (elapsed > 0) {
                        // Overall average speed is total bytes over total milliseconds across all
                        // records, not an average of per-record speeds.
                        avgSpeed = (int) (transfered * 1000 / elapsed);
                    }
                }
            }
            // A transfer whose receive and send phases were both under their floors counts as
            // recovery and removes one failure.
            if (failCount > 0 && record.receiveElapsed < minTimeout && record.sendElapsed < minReadTimeout) {
                failCount--;
            }

            record.connection = null;
            // Resets the record for reuse; a later computeConnectTimeout on this thread gets
            // receiveElapsed plus minTimeout as its floor.
            record.connectTimeout = (int) record.receiveElapsed;
            record.connectRetries = 0;
            record.readRetries = 0;

        }
    }

    /**
     * 生成一条记录
     *
     * @return 记录
     */
    private static RequestRecord createRecord(long threadId) {

        // The class lock only guards lazy creation of the list; all later access locks the list
        // itself.
        synchronized (TimeoutPolicy.class) {
            if (records == null) {
                records = new ArrayList<RequestRecord>();
            }
        }

        synchronized (records) {
            // Once the list has more than 20 entries, up to half are examined from the front, and
            // those that finished a transfer or are older than ten minutes are dropped.
            if (records.size() > 20) {

                int size = records.size();
                boolean flag = false;
                // index moves forward only when an entry is kept, because removal shifts the next
                // entry into the same slot; with 21 entries, 10 are examined.
                for (int i = 0, index = 0; i < size / 2; ++i) {
                    if (records.get(index).transferElapsed > 0
                            || System.currentTimeMillis() - records.get(index).startTime > 10 * 60 * 1000) {
                        records.remove(index);
                        flag = true;
                    } else {
                        ++index;
                    }
                }

                // After pruning, the min and max statistics are recomputed from the entries that
                // remain, seeded from the first one.
                if (flag) {
                    maxElapsed = records.get(0).elapsed;
                    minElapsed = records.get(0).elapsed;
                    maxReadElapsed = records.get(0).receiveElapsed;
                    minReadElapsed = records.get(0).receiveElapsed;
                    maxWriteElapsed = records.get(0).sendElapsed;
                    minWriteElapsed = records.get(0).sendElapsed;
                    if (records.get(0).transferElapsed > 0) {
                        maxSpeed = (int) (records.get(0).transferLength * 1000L / records.get(0).transferElapsed);
                    }
                    // If the first entry has no transfer, maxSpeed keeps its earlier value and
                    // seeds minSpeed too.
                    minSpeed = maxSpeed;
                    for (RequestRecord r : records) {
                        if (r.elapsed > maxElapsed) {
                            maxElapsed = r.elapsed;
                        }
                        if (r.elapsed < minElapsed) {
                            minElapsed = r.elapsed;
                        }
                        if (r.receiveElapsed > maxReadElapsed) {
                            maxReadElapsed = r.receiveElapsed;
                        }
                        if (r.receiveElapsed < minReadElapsed) {
                            minReadElapsed = r.receiveElapsed;
                        }
                        if (r.sendElapsed > maxWriteElapsed) {
                            maxWriteElapsed = r.sendElapsed;
                        }
                        if (r.sendElapsed < minWriteElapsed) {
                            minWriteElapsed = r.sendElapsed;
                        }
                        if (r.transferElapsed > 0) {
                            int speed = (int) (r.transferLength * 1000L / r.transferElapsed);
                            if (speed > maxSpeed) {
                                maxSpeed = speed;
                            }
                            if (speed < minSpeed) {
                                minSpeed = speed;
                            }
                        }
                    }
                }
            }
            RequestRecord record = new RequestRecord();
            record.threadId = threadId;
            records.add(record);
            return record;
        }

    }

    /**
     * 查找记录
     *
     * @return 记录
     */
    private static RequestRecord findRecord(long threadId) {

        // Linear scan that returns the first record for the thread, or null when there is none or
        // the list does not exist yet.
        if (records != null) {
            synchronized (records) {
                for (RequestRecord r : records) {
                    if (r.threadId == threadId) {
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 查找记录并移除
     */
    private static RequestRecord removeRecord(long threadId) {

        if (records != null) {
            synchronized (records) {
                // Scans from the end and removes only the last record matching the thread.
                for (int i = records.size() - 1; i >= 0; --i) {
                    if (records.get(i).threadId == threadId) {
                        return records.remove(i);
                    }
                }
            }
        }
        return null;
    }
}
