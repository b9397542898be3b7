// Stand-in for the app's backend (not the real one): the in-memory store, one list of Gson JsonObjects per
// table, loaded from stubs/backend/seed.json; plus the request and error types the handlers share.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final String base;
    private long nextId;

    Store(String base) {
        this.base = base;
    }

    void load(String seed) {
        tables.clear();
        files.clear();
        nextId = 5000;
        JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(absolute(row).getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** Seed paths "/files/..." (whole values, or src="/files/..." inside HTML) become URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("/files/")) {
            String v = e.getAsString();
            return new JsonPrimitive(v.startsWith("/files/") ? base + v : v.replace("src=\"/files/", "src=\"" + base + "/files/"));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue()));
            return o;
        }
        return e;
    }

    String url(String path) {
        return base + path;
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : rows(table)) if (p.test(o)) return o;
        return null;
    }

    JsonObject find(String table, String id) {
        return id == null ? null : first(table, o -> id.equals(s(o, "id")));
    }

    JsonObject get(String table, String id, String missing) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail(404, missing);
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        rows(table).add(row);
        return row;
    }

    void removeWhere(String table, Predicate<JsonObject> p) {
        rows(table).removeIf(p);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean is(JsonObject o, String k, String v) {
        return v.equals(s(o, k));
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, Math.max(0, i(o, k) + delta));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean contains(JsonObject o, String k, String part) {
        String v = s(o, k);
        return v != null && v.contains(part);
    }

    /** An answer outside code 0: the router sends it as {code, message, data: null} with HTTP 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: query string and JSON body merged into params, the caller from the session headers. */
    static class Req {
        final Store db;
        final JsonObject params;
        final Map<String, BackendServer.Part> parts;
        final String userId;
        final String sessionId;
        String message = "成功";

        Req(Store db, JsonObject params, Map<String, BackendServer.Part> parts, String userId, String sessionId) {
            this.db = db;
            this.params = params;
            this.parts = parts;
            this.userId = userId;
            this.sessionId = sessionId;
        }

        String s(String k) {
            return Store.s(params, k);
        }

        /** The named value, required and non-empty. */
        String need(String k, String missing) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(1, missing);
            return v.trim();
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.isEmpty();
        }

        int i(String k, int def) {
            return has(k) ? (int) Double.parseDouble(s(k)) : def;
        }

        String meOrNull() {
            if (userId == null || userId.isEmpty() || sessionId == null || sessionId.isEmpty()) return null;
            JsonObject session = db.find("sessions", sessionId);
            return session != null && is(session, "userId", userId) && db.find("users", userId) != null ? userId : null;
        }

        String me() {
            String me = meOrNull();
            if (me == null) throw new Fail(401, "请先登录");
            return me;
        }

        /** The page the caller asked for as {total, list}; without pageNum the whole list. */
        JsonObject page(List<? extends JsonElement> all) {
            JsonObject out = new JsonObject();
            out.addProperty("total", all.size());
            if (!has("pageNum")) {
                out.add("list", list(all));
                return out;
            }
            int size = Math.max(1, i("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, i("pageNum", 1)) - 1) * size);
            out.add("list", list(all.subList(from, Math.min(all.size(), from + size))));
            return out;
        }
    }
}
