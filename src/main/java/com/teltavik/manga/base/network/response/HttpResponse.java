package com.teltavik.manga.base.network.response;

/**
 * The envelope of every backend reply: a response code (200 on success), a message and the data.
 */
public class HttpResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
