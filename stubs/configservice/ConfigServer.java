/*
 * Stand-in for the remote config service, which cannot be reached from here: a small HTTP server
 * on 127.0.0.1 that answers GET /a/conf/{package_id} with the app data in {package_id}.json beside
 * this file, as {"code":0,"data":{...}}, encoded the way the app's ResponseDecoder reads it
 * (Base64 of the UTF-8 JSON). An unknown package id gets a non-zero code.
 * Run alone: java stubs/configservice/ConfigServer.java [port]
 */
package configservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public class ConfigServer {
    public static final Path APPS = Paths.get("stubs", "configservice");

    public static HttpServer start(int port, Path apps) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/a/conf/", exchange -> {
            String packageId = exchange.getRequestURI().getPath().substring("/a/conf/".length());
            Path data = apps.resolve(packageId + ".json");
            String json = packageId.matches("[\\w.]+") && Files.isRegularFile(data)
                    ? "{\"code\":0,\"data\":" + Files.readString(data, StandardCharsets.UTF_8) + "}"
                    : "{\"code\":1,\"msg\":\"unknown app\"}";
            byte[] body = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, APPS);
        System.out.println("config service stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
