package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Part P6, subscribed content: the feeds of the subscription tab (news, business leads, new laws,
 * viewpoints, cases, topics, posts) with their filters, the detail pages, following a public
 * account, and the "not interested" reports.
 *
 * Seed collections: p6News {id, industry (the industry list's value, which the app sends) ...}, p6Leads {id, businessType, provinceId ...},
 * p6NewLaws, p6Cases, p6Viewpoints {id, wxPublicId ...}, p6Topics {id, type ...}, p6Dynamics
 * {newsId, category ...}, p6DynamicCategories, p6Industries, p6Territory. Kept collections, per
 * user (the session's userId, "guest" without one): p6Follows {userId, wxPublicId},
 * p6Reports {userId, dataId, number, type}; a reported item leaves that user's feeds.
 *
 * The Kotlin ApiService reaches /dls/api/app/v1/..., the Java interfaces /api/app/v1/...; every
 * route answers on both.
 */
public class P6Routes implements Routes {
    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- feeds (J41) ----
        both("POST", "subscribe/getNewsPageList", r -> page(feed("p6News", "id", r,
                o -> matches(o, "industry", r.param("industry"))), r));
        both("POST", "subscribe/getBusinessPageList", r -> page(feed("p6Leads", "id", r,
                o -> matches(o, "businessType", r.param("businessType")) && matches(o, "provinceId", r.param("provinceId"))), r));
        both("POST", "subscribe/getNewLawPageList", r -> page(feed("p6NewLaws", "id", r, o -> true), r));
        both("POST", "subscribe/getCasePageList", r -> page(feed("p6Cases", "id", r, o -> true), r));
        both("POST", "subscribe/getTopicPageList", r -> page(feed("p6Topics", "id", r, o -> true), r));
        both("POST", "subscribe/getViewpointPageList", this::viewpoints);
        both("POST", "subscribe/getDynamicsPageList", this::dynamics);
        both("GET", "subscribe/dynamicsCategoryList", r -> store.list("p6DynamicCategories"));
        both("GET", "component/getIndustryListV1", r -> store.list("p6Industries"));
        both("GET", "component/getTerritory", r -> store.list("p6Territory"));
        both("POST", "report/data", this::report);

        // ---- following a public account (J41, J44) ----
        both("GET", "userBehavior/userFocusWxPublic", r -> follow(r, true));
        both("GET", "userBehavior/userCancleFocusWxPublic", r -> follow(r, false));

        // ---- detail pages (J42, J43, J44, J47) ----
        both("GET", "subscribe/newsDetail", r -> withCollect(store.find("p6News", "id", nz(r.param("id")))));
        both("GET", "subscribe/businessDetail", r -> withCollect(store.find("p6Leads", "id", nz(r.param("id")))));
        both("GET", "subscribe/lawsDetail", r -> withCollect(store.find("p6NewLaws", "id", nz(r.param("id")))));
        both("GET", "subscribe/viewpointDetailV1", r -> viewpoint(r, r.param("id")));
        both("GET", "subscribe/dynamicsDetail", r -> dynamic(r.param("id")));
    }

    private void both(String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/app/v1/" + path, handler);
        backend.route(method, "/dls/api/app/v1/" + path, handler);
    }

    String user(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? "guest" : str(session, "userId");
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** An empty or absent filter value accepts everything; else the field must equal it. */
    static boolean matches(JsonObject o, String field, String value) {
        if (value == null || value.isEmpty() || value.equals("null")) {
            return true;
        }
        String have = str(o, field);
        try {
            return Double.parseDouble(have) == Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return have.equals(value);
        }
    }

    /** The items of a feed that the filter accepts, match the keyword and were not reported by this user. */
    List<JsonObject> feed(String name, String key, Request r, Predicate<JsonObject> filter) {
        String user = user(r);
        String keyword = nz(r.param("keyword")).toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list(name)) {
            String id = str(o, key);
            boolean reported = !store.filter("p6Reports", x -> str(x, "userId").equals(user) && str(x, "dataId").equals(id)).isEmpty();
            if (!reported && filter.test(o) && str(o, "title").toLowerCase(Locale.ROOT).contains(keyword)) {
                out.add(withCollect(o));
            }
        }
        return out;
    }

    static JsonObject withCollect(JsonObject o) {
        if (o == null) {
            return null;
        }
        JsonObject c = o.deepCopy();
        if (!c.has("collect")) {
            c.addProperty("collect", false);
        }
        return c;
    }

    /** A page of items in the app's page shape {data, pageNo, pageSize, totalCount, totalPage}. */
    static JsonObject page(List<JsonObject> items, Request r) {
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonObject page = new JsonObject();
        page.add("data", Store.page(items, pageNo, pageSize));
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", items.size());
        page.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        return page;
    }

    boolean follows(String user, String wxPublicId) {
        return !store.filter("p6Follows", o -> str(o, "userId").equals(user) && str(o, "wxPublicId").equals(wxPublicId)).isEmpty();
    }

    /** Viewpoints, each marked with whether this user follows its account; dataType "focus" keeps only followed accounts. */
    Object viewpoints(Request r) {
        String user = user(r);
        boolean focusOnly = "focus".equals(r.param("dataType"));
        List<JsonObject> items = feed("p6Viewpoints", "id", r, o -> !focusOnly || follows(user, str(o, "wxPublicId")));
        for (JsonObject o : items) {
            o.addProperty("isFocusWxPublic", follows(user, str(o, "wxPublicId")));
        }
        return page(items, r);
    }

    Object viewpoint(Request r, String id) {
        JsonObject o = withCollect(store.find("p6Viewpoints", "id", nz(id)));
        if (o != null) {
            o.addProperty("wxPublicid", str(o, "wxPublicId"));
            o.addProperty("isFocusWxPublic", follows(user(r), str(o, "wxPublicId")));
            o.addProperty("sourceName", str(o, "wxPublicName"));
        }
        return o;
    }

    Object follow(Request r, boolean on) {
        String user = user(r);
        String id = nz(r.param("wxPublicId"));
        store.list("p6Follows").removeIf(o -> str(o, "userId").equals(user) && str(o, "wxPublicId").equals(id));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", user);
            f.addProperty("wxPublicId", id);
            store.list("p6Follows").add(f);
        }
        return on ? "关注成功" : "取消关注成功";
    }

    Object report(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user(r));
        o.addProperty("dataId", nz(r.param("dataId")));
        o.addProperty("number", nz(r.param("number")));
        o.addProperty("type", nz(r.param("type")));
        store.list("p6Reports").add(o);
        return "ok";
    }

    /** Posts of the chosen categories (categoryListStr, comma-separated; empty = all), in the app's {totalPage, data} shape. */
    Object dynamics(Request r) {
        String cats = nz(r.param("categoryListStr"));
        List<JsonObject> items = store.filter("p6Dynamics", o -> cats.isEmpty() || List.of(cats.split(",")).contains(str(o, "category")));
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.add("data", Store.page(items, pageNo, pageSize));
        out.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        return out;
    }

    Object dynamic(String id) {
        JsonObject o = store.find("p6Dynamics", "newsId", nz(id));
        if (o == null) {
            return null;
        }
        JsonObject d = o.deepCopy();
        d.addProperty("id", str(o, "newsId"));
        d.addProperty("publishDate", str(o, "publishTime"));
        d.addProperty("isCollect", false);
        return d;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
