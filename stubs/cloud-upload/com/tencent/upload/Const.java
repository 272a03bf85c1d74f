package com.tencent.upload;

/**
 * Stand-in for the Tencent cloud upload SDK constants (outside code that no registry serves): the
 * kind of file an UploadManager sends.
 */
public final class Const {

    private Const() {
    }

    public enum FileType {
        Photo
    }
}
