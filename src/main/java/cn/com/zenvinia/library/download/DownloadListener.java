package cn.com.zenvinia.library.download;

/**
 * 下载监听接口
 */
public interface DownloadListener {

    /**
     * 开始下载
     */
    void onDownloadStart();

    /**
     * 下载中
     */
    void onProgress(int taskId, long readed, long total);

    /**
     * 下载结束
     * 
     * <p>
     * 可能成功可能失败
     * 
     */
    void onFinish(int taskId, DownloadResult result);

}
