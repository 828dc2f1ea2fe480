package com.fenverex.dls.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the stand-in's routes see it. */
public final class Request {
    public final String method;
    /** The path the app asked for, e.g. /dls/api/app/v1/user/info. */
    public final String path;
    /** The host the app's code named (header X-Original-Host), or the Host header. */
    public final String host;
    public final Map<String, String> query;
    /** Values of the {name} segments of the route's path. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final String body;
    /** The body's bytes as sent (an upload's content). */
    public final byte[] bytes;
    private final HttpExchange exchange;
    private JsonObject json;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        String original = exchange.getRequestHeaders().getFirst("X-Original-Host");
        this.host = original != null ? original : exchange.getRequestHeaders().getFirst("Host");
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.bytes = in.readAllBytes();
        }
        this.body = new String(bytes, StandardCharsets.UTF_8);
    }

    /** The stand-in's own address as the app reached it, for the addresses of the files it keeps. */
    public String self() {
        return "http://" + header("Host");
    }

    /** The bytes of a multipart body's file part (the part with a filename), or the whole body when it has none. */
    public byte[] fileBytes() {
        String latin = new String(bytes, StandardCharsets.ISO_8859_1); // one char a byte, so indexes are byte offsets
        int part = latin.indexOf("filename=\"");
        int start = part < 0 ? -1 : latin.indexOf("\r\n\r\n", part);
        if (start < 0) {
            return bytes;
        }
        int end = latin.indexOf("\r\n--", start + 4);
        return Arrays.copyOfRange(bytes, start + 4, end < 0 ? bytes.length : end);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The body as a JSON object: a JSON body as is, a form body as its fields; empty otherwise. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String type = header("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parseForm(body).forEach(json::addProperty);
            } else if (!body.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON (multipart, plain text): routes read body themselves
                }
            }
        }
        return json;
    }

    /** A value given as path segment, query parameter or body field, in that order; null if none. */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    @Override
    public String toString() {
        return method + " " + path + (host != null ? " (" + host + ")" : "");
    }
}
