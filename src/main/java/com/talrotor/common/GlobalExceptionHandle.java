/*
 * Catches AppException from any controller, logs its message and returns ResultUtil's error Result
 * as the response body.
 */
package com.talrotor.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandle {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandle.class);

    /**
     * 自定义异常拦截
     */
    @ExceptionHandler(AppException.class)
    @ResponseBody
    public Result handle(AppException e) {
        log.error("拦截到自定义异常 ,异常信息: {} ", e.getMsg());
        // The HTTP status stays 200; the failure shows only in the Result's code.
        return ResultUtil.error(e);
    }
}
