package com.fenverex.dls.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * The stand-in's in-memory store. A collection or a document named N starts as the seed file
 * stubs/backend/seed/N.json (a JSON array = a collection, an object = a document) and lives as
 * long as the server; what the app saves is kept here and listed, filtered and searched from here.
 */
public final class Store {
    /** Folder of the seed files; the tests run in the project's root. */
    public static final String SEED_DIR = System.getProperty("dls.seed", "stubs/backend/seed");

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, JsonObject> documents = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** The collection (a live list), from its seed file on first use; empty without one. */
    public synchronized List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, n -> {
            List<JsonObject> out = new ArrayList<>();
            JsonElement seed = seed(n);
            if (seed != null && seed.isJsonArray()) {
                for (JsonElement e : seed.getAsJsonArray()) {
                    out.add(e.getAsJsonObject());
                }
            }
            return out;
        });
    }

    /** The document (live), from its seed file on first use; empty without one. */
    public synchronized JsonObject doc(String name) {
        return documents.computeIfAbsent(name, n -> {
            JsonElement seed = seed(n);
            return seed != null && seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        });
    }

    /** The items of the collection that the test accepts. */
    public synchronized List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The items whose given fields contain the text (case-insensitive); all for an empty text. */
    public List<JsonObject> search(String name, String text, String... fields) {
        if (text == null || text.isBlank()) {
            return new ArrayList<>(list(name));
        }
        String t = text.toLowerCase(Locale.ROOT);
        return filter(name, o -> {
            for (String f : fields) {
                JsonElement e = o.get(f);
                if (e != null && e.isJsonPrimitive() && e.getAsString().toLowerCase(Locale.ROOT).contains(t)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The item whose field "id" (or the given key field) equals id; null if none. */
    public synchronized JsonObject find(String name, String key, String id) {
        for (JsonObject o : list(name)) {
            JsonElement e = o.get(key);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Saves the item: replaces the one with the same key value, else adds it with a new key. */
    public synchronized JsonObject save(String name, String key, JsonObject item) {
        JsonElement id = item.get(key);
        if (id != null && !id.isJsonNull()) {
            JsonObject old = find(name, key, id.getAsString());
            if (old != null) {
                list(name).set(list(name).indexOf(old), item);
                return item;
            }
        } else {
            item.addProperty(key, String.valueOf(ids.incrementAndGet()));
        }
        list(name).add(0, item);
        return item;
    }

    public synchronized boolean remove(String name, String key, String id) {
        JsonObject o = find(name, key, id);
        return o != null && list(name).remove(o);
    }

    /** A page (1-based) of items as a JSON array. */
    public static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    static JsonElement seed(String name) {
        String file = name + ".json";
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + file)) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Path p = Paths.get(SEED_DIR, file);
            return Files.exists(p) ? JsonParser.parseString(Files.readString(p)) : null;
        } catch (IOException e) {
            throw new IllegalStateException("seed " + file, e);
        }
    }
}
