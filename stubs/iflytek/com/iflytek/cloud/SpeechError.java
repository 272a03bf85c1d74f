package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech error (outside code that no registry serves): an error code and
 * its description.
 */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    /** With withCode, the code follows the description, e.g. "...(error code 1)". */
    public String getPlainDescription(boolean withCode) {
        if (withCode) {
            return description + "(error code " + errorCode + ")";
        }
        return description;
    }
}
