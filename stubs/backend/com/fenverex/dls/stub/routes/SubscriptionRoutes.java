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
 * Subscribed content: the feeds of the subscription tab (news, business leads, new laws,
 * viewpoints, cases, topics, posts) with their filters, the detail pages, following a public
 * account, and the "not interested" reports.
 *
 * Seed collections: news {id, industry (the industry list's value, which the app sends) ...}, newsLeads {id, businessType, provinceId ...},
 * newLaws, newsCases, newsViewpoints {id, wxPublicId ...}, topics {id, type, news/viewpoints/laws [ids] ...}, dynamics
 * {newsId, category ...}, dynamicCategories, industries, territory. Kept collections, per
 * user (the session's userId, "guest" without one): follows {userId, wxPublicId},
 * newsReports {userId, dataId, number, type}; a reported item leaves that user's feeds.
 *
 * The Kotlin ApiService reaches /dls/api/app/v1/..., the Java interfaces /api/app/v1/...; every
 * route answers on both.
 */
public class SubscriptionRoutes implements Routes {
    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- feeds ----
        both("POST", "subscribe/getNewsPageList", r -> page(feed("news", "id", r,
                o -> matches(o, "industry", r.param("industry"))), r));
        both("POST", "subscribe/getBusinessPageList", r -> page(feed("newsLeads", "id", r,
                o -> matches(o, "businessType", r.param("businessType")) && matches(o, "provinceId", r.param("provinceId"))), r));
        both("POST", "subscribe/getNewLawPageList", r -> page(feed("newLaws", "id", r, o -> true), r));
        both("POST", "subscribe/getCasePageList", r -> page(feed("newsCases", "id", r, o -> true), r));
        both("POST", "subscribe/getTopicPageList", r -> page(feed("topics", "id", r, o -> true), r));
        both("POST", "subscribe/getViewpointPageList", this::viewpoints);
        both("POST", "subscribe/getDynamicsPageList", this::dynamics);
        both("GET", "subscribe/dynamicsCategoryList", r -> store.list("dynamicCategories"));
        both("GET", "component/getIndustryListV1", r -> store.list("industries"));
        both("GET", "component/getTerritory", r -> store.list("territory"));
        both("POST", "report/data", this::report);

        // ---- following a public account ----
        both("GET", "userBehavior/userFocusWxPublic", r -> follow(r, true));
        both("GET", "userBehavior/userCancleFocusWxPublic", r -> follow(r, false));

        // ---- detail pages ----
        both("GET", "subscribe/newsDetail", r -> withCollect(store.find("news", "id", nz(r.param("id")))));
        both("GET", "subscribe/businessDetail", r -> withCollect(store.find("newsLeads", "id", nz(r.param("id")))));
        both("GET", "subscribe/lawsDetail", r -> withCollect(store.find("newLaws", "id", nz(r.param("id")))));
        both("GET", "subscribe/viewpointDetailV1", r -> viewpoint(r, r.param("id")));
        both("GET", "subscribe/dynamicsDetail", r -> dynamic(r.param("id")));
        both("GET", "subscribe/focuAarticleDetail", r -> article(r.param("id")));
        both("GET", "subscribe/newLawsArticleDetail", r -> article(r.param("id")));
        both("GET", "subscribe/newsList", r -> recommend(nz(r.param("newsId"))));
        both("POST", "jianwei/viewpoint/detail", r -> viewpoint(r, r.param("id")));
        both("POST", "viewpoint/detailV2", r -> viewpoint(r, r.param("id")));
        // the topics' and history's viewpoints ask by viewpointId
        both("POST", "subscribe/viewpointDetailV3", r -> viewpoint(r, r.param("viewpointId")));
        both("POST", "viewpoint/wx_public_viewpoint_list", this::author);

        // ---- topics: hot cases and special topics, each with four tabs ----
        both("GET", "subscribe/hotnewsDetail", r -> topic(r.param("id")));
        both("GET", "subscribe/bigSpecialDetail", r -> topic(r.param("id")));
        both("POST", "subscribe/topicTabDetail", this::topicTab);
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
            boolean reported = !store.filter("newsReports", x -> str(x, "userId").equals(user) && str(x, "dataId").equals(id)).isEmpty();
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
        return !store.filter("follows", o -> str(o, "userId").equals(user) && str(o, "wxPublicId").equals(wxPublicId)).isEmpty();
    }

    /** Viewpoints, each marked with whether this user follows its account; dataType "focus" keeps only followed accounts. */
    Object viewpoints(Request r) {
        String user = user(r);
        boolean focusOnly = "focus".equals(r.param("dataType"));
        List<JsonObject> items = feed("newsViewpoints", "id", r, o -> !focusOnly || follows(user, str(o, "wxPublicId")));
        for (JsonObject o : items) {
            o.addProperty("isFocusWxPublic", follows(user, str(o, "wxPublicId")));
        }
        return page(items, r);
    }

    Object viewpoint(Request r, String id) {
        JsonObject o = withCollect(store.find("newsViewpoints", "id", nz(id)));
        if (o != null) {
            o.addProperty("wxPublicid", str(o, "wxPublicId"));
            o.addProperty("isFocusWxPublic", follows(user(r), str(o, "wxPublicId")));
            o.addProperty("sourceName", str(o, "wxPublicName"));
            // the detail page shows the publish time from publishDetailDate (ms)
            o.addProperty("publishDetailDate", Long.parseLong(str(o, "publishDate")));
            o.add("licenseInfo", licence(r));
        }
        return o;
    }

    /** The signed-in user's licence, from the stored user: expired unless the user's membership runs. */
    JsonObject licence(Request r) {
        JsonObject user = store.find("users", "userId", user(r));
        boolean expired = StartRoutes.expired(user);
        JsonObject o = new JsonObject();
        o.addProperty("expire", expired);
        o.addProperty("authorizationDescription", expired ? "开通会员后查看全文" : "");
        return o;
    }

    Object follow(Request r, boolean on) {
        String user = user(r);
        String id = nz(r.param("wxPublicId"));
        store.list("follows").removeIf(o -> str(o, "userId").equals(user) && str(o, "wxPublicId").equals(id));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", user);
            f.addProperty("wxPublicId", id);
            store.list("follows").add(f);
        }
        return on ? "关注成功" : "取消关注成功";
    }

    Object report(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user(r));
        // The author page sends its report wrapped (app.util3.JsonEncryptor: Base64 of the JSON) under encryptJson.
        String wrapped = r.param("encryptJson");
        JsonObject in = wrapped == null || wrapped.isEmpty() ? null : com.google.gson.JsonParser.parseString(
                new String(java.util.Base64.getDecoder().decode(wrapped), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        o.addProperty("dataId", in != null ? str(in, "dataId") : nz(r.param("dataId")));
        o.addProperty("number", in != null ? str(in, "number") : nz(r.param("number")));
        o.addProperty("type", in != null ? str(in, "type") : nz(r.param("type")));
        store.list("newsReports").add(o);
        return "ok";
    }

    /** Posts of the chosen categories (categoryListStr, comma-separated; empty = all), in the app's {totalPage, data} shape. */
    Object dynamics(Request r) {
        String cats = nz(r.param("categoryListStr"));
        List<JsonObject> items = store.filter("dynamics", o -> cats.isEmpty() || List.of(cats.split(",")).contains(str(o, "category")));
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.add("data", Store.page(items, pageNo, pageSize));
        out.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        return out;
    }

    Object dynamic(String id) {
        JsonObject o = store.find("dynamics", "newsId", nz(id));
        if (o == null) {
            return null;
        }
        JsonObject d = o.deepCopy();
        d.addProperty("id", str(o, "newsId"));
        d.addProperty("publishDate", str(o, "publishTime"));
        JsonObject category = store.find("dynamicCategories", "category", str(o, "category"));
        d.addProperty("category", category == null ? "" : str(category, "categoryName")); // the detail shows the name as given
        d.addProperty("isCollect", false);
        return d;
    }

    /** A topic article (type focus:article or newLaws:article) as an article page. */
    Object article(String id) {
        JsonObject o = withCollect(store.find("topics", "id", nz(id)));
        if (o != null) {
            o.addProperty("content", str(o, "content"));
        }
        return o;
    }

    /** The other news, newest first, as "read more" under an article. */
    Object recommend(String newsId) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.filter("news", x -> !str(x, "id").equals(newsId))) {
            JsonObject b = new JsonObject();
            b.addProperty("newsId", str(o, "id"));
            b.addProperty("title", str(o, "title"));
            b.addProperty("sourceBlock", str(o, "sourceName"));
            b.addProperty("publishTime", str(o, "publishDate"));
            b.addProperty("commentCount", 0);
            b.add("picture", new JsonArray());
            out.add(b);
        }
        return out;
    }

    /** A public account's page: its name, whether this user follows it, its viewpoints. */
    Object author(Request r) {
        String wx = nz(r.param("wxPublicId"));
        List<JsonObject> points = store.filter("newsViewpoints", o -> str(o, "wxPublicId").equals(wx));
        JsonObject b = new JsonObject();
        b.addProperty("avatar", "");
        b.addProperty("wxPublicName", points.isEmpty() ? "" : str(points.get(0), "wxPublicName"));
        b.addProperty("viewpointCount", points.size());
        b.addProperty("isFocusViewpoint", follows(user(r), wx) ? "1" : "0");
        JsonArray list = new JsonArray();
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        for (JsonElement e : Store.page(points, pageNo, 10)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("viewpintId", str(o, "id"));
            v.addProperty("title", str(o, "title"));
            v.addProperty("summary", str(o, "summary"));
            v.add("picture", new JsonArray());
            v.addProperty("commentCount", 0);
            v.addProperty("likeCount", 0);
            v.addProperty("forwardCount", 0);
            list.add(v);
        }
        b.add("viewpointList", list);
        return b;
    }

    static final String[] TABS = {"相关新闻", "事件时间线", "各方观点", "相关法规"};

    /** A topic's head and its tabs (tabId = mouldId: 1 news, 2 timeline, 3 viewpoints, 4 laws). */
    Object topic(String id) {
        JsonObject o = store.find("topics", "id", nz(id));
        if (o == null) {
            return null;
        }
        JsonObject b = new JsonObject();
        for (String f : new String[] {"title", "desc", "sourceName", "forwardUrl"}) {
            b.addProperty(f, str(o, f));
        }
        b.addProperty("publishDate", o.get("publishDate").getAsLong());
        b.addProperty("coverImage", str(o, "pictureUrl"));
        b.addProperty("forwardPictureUrl", str(o, "pictureUrl"));
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < TABS.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("tabId", i + 1);
            t.addProperty("mouldId", i + 1);
            t.addProperty("tabName", TABS[i]);
            tabs.add(t);
        }
        b.add("tabList", tabs);
        return b;
    }

    /** One tab of a topic (modelId = the topic, mouldId or tabId = the tab), paged: its timeline, or the news, viewpoints or laws it names. */
    Object topicTab(Request r) {
        JsonObject topic = store.find("topics", "id", nz(r.param("modelId")));
        int tab = r.intParam("mouldId", r.intParam("tabId", 1));
        List<JsonObject> items = new ArrayList<>();
        if (tab == 2 && topic != null && topic.has("timeline")) {
            topic.getAsJsonArray("timeline").forEach(e -> items.add(e.getAsJsonObject()));
        } else if (tab == 3) {
            for (JsonObject o : related(topic, "viewpoints", "newsViewpoints")) {
                JsonObject p = o.deepCopy();
                p.addProperty("type", "viewpoint");
                p.addProperty("typeId", str(o, "id"));
                p.addProperty("sourceName", str(o, "wxPublicName"));
                p.addProperty("commentCount", 0);
                p.addProperty("likeCount", 0);
                p.addProperty("forwardCount", 0);
                p.addProperty("read", false);
                items.add(p);
            }
        } else if (tab == 4) {
            for (JsonObject o : related(topic, "laws", "newLaws")) {
                JsonObject l = o.deepCopy();
                l.addProperty("sourceName", str(o, "publisherName"));
                l.addProperty("read", false);
                items.add(l);
            }
        } else if (tab == 1) {
            for (JsonObject o : related(topic, "news", "news")) {
                JsonObject n = o.deepCopy();
                n.addProperty("coverImage", str(o, "pictureUrl"));
                n.addProperty("commentCount", 0);
                n.add("industryList", o.get("labelList"));
                n.addProperty("read", false);
                items.add(n);
            }
        }
        return Store.page(items, Math.max(1, r.intParam("pageNo", 1)), 10);
    }

    /** The items of the collection whose ids the topic lists under the field (none for an unknown topic). */
    List<JsonObject> related(JsonObject topic, String field, String collection) {
        JsonArray ids = topic == null || !topic.has(field) ? new JsonArray() : topic.getAsJsonArray(field);
        return store.filter(collection, o -> ids.contains(o.get("id")));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
