/*
 * Spring Boot host that scans the whole com.talrotor tree, not just this package, and serves two
 * GET endpoints. Both wrap their output with ResultUtil.success.
 */
package com.talrotor.example;

import com.talrotor.common.AppException;
import com.talrotor.common.Result;
import com.talrotor.common.ResultUtil;
import com.talrotor.common.http.HttpClient;
import com.talrotor.common.http.HttpParse;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example host service: `mvn spring-boot:test-run` starts it on port 8080.
 */
@SpringBootApplication(scanBasePackages = "com.talrotor")
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @GetMapping("/hello")
    public Result hello(@RequestParam(defaultValue = "") String name) {
        // Because of defaultValue "", a missing name and an empty name both reach this check and
        // throw AppException with code 400.
        if (name.isEmpty()) {
            throw new AppException(400, "name is empty");
        }
        return ResultUtil.success("hello " + name);
    }

    @GetMapping("/fetch")
    public Result fetch(@RequestParam String url) throws Exception {
        // A non-200 status from the target URL yields "" as data rather than an error.
        return ResultUtil.success(new HttpParse().parseString(new HttpClient().get(url)));
    }
}
