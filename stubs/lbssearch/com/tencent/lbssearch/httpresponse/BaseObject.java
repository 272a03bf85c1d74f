package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent LBS search SDK's BaseObject (outside code that no registry serves): the
 * common part of every answer, status 0 meaning success.
 */
public class BaseObject {
    public int status;
    public String message;
}
