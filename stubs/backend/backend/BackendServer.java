package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own HTTP backend, which is not here: one small server on a loopback port
 * (JDK com.sun.net.httpserver, fastjson), its data read from a seed file and kept in memory, so
 * what is posted shows on the next read. Every reply of the API is the envelope
 * {"code":0,"msg":"","data":...}; code 0 is success.
 *
 * Paths: the API lives under /App_v2/ (point ServerConfig.apiBaseUrl at {@link #apiBaseUrl()}),
 * the map service under /map_2.0/ and /app_map_2.0/, the map web service under /ws/, uploaded
 * files under /files/. Seed images are names under /static/ ("static/..." in the seed, made absolute
 * at start); any /static/ path answers with a small solid PNG (or a stub page for .html). A session is a PHPSESSID cookie; log-in binds a user and a token to it,
 * and a request that sends a token must send the one the server gave. SMS codes are printed to
 * the log (System.out), never sent.
 */
public final class BackendServer {

    /** A handler computes the reply for one path from the form fields and the session. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its form (or query) fields, the session, and the reply's cookies. */
    static final class Call {
        final Map<String, String> form;
        final Session session;
        final byte[] body;
        final String contentType;
        /** The file parts of a multipart body, by part name. */
        final Map<String, byte[]> uploads = new LinkedHashMap<>();

        Call(Map<String, String> form, Session session, byte[] body, String contentType) {
            this.form = form;
            this.session = session;
            this.body = body;
            this.contentType = contentType;
        }

        String get(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** What the server keeps per PHPSESSID cookie. */
    static final class Session {
        final String id;
        JSONObject user;
        String token;
        final Map<String, String> smsCodes = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    /** A reply that is not the JSON envelope (an HTML page, a file). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error reply: the envelope with a non-zero code and the message the app shows. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final JSONObject data;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Session> tokens = new ConcurrentHashMap<>();
    final Map<String, Raw> files = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(File seed) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        Api.register(this);
    }

    /** The seed file beside this source, as the start and the tests find it from the project root. */
    public static File defaultSeed() {
        return new File(System.getProperty("mlsz.backend.seed", "stubs/backend/seed.json"));
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        absolutize(data);
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiBaseUrl() {
        return baseUrl() + "App_v2/";
    }

    public JSONObject data() {
        return data;
    }

    /** The SMS code last kept for this mobile in any session (what the user reads from the log), or null. */
    public String smsCode(String mobile) {
        for (Session session : sessions.values()) {
            for (Map.Entry<String, String> e : session.smsCodes.entrySet()) {
                if (e.getKey().endsWith(":" + mobile)) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    /** Seed image names ("static/...") become URLs of this server once its port is known. */
    private void absolutize(Object node) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("static/")) {
                    e.setValue(baseUrl() + e.getValue());
                } else {
                    absolutize(e.getValue());
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i) instanceof String && array.getString(i).startsWith("static/")) {
                    array.set(i, baseUrl() + array.getString(i));
                } else {
                    absolutize(array.get(i));
                }
            }
        }
    }

    JSONArray table(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            data.put(name, rows);
        }
        return rows;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String key = path.replaceFirst("^/(App_v2|app_map_2\\.0|map_2\\.0)/", "").replaceFirst("^/", "");
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType, form, uploads);
            }
            Session session = session(exchange);
            Handler handler = routes.get(key);
            Object reply;
            if (key.startsWith("files/") && files.containsKey(key.substring(6))) {
                reply = files.get(key.substring(6));
            } else if (key.startsWith("static/")) {
                reply = key.endsWith(".html") ? new Raw("text/html; charset=utf-8", ("<html><body><h3>" + key.substring(7)
                        + "</h3></body></html>").getBytes(StandardCharsets.UTF_8)) : new Raw("image/png", solidPng(key.hashCode()));
            } else if (handler == null) {
                reply = envelope(404, "no such endpoint: " + key, null);
            } else {
                String token = form.get("token");
                if (token != null && !token.isEmpty()) {
                    Session owner = tokens.get(token);
                    if (owner == null) {
                        reply = envelope(401, "登录已失效，请重新登录", null);
                        send(exchange, reply);
                        return;
                    }
                    if (session.user == null) {
                        session.user = owner.user;
                        session.token = owner.token;
                    }
                }
                try {
                    Call call = new Call(form, session, body, contentType);
                    call.uploads.putAll(uploads);
                    Object result = handler.handle(call);
                    reply = result instanceof Raw ? result : envelope(0, "", result);
                } catch (Failure f) {
                    reply = envelope(f.code, f.getMessage(), null);
                }
            }
            send(exchange, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, envelope(500, String.valueOf(e), null));
        }
    }

    private Session session(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PHPSESSID") && sessions.containsKey(kv[1])) {
                    return sessions.get(kv[1]);
                }
            }
        }
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(session.id, session);
        exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session.id + "; Path=/");
        return session;
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static void send(HttpExchange exchange, Object reply) throws IOException {
        byte[] bytes;
        String type;
        if (reply instanceof Raw) {
            bytes = ((Raw) reply).bytes;
            type = ((Raw) reply).contentType;
        } else {
            bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> form) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** Text parts go to form, file parts (those with a filename) to uploads. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> form, Map<String, byte[]> uploads) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the string are offsets in the body.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                uploads.put(name.group(1), bytes);
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** A 16x16 PNG of one colour picked from seed; any /static/ image is served as one. */
    static byte[] solidPng(int seed) {
        try {
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                rows.write(0);
                for (int x = 0; x < 16; x++) {
                    rows.write(0x40 + (seed & 0x7f));
                    rows.write(0x80 + ((seed >> 8) & 0x7f));
                    rows.write(0x40 + ((seed >> 16) & 0x7f));
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(zipped)) {
                rows.writeTo(z);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            pngChunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            pngChunk(png, "IDAT", zipped.toByteArray());
            pngChunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(name);
        d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on its own: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(defaultSeed()).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + server.apiBaseUrl());
    }
}
