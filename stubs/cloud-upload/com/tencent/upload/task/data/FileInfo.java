package com.tencent.upload.task.data;

/**
 * Stand-in for the Tencent cloud upload SDK file info (outside code that no registry serves): the
 * URL the upload server answered for the stored file.
 */
public class FileInfo {
    public String url;

    public FileInfo(String url) {
        this.url = url;
    }
}
