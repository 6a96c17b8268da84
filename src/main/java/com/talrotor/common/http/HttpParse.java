/*
 * Reads an HTTP response into a String: status 200 yields the entity text, while any other code
 * (e.g. 201 or 404) is logged and yields the empty default.
 */
package com.talrotor.common.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpParse {
    private static final Logger log = LoggerFactory.getLogger(HttpParse.class);


    public String parseString(CloseableHttpResponse response) throws IOException {
        // This empty default is what callers get for every non-200 status, so an empty 200 body
        // and a failed request return the same value.
        String result = "";
        try {
            int code = response.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) { //响应成功
                HttpEntity entity = response.getEntity();
                result = EntityUtils.toString(entity);
                log.info("http");
            } else {
                log.error("http请求失败, 响应码: {}", code);
            }
        } finally {
            // Closing here, even when reading fails, ends the caller's ownership of the response.
            response.close();
        }
        return result;
    }
}
