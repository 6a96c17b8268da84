/*
 * Immutable response holder; its getters expose code, msg and data, which become the JSON fields
 * of each reply, as the example test shows.
 */
package com.talrotor.common;

/**
 * 统一响应体: {"code":…,"msg":…,"data":…}
 */
public class Result<T> {

    private final int code;
    private final String msg;
    private final T data;

    public Result(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
