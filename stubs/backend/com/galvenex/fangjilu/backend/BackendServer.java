// Stand-in for the app's backend (not the real one): an HTTP server on 127.0.0.1 that answers the paths of
// http/ApiService with the HttpResult envelope {code, message, data}, from an in-memory store seeded by
// stubs/backend/seed.json and changed by what clients send. Files (seed images as generated PNGs, uploads,
// uploaded videos) are served under /files/.
package com.galvenex.fangjilu.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {
    interface Handler {
        Object handle(Store.Req r);
    }

    /** One part of a multipart body. */
    static class Part {
        String fileName;
        String contentType;
        byte[] data;
    }

    private static BackendServer running;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Store db;

    /** Starts the server once (later calls return it) and points the app at it. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("fangjilu.base_url", running.url("/record/"));
        return running;
    }

    private BackendServer() throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        db = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        reset();
        AccountApi.register(this);
        ContentApi.register(this);
        SocialApi.register(this);
        ShopApi.register(this);
        PointApi.register(this);
        NewsApi.register(this);
        UploadApi.register(this);
        http.createContext("/record/", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it: the server never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public String url(String path) {
        return db.url(path);
    }

    /** Reloads the seed: everything clients changed is gone. */
    public void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            String seed = new String(readAll(in), StandardCharsets.UTF_8);
            synchronized (db) {
                db.load(seed);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    /** The last code "sent" to this phone, or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            String code = null;
            for (JsonObject sms : db.rows("smsCodes")) if (Store.is(sms, "phone", phone)) code = Store.s(sms, "code");
            return code;
        }
    }

    /** The rows of a table (live objects). */
    public List<JsonObject> table(String name) {
        synchronized (db) {
            return new ArrayList<>(db.rows(name));
        }
    }

    public JsonObject find(String table, String id) {
        synchronized (db) {
            return db.find(table, id);
        }
    }

    void on(String route, Handler h) {
        routes.put(route, h);
    }

    private void api(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Handler h = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring("/record/".length()));
            if (h == null) {
                status = 404;
                throw new Store.Fail(404, "接口不存在");
            }
            JsonObject params = query(ex.getRequestURI().getRawQuery());
            Headers headers = ex.getRequestHeaders();
            String type = headers.getFirst("Content-Type");
            Map<String, Part> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                parts = multipart(body, type);
            } else if (body.length > 0) {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
            }
            synchronized (db) {
                Store.Req r = new Store.Req(db, params, parts, headers.getFirst("x-record-user-id"), headers.getFirst("x-record-session-id"));
                Object data = h.handle(r);
                out.addProperty("code", 0);
                out.addProperty("message", r.message);
                out.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
            }
        } catch (Store.Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
            out.add("data", JsonNull.INSTANCE);
        } catch (JsonParseException | NumberFormatException e) {
            out.addProperty("code", 400);
            out.addProperty("message", "请求参数错误");
            out.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out.addProperty("code", 500);
            out.addProperty("message", "服务器错误");
            out.add("data", JsonNull.INSTANCE);
        }
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** GET serves a stored file (or a generated PNG for an image name); PUT stores a video at its upload address. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] body = readAll(ex.getRequestBody());
        byte[] data;
        synchronized (db) {
            if ("PUT".equals(ex.getRequestMethod())) {
                JsonObject video = db.first("videos", v -> Store.is(v, "uploadAddress", db.url("/files/" + name)));
                int status = video == null ? 404 : !Store.is(video, "uploadAuth", String.valueOf(ex.getRequestHeaders().getFirst("Authorization"))) ? 403 : 200;
                if (status == 200) {
                    db.files.put(name, body);
                    video.addProperty("size", body.length);
                }
                send(ex, status, "text/plain", new byte[0]);
                return;
            }
            data = db.files.get(name);
        }
        if (data == null && name.endsWith(".png")) data = png(name);
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(ex, 200, ext.equals("png") ? "image/png" : ext.equals("mp4") ? "video/mp4" : ext.equals("gif") ? "image/gif"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject p = new JsonObject();
        if (raw == null) return p;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static Map<String, Part> multipart(byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        // The first delimiter has no leading CRLF: search from a virtual CRLF before the body.
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) - 2;
        while (pos >= -2) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.fileName = attr(head, "filename");
            Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            part.contentType = m.find() ? m.group(1).trim() : null;
            part.data = Arrays.copyOfRange(body, headEnd + 4, next);
            parts.put(attr(head, "name"), part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A 64x64 PNG in one solid colour chosen by the name, so different images look different. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, c = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (60 + (c & 0x7f));
                raw[at + 1] = (byte) (60 + ((c >> 8) & 0x7f));
                raw[at + 2] = (byte) (60 + ((c >> 16) & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
