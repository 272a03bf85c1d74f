package com.tencent.upload.task.impl;

import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;

import java.io.IOException;

/**
 * Stand-in for the Tencent cloud upload SDK photo task (outside code that no registry serves): the
 * photo's bytes, sent as they are by ITask.
 */
public class PhotoUploadTask extends ITask {
    private final byte[] data;

    public PhotoUploadTask(byte[] data, IUploadTaskListener listener) {
        super(listener);
        this.data = data;
    }

    @Override
    protected byte[] readData() throws IOException {
        if (data == null) {
            throw new IOException("no photo data");
        }
        return data;
    }
}
