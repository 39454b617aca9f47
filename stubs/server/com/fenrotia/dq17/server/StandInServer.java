// Stand-in for the app's own HTTP API server (not available): a small JDK HttpServer over a JSON store.
package com.fenrotia.dq17.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 on a free port and answers every endpoint the app calls with the envelope
 * {"code":200,"msg":"...","data":...}, computed from a store loaded from a JSON data file.
 */
public class StandInServer {

    private final Store store;
    private final HttpServer server;

    private StandInServer(JsonObject data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store(data, "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static StandInServer start(File dataJson) {
        try {
            return start(new String(Files.readAllBytes(dataJson.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataJson, e);
        }
    }

    public static StandInServer start(String dataJson) {
        try {
            return new StandInServer(JsonParser.parseString(dataJson).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The live store (data file plus every write the app made). */
    public JsonObject store() {
        synchronized (store) {
            return store.root;
        }
    }

    /** The last SMS code issued for the phone number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Store.Req req = new Store.Req();
        // OkHttp may keep a trailing space in a path as %20; the app writes one such path.
        req.path = ex.getRequestURI().getPath().trim();
        req.headers = ex.getRequestHeaders();
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(req.headers.getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException ignored) {
                // not a JSON object: no body params
            }
        } else if (type.contains("form-urlencoded")) {
            parseQuery(text, req.params);
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        }
        Store.Reply reply;
        synchronized (store) {
            reply = store.handle(req);
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A multipart body: text parts go to params, file parts to files (part name to bytes). */
    private static void parseMultipart(byte[] body, String boundary, Store.Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                req.files.put(name.group(1), value);
            } else {
                req.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
