/*
 * Checked exception with a fixed message, signalling that a queue download is already running.
 */
package cn.com.zenvinia.library.http.downloader.report.exceptions;

public class QueueDownloadInProgressException extends IllegalAccessException {

    public QueueDownloadInProgressException(){
        super("queue download is already in progress");
    }

}
