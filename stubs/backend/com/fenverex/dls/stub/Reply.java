package com.fenverex.dls.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * What a route answers. A route that returns a plain value gets {@link #ok(Object)}: the app's
 * envelope (com.fenverex.dls.dto.BaseDto) {success, code (0 = success), msg, body}.
 */
public abstract class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    abstract void send(HttpExchange exchange) throws IOException;

    /** The envelope with code 0 around body (a JsonElement, a String of JSON is not parsed); the message is the server's success text, which the points screen checks. */
    public static Reply ok(Object body) {
        return envelope(true, 0, "操作成功", body);
    }

    /** The envelope of a refused request: success false, the given code and message, no body. */
    public static Reply fail(int code, String msg) {
        return envelope(false, code, msg, null);
    }

    public static Reply envelope(boolean success, int code, String msg, Object body) {
        return json(200, envelopeJson(success, code, msg, body));
    }

    /** The envelope itself, e.g. for an answer with another HTTP status. */
    public static JsonObject envelopeJson(boolean success, int code, String msg, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("body", GSON.toJsonTree(body));
        return o;
    }

    /** Any JSON with an HTTP status, outside the envelope. */
    public static Reply json(int status, Object value) {
        return raw(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes an upload kept in its entry's "base64" field; 404 when none are kept. */
    public static Reply file(JsonObject kept) {
        return kept == null || !kept.has("base64") ? fail(404, "文件不存在")
                : raw(200, "application/octet-stream", Base64.getDecoder().decode(kept.get("base64").getAsString()));
    }

    /** Keeps an upload's bytes in its entry, for {@link #file}. */
    public static void keep(JsonObject entry, byte[] bytes) {
        entry.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
    }

    public static Reply raw(int status, String contentType, byte[] bytes) {
        return new Reply() {
            @Override
            void send(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", contentType);
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        };
    }
}
