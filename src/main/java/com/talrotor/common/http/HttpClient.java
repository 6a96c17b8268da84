/*
 * Sends form POST, JSON POST and GET requests through one static Apache client and one static
 * timeout config, returning each response unread. Every method applies the config before
 * executing, so a request waits up to 3000 ms for a pooled connection, 3000 ms to connect and 3000
 * ms between received data.
 */
package com.talrotor.common.http;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class HttpClient {

    private static final Logger log = LoggerFactory.getLogger(HttpClient.class);

    /**
     * Shared by every HttpClient object and thread; a response left open keeps holding its pooled
     * connection.
     */
    private static CloseableHttpClient httpClient = HttpClients.createDefault();
    //静态的请求配置
    private static RequestConfig config = RequestConfig.custom().setConnectionRequestTimeout(3000).setSocketTimeout(3000)
            .setConnectTimeout(3000).build();

    /**
     * 创建请求对象
     *
     * @param params 请求参数，如果不存在传递null即可
     */
    public CloseableHttpResponse post(String url, List<NameValuePair> params) throws Exception {
        //创建post对象
        HttpPost httpPost = new HttpPost(url);
        // Without this the request falls back to the client's default timeouts.
        httpPost.setConfig(config);
        //判断是否需要传递参数
        if (!ObjectUtils.isEmpty(params)) {
            // Reached only for a non-empty list, else no body is sent; pairs are UTF-8
            // form-encoded, e.g. a=1 and b=x y become a=1&b=x+y.
            httpPost.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
            log.info("发送post请求,参数为: {}", params);
        }
        //响应对象
        // The response is returned unread; the caller owns it and must close it, for example
        // through HttpParse.parseString.
        return httpClient.execute(httpPost);
    }

    /**
     * 发送post请求，并携带JSON类型的数据
     */
    public CloseableHttpResponse post(String url, String json) throws Exception {
        //创建post对象
        HttpPost httpPost = new HttpPost(url);
        httpPost.setConfig(config);
        //判断是否需要传递参数
        if (!StringUtils.isEmpty(json)) {
            // Sent as application/json with charset UTF-8; null or empty json sends no body.
            httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
            log.info("发送post请求,参数为: {}", json);
        }
        //响应对象
        return httpClient.execute(httpPost);
    }


    /**
     * get请求
     */
    public CloseableHttpResponse get(String url) throws Exception {
        // HttpGet parses the url with URI.create, so an unencoded character such as a space throws
        // IllegalArgumentException before any request.
        HttpGet httpGet = new HttpGet(url);
        httpGet.setConfig(config);
        //响应对象
        return httpClient.execute(httpGet);
    }

}
