/*
 * Runs a JDK HttpServer on a free loopback port that echoes the request method, the Content-Type
 * and the body, one per line. Against it the test checks how HttpUtil.post sends a form and joins
 * the reply. After the server is stopped, the same call is expected to return an empty string
 * rather than throw.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HttpUtilTest {

    /** post sends the form body and returns the reply with its line breaks dropped; a dead address gives "". */
    @Test
    public void postsFormAndJoinsReplyLines() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Each part ends in a newline, so the expected string, which has no breaks, shows that
            // post drops line breaks when it joins the reply.
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + "\n" + body.toString("UTF-8") + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            assertEquals("POST application/x-www-form-urlencodedlat=30.1&lng=120.2",
                    HttpUtil.post(base + "nearby", "lat=30.1&lng=120.2"));
        } finally {
            server.stop(0);
        }
        // This runs after stop(0), so the connection fails.
        assertEquals("", HttpUtil.post(base + "nearby", "lat=30.1"));
    }
}
