/*
 * Lets a DownloadTask tell its owner, by task id, whether it finished or failed.
 */
package cn.com.zenvinia.library.download;

public interface TaskResultListener {

    /**
     * 任务完成
     */
    void onTaskSuccess(int taskId);

    /**
     * 任务失败
     */
    void onTaskFailure(int taskId);
}
