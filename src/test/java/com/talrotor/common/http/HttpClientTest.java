/*
 * Tests HttpClient and HttpParse against a JDK HttpServer on a free loopback port. The server
 * echoes the request method, Content-Type header and body, so each test can assert exactly what
 * the client sent. The server starts once before all tests and stops after them, while each test
 * instance gets its own client and parser. The assertions rely on the reply format "METHOD
 * content-type|body" and on /missing answering 404.
 */
package com.talrotor.common.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.sun.net.httpserver.HttpServer;
import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HttpClientTest {

    private static HttpServer server;
    private static String base;
    private final HttpClient client = new HttpClient();
    private final HttpParse parse = new HttpParse();

    /** Replies "METHOD content-type|body"; /missing replies 404. */
    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A request without Content-Type makes getFirst return null, which concatenates as
            // "null", giving replies like "GET null|".
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + "|" + body).getBytes(StandardCharsets.UTF_8);
            // The reply length is declared before the body is written, so it must match the bytes
            // sent.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Built from the port actually bound, since it is only known after start.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    @Test
    void getGivesTheBody() throws Exception {
        assertEquals("GET null|", parse.parseString(client.get(base + "/")));
    }

    @Test
    void postSendsFormPairs() throws Exception {
        String reply = parse.parseString(client.post(base + "/",
                List.of(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y"), new BasicNameValuePair("c", "中文"))));
        // Form encoding turns the space in "x y" into "+" and percent-encodes the UTF-8 bytes of
        // 中文.
        assertEquals("POST application/x-www-form-urlencoded; charset=UTF-8|a=1&b=x+y&c=%E4%B8%AD%E6%96%87", reply);
    }

    @Test
    void postSendsJsonAndNoBodyWhenEmpty() throws Exception {
        assertEquals("POST application/json; charset=UTF-8|{\"a\":1}", parse.parseString(client.post(base + "/", "{\"a\":1}")));
        // An empty JSON string sends neither a body nor a Content-Type header, so the echo is
        // "POST null|".
        assertEquals("POST null|", parse.parseString(client.post(base + "/", "")));
    }

    @Test
    void statusOtherThan200GivesEmptyString() throws Exception {
        // A 404 reply makes parseString return "" instead of the echoed body.
        assertEquals("", parse.parseString(client.get(base + "/missing")));
    }
}
