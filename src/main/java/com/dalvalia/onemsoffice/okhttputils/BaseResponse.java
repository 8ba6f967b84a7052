/*
 * Wraps every reply: callers check isSuccess before reading data, whose type T each request
 * chooses.
 */
package com.dalvalia.onemsoffice.okhttputils;

/**
 * The server's envelope: {status, info, data}.
 */
public class BaseResponse<T> {
    /** The one success status; the backend replacement answers it too. */
    public static final int SUCCESS = 200;

    private int status;
    private String info;
    private T data;

    public boolean isSuccess() {
        // Any status but 200 counts as failure, including 0 when the field was never filled.
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
