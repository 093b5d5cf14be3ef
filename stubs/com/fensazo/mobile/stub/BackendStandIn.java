/*
 * Stand-in for the app's backend server (the ~280 POST endpoints of http/api/*Service), not a
 * rebuild of it. A small HTTP server on 127.0.0.1 that answers POST /<path> with the file
 * <data folder>/<path>.json when that file exists and with 404 otherwise, and records each
 * request's path and body for the caller to read. It computes nothing: the data folder is the
 * run's input. Point the app at it with System.setProperty("fensazo.api", standIn.getBaseUrl()),
 * the setting AppConst.getBaseUrl() reads for RetroManager.
 */
package com.fensazo.mobile.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class BackendStandIn {

    /** One request as the app sent it. */
    public static class RecordedRequest {
        private final String method;
        private final String path;
        private final String body;

        RecordedRequest(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String getMethod() {
            return method;
        }

        /** The request path without the query, e.g. "/tourist/tempTicket". */
        public String getPath() {
            return path;
        }

        /** The request body as UTF-8 text (JSON for ordinary calls, multipart for uploads). */
        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final Path dataDir;
    private final List<RecordedRequest> requests = new ArrayList<>();
    private HttpServer server;

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir.toPath().toAbsolutePath().normalize();
    }

    /** Binds a free port on 127.0.0.1 and starts answering. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** The base URL for the app's setting, e.g. "http://127.0.0.1:41234/" (ends in "/"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A copy of the requests received so far, oldest first. */
    public List<RecordedRequest> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(new RecordedRequest(method, path, body));
        }

        byte[] response = null;
        int status = 404;
        if (!"POST".equals(method)) {
            status = 405;
        } else {
            Path file = dataDir.resolve(path.substring(1) + ".json").normalize();
            // Only files inside the data folder are served.
            if (file.startsWith(dataDir) && Files.isRegularFile(file)) {
                response = Files.readAllBytes(file);
                status = 200;
            }
        }

        if (response == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, response.length);
            OutputStream out = exchange.getResponseBody();
            out.write(response);
            out.close();
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
