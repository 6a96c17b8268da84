package com.talrotor.common;

/**
 * 自定义异常: GlobalExceptionHandle 将其 code 和 msg 转为 Result
 */
public class AppException extends RuntimeException {

    private final int code;

    public AppException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
