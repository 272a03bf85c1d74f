/*
 * Unchecked exception with a fixed message, signalling that a queue download has not started.
 */
package cn.com.zenvinia.library.http.downloader.report.exceptions;

public class QueueDownloadNotStartedException extends IllegalStateException {

    public QueueDownloadNotStartedException(){
        super("Queue Download not started yet");
    }

}
