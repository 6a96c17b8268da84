/*
 * Builds Result envelopes: success uses code 200 and "success", error copies an AppException's
 * code and message without data.
 */
package com.talrotor.common;

public class ResultUtil {

    public static Result success(Object object) {
        return new Result<>(200, "success", object);
    }

    public static Result success() {
        return new Result<>(200, "success", null);
    }

    public static Result error(AppException e) {
        return new Result<>(e.getCode(), e.getMsg(), null);
    }
}
