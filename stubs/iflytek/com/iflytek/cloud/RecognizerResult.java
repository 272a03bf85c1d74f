package com.iflytek.cloud;

/**
 * Stand-in for an iFlytek recognition result (outside code that no registry serves): the result
 * JSON text. The stand-in recognizer never makes one.
 */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
