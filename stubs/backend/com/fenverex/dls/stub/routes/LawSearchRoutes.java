/*
 * Answers the app's law-search calls from an in-memory store. The register method keeps the
 * backend and its store in fields and binds each handler through both(), so no handler can run
 * before register has been called. Search, suggestion and detail handlers read the seeded
 * collections by name, filter them on request fields, and shape the matches into page or list
 * bodies. Writes by the favourite, history and not-useful handlers are keyed by the user that
 * user() resolves from the session. The search lists read those writes back, setting isCollect
 * from collects and leaving out items marked not useful.
 */
package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Law search: the law-search home (statistics, latest laws, cases and viewpoints, the
 * professional libraries), search of laws, cases, viewpoints, procuratorial documents and
 * administrative penalties with their filters, the detail pages, favourites in folders, browsing
 * history and attached files.
 *
 * Seed collections: laws {lawsId ...}, lawCases {id, judges (the panel as the judgment names it),
 * judgeIds, lawyerIds, lawFirmIds (the people of judges, peopleLawyers, lawFirms) ...}, lawViewpoints {id ...}, lawFiles
 * (procuratorial documents) {id ...}, executives (penalties) {id ...}, library (hot questions
 * of the professional libraries), document stats (people counts). Kept collections, one user at a
 * time (the session's userId, "guest" without one): dirs {dirId, userId, dirName, dirDesc},
 * collects {id, userId, dirId, type, typeId, title ...}, history {id, userId, type, typeId ...},
 * unuseful {userId, type, dataId}.
 *
 * The app reaches the search interfaces at /api/app/v1/... (ServiceLocator) and the Kotlin
 * ApiService at /dls/api/app/v1/...; every route here answers on both.
 */
public class LawSearchRoutes implements Routes {
    private static final String DEFAULT_DIR = "我的收藏夹";

    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- law-search home ----
        both("GET", "component/getLawsQueryCount", r -> lawsQueryCount());
        both("POST", "subscribe/getSearchNewLawPageListV1", r -> pageDto(
                latest(store.list("laws"), r), r, this::lawNew));
        both("POST", "subscribe/getSearchCasePageListV1", r -> pageDto(
                latest(store.list("lawCases"), r), r, this::caseNew));
        both("POST", "subscribe/getSearchViewpointPageListV1", r -> pageDto(
                latest(store.list("lawViewpoints"), r), r, this::pointNew));
        both("POST", "prolibrary/recommendQuestion", r -> pageDto(
                store.filter("library", o -> str(o, "libraryType").equals(nz(r.param("libraryType")))), r, o -> o));
        both("GET", "prolibrary/recommendList", r -> recommendList(r.param("recommendType"), r.param("libraryType")));

        // ---- search lists ----
        both("POST", "laws/laws_list", this::lawsList);
        both("POST", "laws/more_laws_list_by_type", this::moreLaws);
        both("POST", "case/case_list", this::caseList);
        both("POST", "jianwei/viewpoint/queryList", this::viewpointList);
        both("POST", "viewpoint/viewpoint_smart_query_list", this::viewpointList);
        both("GET", "laws/screening_condition", r -> lawConditions());
        both("GET", "case/screening_condition", r -> caseConditions());
        both("POST", "laws/wildcard_publisher_name", r -> wrap("publisherName",
                choices(store.list("laws"), "publisherName", r.param("wildcardPublisherName"), r)));
        both("POST", "laws/wildcard_area", r -> wrap("area", choices(store.list("laws"), "areaName", r.param("wildcardArea"), r)));
        both("POST", "case/wilcard_area", r -> wrap("area", choices(store.list("lawCases"), "areaName", r.param("wildcardArea"), r)));
        both("POST", "case/wilcard_cause", r -> wrap("cause", choices(store.list("lawCases"), "causeName", r.param("wildcardCause"), r)));
        both("POST", "case/wildcard_trial_name", r -> wrap("trialTypeName",
                choices(store.list("lawCases"), "trialName", r.param("wildcardTrialTypeName"), r)));
        both("POST", "smart_query/unUseful", this::markUnuseful);
        both("GET", "quoteLaws/quote_laws_windows", r -> quoteWindow(r.param("id")));
        both("POST", "log/accessDetailLog", this::accessLog);

        // ---- detail pages ----
        both("POST", "laws/detailV1", this::lawDetail);
        both("POST", "laws/detailV2", this::lawDetail);
        both("POST", "case/case_detail_V1", this::caseDetail);
        both("POST", "case/case_detail_V2", this::caseDetail);
        both("POST", "case/smartSummaryGenerateStream", r -> caseSummary(r.param("caseId")));

        // ---- procuratorial documents and administrative penalties ----
        both("GET", "pd/screening_condition", r -> fileConditions());
        both("GET", "ap/screening_condition", r -> executiveConditions());
        both("POST", "pd/query_list", r -> fileList(r));
        both("POST", "ap/query_list", r -> executiveList(r));
        both("GET", "pd/detail", r -> fileDetail(r));
        both("GET", "ap/detail", r -> executiveDetail(r));
        both("POST", "pd/suggest_region", r -> wrap("area", named(store.list("lawFiles"), "regionName", r.param("wildcardArea"))));
        both("POST", "ap/suggest_region", r -> wrap("area", named(store.list("executives"), "regionName", r.param("wildcardArea"))));
        both("POST", "pd/suggest_cause", r -> wrap("cause", named(store.list("lawFiles"), "causeName", r.param("wildcardCause"))));
        both("POST", "pd/suggest_all", r -> fileSuggest(r.param("suggestText")));
        both("POST", "ap/suggest_all", r -> executiveSuggest(r.param("suggestText")));

        // ---- search entry ----
        both("POST", "query/smart_query_suggest", r -> smartSuggest(r.param("keyword"), strings(r, "typeList")));
        both("POST", "smart_query/everyone_like_query_v1", this::everyoneLike);

        // ---- attached files ----
        both("GET", "file/getDownloadId", r -> nz(r.param("fileId")).isEmpty() ? Reply.fail(1, "文件不存在") : r.param("fileId"));
        both("GET", "file/downloadV2", r -> download(r.param("fileId")));

        // ---- favourites ----
        both("GET", "collect/dir_list", r -> dirs(user(r)));
        both("POST", "collect/add_dir", this::addDir);
        both("POST", "collect/update_dir", this::updateDir);
        both("POST", "collect/delete_dir", this::deleteDirs);
        both("POST", "collect/collect_list", r -> collectsOf(user(r), r.param("dirId")));
        both("POST", "collect/delete", this::deleteCollects);
        both("POST", "collect/transfer", this::transfer);
        both("GET", "collect/query_collect", r -> queryCollect(user(r), r.param("queryText")));
        both("POST", "userBehavior/collectAddV1", this::addCollect);
        both("POST", "userBehavior/collectDeleteV1", this::removeCollect);

        // ---- browsing history ----
        both("GET", "history/history_list", r -> history(user(r)));
        both("GET", "history/delete_history", r -> {
            String user = user(r);
            store.list("history").removeIf(o -> str(o, "userId").equals(user));
            return true;
        });

        // ---- a searched question taken on into the AI chat (WisdomSearchResultCaseFragment) ----
        backend.post("/api/app/v2/gpt/question/addHistoryToSession", this::addToSession);
    }

    /**
     * The searched question with its answer, laws and cases kept as a new chat session (AiToolsRoutes'
     * toolSessions, tool "ask", and AiChatRoutes' chatAnswers), so the chat's history holds it.
     */
    private Object addToSession(Request r) {
        String question = nz(r.param("question")).trim();
        if (question.isEmpty()) {
            return Reply.fail(400, "问题不能为空");
        }
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", "s-" + System.nanoTime());
        session.addProperty("userId", user(r));
        session.addProperty("tool", "ask");
        session.addProperty("sessionName", question);
        session.addProperty("dateStr", java.time.LocalDateTime.now()
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        store.list("toolSessions").add(session);
        JsonObject kept = new JsonObject();
        kept.addProperty("qaId", "qa-" + System.nanoTime());
        kept.addProperty("sessionId", str(session, "sessionId"));
        kept.addProperty("userId", user(r));
        kept.addProperty("question", question);
        kept.addProperty("answer", nz(r.param("answer")));
        kept.add("regulations", r.json().get("regulations"));
        kept.add("relatedCases", r.json().get("relatedCases"));
        kept.addProperty("date", System.currentTimeMillis());
        store.list("chatAnswers").add(kept);
        return true;
    }

    // ------------------------------------------------------------------ plumbing

    private void both(String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/app/v1/" + path, handler);
        backend.route(method, "/dls/api/app/v1/" + path, handler);
    }

    /** The signed-in user's id, or "guest". */
    private String user(Request r) {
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

    static boolean contains(String text, String part) {
        return part == null || part.isBlank() || text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    /** The strings of a JSON array field of the request body (an absent field gives none). */
    static List<String> strings(Request r, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.json().get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** Whether the item belongs to the library the request names (no libraryType: every item). */
    static boolean inLibrary(JsonObject o, Request r) {
        String library = r.param("libraryType");
        if (library == null || library.isEmpty()) {
            return true;
        }
        JsonElement e = o.get("library");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.getAsString().equals(library)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The mode a law query names by its prefix ("标题", "全文", "语义检索"), or "" without one. */
    static String mode(Request r, String field) {
        String q = nz(r.param(field)).trim();
        int colon = q.indexOf('：');
        String prefix = colon > 0 ? q.substring(0, colon) : "";
        return prefix.equals("标题") || prefix.equals("全文") || prefix.equals("语义检索") ? prefix : "";
    }

    /** The search text of a query: the keyword less the "标题：/全文：/语义检索：" mode prefix. */
    static String queryText(Request r, String field) {
        String q = nz(r.param(field)).trim();
        for (String prefix : new String[]{"标题：", "全文：", "语义检索："}) {
            if (q.startsWith(prefix)) {
                return q.substring(prefix.length()).trim();
            }
        }
        return q;
    }

    static boolean matches(JsonObject o, String q, String... fields) {
        if (q == null || q.isBlank()) {
            return true;
        }
        for (String f : fields) {
            if (contains(str(o, f), q)) {
                return true;
            }
        }
        return false;
    }

    interface Shape {
        JsonObject apply(JsonObject o);
    }

    /** A page (PageDto: data, pageNo, pageSize, totalCount, totalPage) of the shaped items. */
    static JsonObject pageDto(List<JsonObject> items, Request r, Shape shape) {
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(items, pageNo, pageSize)) {
            data.add(shape.apply(e.getAsJsonObject()));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", items.size());
        page.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        return page;
    }

    static JsonObject wrap(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        return o;
    }

    // ------------------------------------------------------------------ home

    private JsonObject lawsQueryCount() {
        JsonArray counts = new JsonArray();
        counts.add(count("案例", store.list("lawCases").size(), 1));
        counts.add(count("法规", store.list("laws").size(), 2));
        counts.add(count("观点", store.list("lawViewpoints").size(), 0));
        JsonObject stats = store.doc("stats");
        for (String title : stats.keySet()) {
            JsonObject s = stats.getAsJsonObject(title);
            counts.add(count(title, s.get("total").getAsInt(), s.get("todayTotal").getAsInt()));
        }
        return wrap("queryCount", counts);
    }

    private static JsonObject count(String title, int total, int today) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("total", total);
        o.addProperty("todayTotal", today);
        return o;
    }

    /** The items of a "latest" card: dataType "recommend" = the recommended ones, newest first. */
    private static List<JsonObject> latest(List<JsonObject> all, Request r) {
        boolean recommend = "recommend".equals(r.param("dataType"));
        String keyword = r.param("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            boolean rec = o.has("recommend") && o.get("recommend").getAsBoolean();
            if ((!recommend || rec) && matches(o, keyword, "title", "summary")) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "publishDate") + str(o, "judgementDate") + str(o, "publishTime")).reversed());
        return out;
    }

    private JsonObject lawNew(JsonObject law) {
        JsonObject o = new JsonObject();
        o.addProperty("collect", false);
        o.addProperty("id", str(law, "lawsId"));
        o.addProperty("issuedNo", str(law, "issuedNo"));
        o.addProperty("activeDate", str(law, "activeDate"));
        o.addProperty("publishDate", str(law, "publishDate"));
        o.addProperty("publisherName", str(law, "publisherName"));
        o.addProperty("title", str(law, "title"));
        return o;
    }

    private JsonObject caseNew(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("caseNewDetailVOList", new JsonArray());
        o.addProperty("collect", false);
        o.addProperty("courtName", str(c, "courtName"));
        o.addProperty("id", str(c, "id"));
        o.addProperty("judgementDate", str(c, "judgementDate"));
        o.addProperty("labelName", str(c, "causeName"));
        o.addProperty("publishDate", LocalDate.parse(str(c, "judgementDate")).toEpochDay() * 86_400_000L);
        o.addProperty("publishType", str(c, "publicityType"));
        o.addProperty("publishTypeName", str(c, "publicityName"));
        o.addProperty("title", str(c, "title"));
        JsonArray ids = new JsonArray();
        ids.add(str(c, "id"));
        o.add("caseIdList", ids);
        return o;
    }

    private JsonObject pointNew(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("collect", false);
        o.addProperty("coverImage", "");
        o.addProperty("id", str(p, "id"));
        o.addProperty("isFocusWxPublic", false);
        o.addProperty("pictureUrl", "");
        o.addProperty("publishDate", LocalDate.parse(str(p, "publishTime")).toEpochDay() * 86_400_000L);
        o.addProperty("summary", str(p, "summary"));
        o.addProperty("title", str(p, "title"));
        o.addProperty("wxPublicId", "");
        o.addProperty("wxPublicName", str(p, "wxPublicName"));
        return o;
    }

    /** The latest laws, cases or viewpoints (recommendType laws/case/viewpoint) of a library. */
    private JsonArray recommendList(String recommendType, String libraryType) {
        String name = "laws".equals(recommendType) ? "laws" : "case".equals(recommendType) ? "lawCases" : "lawViewpoints";
        String idField = "laws".equals(recommendType) ? "lawsId" : "id";
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list(name)) {
            JsonElement lib = o.get("library");
            if (lib != null && lib.isJsonArray() && lib.getAsJsonArray().toString().contains("\"" + libraryType + "\"")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(o, idField));
                item.addProperty("title", str(o, "title"));
                out.add(item);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ search lists

    private boolean unuseful(String user, String type, String id) {
        return store.filter("unuseful", o -> str(o, "userId").equals(user) && str(o, "type").equals(type)
                && str(o, "dataId").equals(id)).size() > 0;
    }

    private List<JsonObject> searchLaws(Request r, String user, String levelType) {
        String q = queryText(r, "queryText");
        JsonElement infos = r.json().get("keywordInfos");
        if (q.isEmpty() && infos != null && infos.isJsonArray() && infos.getAsJsonArray().size() > 0) {
            q = str(infos.getAsJsonArray().get(0).getAsJsonObject(), "keyword");
        }
        String text = q;
        // a title search (fieldName "title" of the keyword, or the "标题：" prefix) looks at titles
        // only; a full-text or semantic one at the text too
        String field = infos != null && infos.isJsonArray() && infos.getAsJsonArray().size() > 0
                ? str(infos.getAsJsonArray().get(0).getAsJsonObject(), "fieldName") : "";
        String[] fields = "title".equals(field) || "标题".equals(mode(r, "queryText"))
                ? new String[]{"title"} : new String[]{"title", "summary", "articles"};
        List<String> publishers = strings(r, "publisherIdArr");
        List<String> regions = strings(r, "regionIdArr");
        List<String> levels = strings(r, "lawLevelTypeArr");
        List<String> timeliness = strings(r, "lawTimelinessTypeArr");
        String publishStart = nz(r.param("publishYearStartV2"));
        String publishEnd = nz(r.param("publishYearEndV2"));
        return store.filter("laws", o -> matches(o, text, fields)
                && inLibrary(o, r)
                && (levelType == null || str(o, "levelType").equals(levelType))
                && (publishers.isEmpty() || publishers.contains(str(o, "publisherName")))
                && (regions.isEmpty() || regions.contains(str(o, "areaName")))
                && (levels.isEmpty() || levels.contains(str(o, "levelType")))
                && (timeliness.isEmpty() || timeliness.contains(str(o, "timelinessName")))
                && (publishStart.isEmpty() || str(o, "publishDate").compareTo(publishStart) >= 0)
                && (publishEnd.isEmpty() || str(o, "publishDate").compareTo(publishEnd) <= 0)
                && !unuseful(user, "1", str(o, "lawsId")));
    }

    private JsonObject lawItem(JsonObject law, String user) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"lawsId", "title", "summary", "publisherName", "publishDate", "activeDate", "timelinessName"}) {
            o.addProperty(f, str(law, f));
        }
        o.addProperty("forwardUrl", "https://www.company.example/laws/" + str(law, "lawsId"));
        o.addProperty("isCollect", collected(user, str(law, "lawsId")) ? "1" : "0");
        o.addProperty("read", false);
        return o;
    }

    private static final String[][] LAW_LEVELS = {{"law", "法律"}, {"judicial", "司法解释"}, {"local", "地方性法规"}};

    /** Laws grouped by level (WisdomLawListThreeVO: body.result[{type, name, total, resultList ...}]). */
    private JsonObject lawsList(Request r) {
        String user = user(r);
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 5));
        JsonArray groups = new JsonArray();
        if (pageNo == 1) {
            for (String[] level : LAW_LEVELS) {
                List<JsonObject> laws = searchLaws(r, user, level[0]);
                if (laws.isEmpty()) {
                    continue;
                }
                JsonObject g = new JsonObject();
                g.addProperty("type", level[0]);
                g.addProperty("name", level[1]);
                g.addProperty("total", laws.size());
                g.addProperty("queryId", "q-" + Integer.toHexString(r.body.hashCode()));
                g.addProperty("pageNumber", 1);
                g.addProperty("isHaveMore", laws.size() > pageSize);
                JsonArray list = new JsonArray();
                for (JsonElement e : Store.page(laws, 1, pageSize)) {
                    list.add(lawItem(e.getAsJsonObject(), user));
                }
                g.add("resultList", list);
                groups.add(g);
            }
        }
        return wrap("result", groups);
    }

    private JsonObject moreLaws(Request r) {
        String user = user(r);
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 5));
        List<JsonObject> laws = searchLaws(r, user, r.param("levelType"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(laws, pageNo, pageSize)) {
            list.add(lawItem(e.getAsJsonObject(), user));
        }
        JsonObject body = new JsonObject();
        body.addProperty("isHaveMore", laws.size() > pageNo * pageSize);
        body.add("resultList", list);
        return body;
    }

    private JsonObject caseList(Request r) {
        String user = user(r);
        String q = queryText(r, "queryText");
        List<String> causes = strings(r, "causeTypeArr");
        List<String> regions = strings(r, "regionArr");
        List<String> trials = strings(r, "trialTypeArr");
        List<String> docTypes = strings(r, "documentTypeArr");
        List<String> refer = strings(r, "referLevelTypes");
        String start = nz(r.param("startTime"));
        String end = nz(r.param("endTime"));
        // the cases of one judge, lawyer or firm (their profiles' case lists)
        String judge = nz(r.param("judgeId"));
        String lawyer = nz(r.param("lawyerId"));
        String firm = nz(r.param("lawFirmId"));
        List<JsonObject> cases = store.filter("lawCases", o -> matches(o, q, "title", "summary", "causeName", "caseNumber")
                && (judge.isEmpty() || list(o, "judgeIds").contains(judge))
                && (lawyer.isEmpty() || list(o, "lawyerIds").contains(lawyer))
                && (firm.isEmpty() || list(o, "lawFirmIds").contains(firm))
                && inLibrary(o, r)
                && (causes.isEmpty() || causes.contains(str(o, "causeName")))
                && (regions.isEmpty() || regions.contains(str(o, "areaName")))
                && (trials.isEmpty() || trials.contains(str(o, "trialName")))
                && (docTypes.isEmpty() || docTypes.contains(str(o, "judgementTypeId")))
                && (refer.isEmpty() || refer.contains(str(o, "referLevelName")))
                && (start.isEmpty() || str(o, "judgementDate").compareTo(start) >= 0)
                && (end.isEmpty() || str(o, "judgementDate").compareTo(end) <= 0)
                && !unuseful(user, "2", str(o, "id")));
        if ("judgementDate".equals(r.param("sortField"))) {
            cases.sort(Comparator.comparing((JsonObject o) -> str(o, "judgementDate")));
            if (!"asc".equals(r.param("sortOrder"))) {
                java.util.Collections.reverse(cases);
            }
        }
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(cases, pageNo, pageSize)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "summary", "caseNumber", "courtName", "judgementDate", "judgementTypeId",
                    "referLevelName", "publicityType", "publicityName"}) {
                o.addProperty(f, str(c, f));
            }
            o.addProperty("referLevelId", str(c, "referLevelName"));
            o.addProperty("forwardUrl", "https://www.company.example/case/" + str(c, "id"));
            o.addProperty("isCollect", collected(user, str(c, "id")) ? "1" : "0");
            JsonArray ids = new JsonArray();
            ids.add(str(c, "id"));
            o.add("caseIdList", ids);
            o.add("keywordFreqs", new JsonArray());
            o.addProperty("show", false);
            o.addProperty("read", false);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("queryId", "q-" + Integer.toHexString(r.body.hashCode()));
        body.addProperty("total", cases.size());
        body.add("resultList", list);
        return body;
    }

    private JsonObject viewpointList(Request r) {
        String user = user(r);
        String q = queryText(r, "keyword");
        List<JsonObject> points = store.filter("lawViewpoints", o -> matches(o, q, "title", "summary", "author")
                && inLibrary(o, r) && !unuseful(user, "3", str(o, "id")));
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(points, pageNo, pageSize)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("viewpintId", str(p, "id"));
            o.addProperty("title", str(p, "title"));
            o.addProperty("forwardUrl", "https://www.company.example/viewpoint/" + str(p, "id"));
            o.addProperty("forwardPictureUrl", "");
            o.addProperty("summary", str(p, "summary"));
            o.addProperty("author", str(p, "author"));
            o.addProperty("publishTime", dateTime(str(p, "publishTime")));
            o.addProperty("isRead", false);
            o.addProperty("isShow", false);
            o.addProperty("isCollect", collected(user, str(p, "id")) ? "1" : "0");
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", points.size());
        body.add("resultList", list);
        return body;
    }

    /** A date as the app reads a time ("yyyy-MM-dd HH:mm:ss"): a bare day is its midnight. */
    static String dateTime(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    private static JsonObject choice(String id, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("isSelect", false);
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("textStr", name);
        return o;
    }

    private static JsonArray choices(String type, String... pairs) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            out.add(choice(pairs[i], pairs[i + 1], type));
        }
        return out;
    }

    /** The distinct values of a field that contain the keyword, one page of them, as filter choices. */
    private static JsonArray choices(List<JsonObject> items, String field, String keyword, Request r) {
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : items) {
            String v = str(o, field);
            if (!v.isEmpty() && !seen.contains(v) && contains(v, keyword)) {
                seen.add(v);
                String shown = keyword == null || keyword.isBlank() ? v : v.replace(keyword.trim(), "<font>" + keyword.trim() + "</font>");
                found.add(choice(v, shown, field));
            }
        }
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        return Store.page(found, pageNo, pageSize);
    }

    private static JsonObject lawConditions() {
        JsonObject body = new JsonObject();
        body.add("lawLevel", choices("lawLevel", "law", "法律", "judicial", "司法解释", "local", "地方性法规"));
        body.add("lawTimeliness", choices("lawTimeliness", "有效", "有效", "已修正", "已修正", "失效", "失效"));
        return body;
    }

    private static JsonObject caseConditions() {
        JsonObject body = new JsonObject();
        body.add("documentType", choices("documentType", "判决书", "判决书", "裁定书", "裁定书"));
        body.add("courtlevel", choices("courtlevel", "最高法院", "最高法院", "高级法院", "高级法院", "中级法院", "中级法院", "基层法院", "基层法院"));
        body.add("caseType", choices("caseType", "民事", "民事", "刑事", "刑事", "行政", "行政"));
        body.add("trialType", choices("trialType", "一审", "一审", "二审", "二审", "再审", "再审"));
        body.add("referLevels", choices("referLevels", "典型案例", "典型案例", "普通案例", "普通案例"));
        return body;
    }

    private boolean markUnuseful(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user(r));
        o.addProperty("type", nz(r.param("type")));
        o.addProperty("dataId", nz(r.param("dataId")));
        store.list("unuseful").add(o);
        return true;
    }

    /**
     * The quoted law's window (LawQuoteWindowVO): the law found by id, or by title in the quote,
     * with the article the quote names ("…第八十七条"), else its first.
     */
    private Object quoteWindow(String id) {
        String key = nz(id);
        JsonObject law = store.find("laws", "lawsId", key);
        if (law == null) {
            for (JsonObject o : store.list("laws")) {
                if (!key.isEmpty() && (key.contains(str(o, "title")) || str(o, "title").contains(key))) {
                    law = o;
                    break;
                }
            }
        }
        if (law == null) {
            return Reply.fail(404, "未找到引用的法规");
        }
        JsonObject o = new JsonObject();
        o.addProperty("activeDate", str(law, "activeDate"));
        o.addProperty("lawId", str(law, "lawsId"));
        o.addProperty("levelName", str(law, "levelName"));
        o.addProperty("publishDate", str(law, "publishDate"));
        o.addProperty("publisherName", str(law, "publisherName"));
        List<String> articles = list(law, "articles");
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("第[零一二三四五六七八九十百千0-9]+条").matcher(key);
        String article = articles.isEmpty() ? str(law, "summary") : articles.get(0);
        for (String a : articles) {
            if (named.find(0) && a.startsWith(named.group() + " ")) {
                article = a;
            }
        }
        o.addProperty("text", article);
        o.addProperty("tiao", articles.isEmpty() ? "" : article.split(" ")[0]);
        o.addProperty("timeLinessType", str(law, "timelinessName"));
        o.addProperty("title", str(law, "title"));
        return o;
    }

    // ------------------------------------------------------------------ detail pages

    private JsonObject licence(Request r) {
        return licence(store, r);
    }

    /**
     * The signed-in user's licence (licenseInfo of the detail screens), from the stored user: it
     * runs only while the user pays (or is on trial), is not marked expired and the expiry time is
     * still ahead; anyone else, and a reader who is not signed in, reads it expired.
     */
    static JsonObject licence(Store store, Request r) {
        JsonObject session = StartRoutes.session(store, r);
        JsonObject user = session == null ? null : store.find("users", "userId", str(session, "userId"));
        boolean runs = user != null && (flag(user, "isPay") || flag(user, "trial")) && user.has("expire") && !flag(user, "expire")
                && user.has("expireTime") && user.get("expireTime").getAsLong() > System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("expire", !runs);
        o.addProperty("authorizationDescription", runs ? "" : "开通会员后查看全文");
        return o;
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private Object lawDetail(Request r) {
        JsonObject law = store.find("laws", "lawsId", nz(r.param("lawsId")));
        if (law == null) {
            return Reply.fail(404, "法规不存在");
        }
        String user = user(r);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"title", "levelName", "timelinessName", "publishDate", "activeDate", "publisherName"}) {
            o.addProperty(f, str(law, f));
        }
        o.addProperty("timelinessInvalid", "失效".equals(str(law, "timelinessName")));
        o.addProperty("forwardUrl", "https://www.company.example/laws/" + str(law, "lawsId"));
        o.addProperty("isCollect", collected(user, str(law, "lawsId")) ? "1" : "0");
        o.add("licenseInfo", licence(r));
        JsonArray items = new JsonArray();
        JsonObject chapter = new JsonObject();
        chapter.addProperty("level", 2);
        chapter.addProperty("name", "正文");
        chapter.addProperty("text", "");
        items.add(chapter);
        JsonElement articles = law.get("articles");
        if (articles != null && articles.isJsonArray()) {
            for (JsonElement a : articles.getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("level", 3);
                item.addProperty("name", a.getAsString().split(" ")[0]);
                item.addProperty("text", a.getAsString());
                items.add(item);
            }
        }
        o.add("items", items);
        o.add("legislationList", new JsonArray());
        o.add("timelinessBasisList", new JsonArray());
        o.add("relatedModels", new JsonArray());
        return o;
    }

    private Object caseDetail(Request r) {
        JsonObject c = store.find("lawCases", "id", nz(r.param("caseId")));
        JsonObject ai = c == null ? store.find("aiCases", "id", nz(r.param("caseId"))) : null;
        if (ai != null) {
            // a case the AI case search lists: its cause, kind and summary under the case's names
            c = ai.deepCopy();
            c.addProperty("causeName", str(ai, "cause"));
            c.addProperty("judgementTypeId", str(ai, "judgementType"));
            c.addProperty("summary", str(ai, "summarys"));
            JsonArray paragraphs = new JsonArray();
            paragraphs.add(str(ai, "summarys"));
            c.add("paragraphs", paragraphs);
        }
        if (c == null) {
            return Reply.fail(404, "案例不存在");
        }
        String user = user(r);
        JsonObject d = new JsonObject();
        for (String f : new String[]{"title", "caseNumber", "courtName", "causeName", "judgementDate", "judgementTypeId", "publicityType", "publicityName"}) {
            d.addProperty(f, str(c, f));
        }
        d.addProperty("trialTypeName", str(c, "trialName"));
        d.add("judges", c.has("judges") ? c.get("judges") : new JsonArray());
        JsonArray articles = new JsonArray();
        for (JsonObject law : store.list("laws")) {
            if (str(c, "summary").contains(str(law, "title").replace("中华人民共和国", ""))) {
                articles.add(str(law, "title"));
            }
        }
        d.add("relatedArticles", articles);
        JsonArray doc = new JsonArray();
        String[] labels = {"当事人信息", "审理经过", "裁判结果"};
        JsonElement paragraphs = c.get("paragraphs");
        if (paragraphs != null && paragraphs.isJsonArray()) {
            int i = 0;
            for (JsonElement p : paragraphs.getAsJsonArray()) {
                JsonObject sec = new JsonObject();
                sec.addProperty("label", labels[Math.min(i++, labels.length - 1)]);
                sec.addProperty("text", p.getAsString());
                doc.add(sec);
            }
        }
        d.add("docResult", doc);
        d.addProperty("forwardUrl", "https://www.company.example/case/" + str(c, "id"));
        d.addProperty("isCollect", collected(user, str(c, "id")) ? "1" : "0");
        JsonArray related = new JsonArray();
        for (JsonObject o : store.list("lawCases")) {
            if (!str(o, "id").equals(str(c, "id")) && str(o, "causeName").equals(str(c, "causeName"))) {
                JsonObject rc = new JsonObject();
                for (String f : new String[]{"id", "title", "caseNumber", "courtName", "judgementDate"}) {
                    rc.addProperty(f, str(o, f));
                }
                related.add(rc);
            }
        }
        JsonObject body = new JsonObject();
        body.add("caseDetail", d);
        body.add("licenseInfo", licence(r));
        body.add("relatedCaseList", related);
        return body;
    }

    /**
     * The AI summary of a case, streamed: events {"result": the summary so far, "end": false}, a
     * few characters more each, then the whole summary with "end": true.
     */
    private Object caseSummary(String caseId) {
        JsonObject c = store.find("lawCases", "id", nz(caseId));
        // the AI chat's related cases (AiChatRoutes' seed) are summarised by the same stream
        JsonObject related = store.find("chatCases", "caseId", nz(caseId));
        String text = c != null ? "本案要旨：" + str(c, "summary")
                : related != null ? "案件摘要：" + str(related, "title") + "。" + str(related, "content") : "未找到该案例";
        List<String> data = new ArrayList<>();
        StringBuilder sofar = new StringBuilder();
        for (String piece : com.fenverex.dls.stub.Sse.pieces(text, 6)) {
            sofar.append(piece);
            data.add(summaryEvent(sofar.toString(), false));
        }
        data.add(summaryEvent(text, true));
        return com.fenverex.dls.stub.Sse.events(data);
    }

    private static String summaryEvent(String result, boolean end) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("end", end);
        return o.toString();
    }

    // ------------------------------------------------------------------ documents and penalties

    private static JsonArray idNames(String... pairs) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("id", pairs[i]);
            o.addProperty("name", pairs[i + 1]);
            out.add(o);
        }
        return out;
    }

    /** {id, name} of the distinct values of a field that contain the text. */
    private static JsonArray named(List<JsonObject> items, String field, String text) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : items) {
            String v = str(o, field);
            if (!v.isEmpty() && !seen.contains(v) && contains(v, text)) {
                seen.add(v);
                JsonObject n = new JsonObject();
                n.addProperty("id", v);
                n.addProperty("name", v);
                out.add(n);
            }
        }
        return out;
    }

    private JsonObject fileConditions() {
        JsonObject body = new JsonObject();
        body.add("levels", idNames("最高检", "最高人民检察院", "省级", "省级人民检察院", "市级", "市级人民检察院", "区县", "区县人民检察院"));
        body.add("proDoc", idNames("起诉书", "起诉书", "不起诉决定书", "不起诉决定书", "抗诉书", "抗诉书"));
        return body;
    }

    private JsonObject executiveConditions() {
        JsonArray orgs = new JsonArray();
        for (JsonElement e : named(store.list("executives"), "organName", null)) {
            orgs.add(e);
        }
        return wrap("pOrganization", orgs);
    }

    /** The list condition (SearchFileParamVO / SearchExecutiveParamVO) of a query body. */
    private static JsonObject condition(Request r) {
        JsonElement e = r.json().get("condition");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<String> list(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    private static boolean inYears(JsonObject item, JsonObject cond) {
        String year = str(item, "publishDate").length() >= 4 ? str(item, "publishDate").substring(0, 4) : "";
        return (str(cond, "startYear").isEmpty() || year.compareTo(str(cond, "startYear")) >= 0)
                && (str(cond, "endYear").isEmpty() || year.compareTo(str(cond, "endYear")) <= 0);
    }

    private static boolean allKeywords(JsonObject item, List<String> keywords, String... fields) {
        for (String k : keywords) {
            if (!matches(item, k, fields)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject fileList(Request r) {
        JsonObject cond = condition(r);
        List<String> keywords = list(cond, "keywords");
        List<String> causes = list(cond, "causeNames");
        List<String> regions = list(cond, "regionNames");
        List<String> pros = list(cond, "proNames");
        List<String> docTypes = list(cond, "docTypeIds");
        List<JsonObject> found = store.filter("lawFiles", o -> allKeywords(o, keywords, "title", "content", "causeName", "docNo")
                && (causes.isEmpty() || causes.contains(str(o, "causeName")))
                && (regions.isEmpty() || regions.contains(str(o, "regionName")))
                && (pros.isEmpty() || pros.contains(str(o, "organName")))
                && (docTypes.isEmpty() || docTypes.contains(str(o, "docType")))
                && inYears(o, cond));
        String user = user(r);
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(found, Math.max(1, r.intParam("pageNo", 1)), Math.max(1, r.intParam("pageSize", 10)))) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("title", str(f, "title"));
            o.addProperty("id", str(f, "id"));
            o.addProperty("forwardUrl", "https://www.company.example/pd/" + str(f, "id"));
            o.addProperty("proDate", str(f, "publishDate"));
            o.addProperty("summary", str(f, "content"));
            o.addProperty("totalWords", str(f, "content").length());
            o.addProperty("docNo", str(f, "docNo"));
            o.addProperty("showPayPage", false);
            o.addProperty("causeName", str(f, "causeName"));
            o.addProperty("proName", str(f, "organName"));
            o.addProperty("isCollect", collected(user, str(f, "id")));
            o.add("structuredContents", structured(str(f, "content")));
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("queryId", "q-" + Integer.toHexString(r.body.hashCode()));
        body.addProperty("totalCount", found.size());
        body.add("data", data);
        return body;
    }

    private static JsonArray structured(String content) {
        JsonArray out = new JsonArray();
        for (String s : content.split("。")) {
            if (!s.isBlank()) {
                JsonObject o = new JsonObject();
                o.addProperty("text", s + "。");
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject executiveList(Request r) {
        JsonObject cond = condition(r);
        List<String> keywords = list(cond, "keywords");
        List<String> regions = list(cond, "regionNames");
        List<String> orgs = list(cond, "pOrganizations");
        List<String> orgIds = list(cond, "pOrganizationIds");
        List<String> objects = list(cond, "pObjects");
        List<JsonObject> found = store.filter("executives", o -> allKeywords(o, keywords, "title", "content", "causeName", "docNo", "punishedName")
                && (regions.isEmpty() || regions.contains(str(o, "regionName")))
                && (orgs.isEmpty() || orgs.contains(str(o, "organName")))
                && (orgIds.isEmpty() || orgIds.contains(str(o, "organName")))
                && (objects.isEmpty() || objects.contains(str(o, "punishedName")))
                && inYears(o, cond));
        String user = user(r);
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(found, Math.max(1, r.intParam("pageNo", 1)), Math.max(1, r.intParam("pageSize", 10)))) {
            JsonObject x = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("content", str(x, "content"));
            o.addProperty("forwardUrl", "https://www.company.example/ap/" + str(x, "id"));
            o.addProperty("id", str(x, "id"));
            o.addProperty("isCollect", collected(user, str(x, "id")));
            o.addProperty("pDate", str(x, "publishDate"));
            o.addProperty("pNo", str(x, "docNo"));
            o.addProperty("pOrganization", str(x, "organName"));
            o.addProperty("showPayPage", false);
            o.addProperty("title", str(x, "title"));
            o.addProperty("totalWords", str(x, "content").length());
            data.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("queryId", "q-" + Integer.toHexString(r.body.hashCode()));
        body.addProperty("totalCount", found.size());
        body.add("data", data);
        return body;
    }

    private Object fileDetail(Request r) {
        JsonObject f = store.find("lawFiles", "id", nz(r.param("pdId")));
        if (f == null) {
            return Reply.fail(404, "文书不存在");
        }
        boolean expired = licence(r).get("expire").getAsBoolean();
        JsonObject o = new JsonObject();
        JsonArray causes = new JsonArray();
        causes.add(str(f, "causeName"));
        o.add("causeNames", causes);
        o.addProperty("docNo", str(f, "docNo"));
        o.addProperty("forwardUrl", "https://www.company.example/pd/" + str(f, "id"));
        o.addProperty("isCollect", collected(user(r), str(f, "id")));
        o.addProperty("pdId", str(f, "id"));
        o.addProperty("proDate", str(f, "publishDate"));
        o.addProperty("proName", str(f, "organName"));
        o.add("recommendInfos", new JsonArray());
        o.addProperty("showPayPage", expired);
        o.add("structuredContents", structured(str(f, "content")));
        o.addProperty("title", str(f, "title"));
        o.addProperty("totalWords", str(f, "content").length());
        return o;
    }

    private Object executiveDetail(Request r) {
        JsonObject x = store.find("executives", "id", nz(r.param("apId")));
        if (x == null) {
            return Reply.fail(404, "处罚决定不存在");
        }
        boolean expired = licence(r).get("expire").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("apId", str(x, "id"));
        o.addProperty("title", str(x, "title"));
        o.addProperty("pNo", str(x, "docNo"));
        o.addProperty("pOrganization", str(x, "organName"));
        o.addProperty("pDate", str(x, "publishDate"));
        o.addProperty("content", str(x, "content"));
        o.addProperty("forwardUrl", "https://www.company.example/ap/" + str(x, "id"));
        o.addProperty("totalWords", str(x, "content").length());
        o.addProperty("collect", collected(user(r), str(x, "id")));
        o.addProperty("showPayPage", expired);
        return o;
    }

    private static JsonArray values(List<JsonObject> items, String field, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : named(items, field, text)) {
            out.add(str(e.getAsJsonObject(), "name"));
        }
        return out;
    }

    private JsonObject fileSuggest(String text) {
        JsonObject o = new JsonObject();
        o.add("causeNames", values(store.list("lawFiles"), "causeName", text));
        o.add("proNames", values(store.list("lawFiles"), "organName", text));
        o.add("regionNames", values(store.list("lawFiles"), "regionName", text));
        return o;
    }

    private JsonObject executiveSuggest(String text) {
        JsonObject o = new JsonObject();
        o.add("pOrganizations", values(store.list("executives"), "organName", text));
        o.add("pObjects", values(store.list("executives"), "punishedName", text));
        o.add("regionNames", values(store.list("executives"), "regionName", text));
        return o;
    }

    // ------------------------------------------------------------------ search entry

    /**
     * Titles holding the typed text, the match in font tags, of the kinds asked for (typeList:
     * laws, case, viewpoint; none named: all three).
     */
    private JsonArray smartSuggest(String keyword, List<String> types) {
        JsonArray out = new JsonArray();
        if (keyword == null || keyword.isBlank()) {
            return out;
        }
        String k = keyword.trim();
        List<String> names = new ArrayList<>();
        for (String[] kind : new String[][]{{"laws", "laws"}, {"case", "lawCases"}, {"viewpoint", "lawViewpoints"}}) {
            if (types.isEmpty() || types.contains(kind[0])) {
                names.add(kind[1]);
            }
        }
        for (String name : names) {
            for (JsonObject o : store.list(name)) {
                String title = str(o, "title");
                if (title.contains(k) && out.size() < 10) {
                    JsonObject s = new JsonObject();
                    s.addProperty("relatedText", title.replace(k, "<font>" + k + "</font>"));
                    out.add(s);
                }
            }
        }
        return out;
    }

    /** What others search (the hot questions), a page at a time. */
    private JsonObject everyoneLike(Request r) {
        List<JsonObject> all = store.list("library");
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 3));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(all, pageNo, pageSize)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(e.getAsJsonObject(), "id"));
            o.addProperty("name", str(e.getAsJsonObject(), "name"));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("isHasNextPage", pageNo * pageSize < all.size() ? "1" : "0");
        body.add("resultList", list);
        return body;
    }

    // ------------------------------------------------------------------ files

    /**
     * An attached file: one the store holds (fileContents {fileId, name, base64}), else a
     * one-page PDF naming the file.
     */
    private Reply download(String fileId) {
        JsonObject file = store.find("fileContents", "fileId", nz(fileId));
        if (file != null) {
            return Reply.file(file);
        }
        return Reply.raw(200, "application/pdf", pdf("File " + nz(fileId)));
    }

    /** A minimal one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 40 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ history

    /** The content an access names: {type, typeId, title ...} from the seed it lives in; null if none. */
    private JsonObject content(String type, String id) {
        JsonObject found;
        switch (nz(type)) {
            case "laws":
            case "law":
                found = store.find("laws", "lawsId", id);
                return found == null ? null : record("laws", id, found);
            case "case":
                found = store.find("lawCases", "id", id);
                return found == null ? null : record("case", id, found);
            case "viewpoint":
            case "jianweiViewpoint":
                found = store.find("lawViewpoints", "id", id);
                return found == null ? null : record("viewpoint", id, found);
            case "pd":
                found = store.find("lawFiles", "id", id);
                return found == null ? null : record("pd", id, found);
            case "ap":
                found = store.find("executives", "id", id);
                return found == null ? null : record("ap", id, found);
            default:
                return null;
        }
    }

    private static JsonObject record(String type, String id, JsonObject src) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("typeId", id);
        o.addProperty("category", type);
        for (String f : new String[]{"title", "summary", "publisherName", "publishDate", "timelinessName", "caseNumber",
                "courtName", "judgementDate", "causeName", "author", "publishTime", "docNo"}) {
            if (src.has(f)) {
                o.addProperty(f, f.equals("publishTime") ? dateTime(str(src, f)) : str(src, f));
            }
        }
        return o;
    }

    /** The detail screens log a read as {queryId, stayCost, model ("laws"/"case"), detailId}. */
    private Object accessLog(Request r) {
        JsonObject item = content(r.param("model"), r.param("detailId"));
        if (item == null) {
            return true;
        }
        String user = user(r);
        store.list("history").removeIf(o -> str(o, "userId").equals(user) && str(o, "typeId").equals(str(item, "typeId")));
        item.addProperty("userId", user);
        store.save("history", "id", item);
        return true;
    }

    private JsonArray history(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.filter("history", o -> str(o, "userId").equals(user))) {
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ favourites

    /** The user's folders; the default folder exists from the first look. */
    private List<JsonObject> userDirs(String user) {
        List<JsonObject> dirs = store.filter("dirs", o -> str(o, "userId").equals(user));
        if (dirs.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("userId", user);
            d.addProperty("dirName", DEFAULT_DIR);
            d.addProperty("dirDesc", "");
            store.save("dirs", "dirId", d);
            dirs = store.filter("dirs", o -> str(o, "userId").equals(user));
        }
        dirs.sort(Comparator.comparing((JsonObject o) -> DEFAULT_DIR.equals(str(o, "dirName")) ? 0 : 1));
        return dirs;
    }

    private JsonArray dirs(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject d : userDirs(user)) {
            JsonObject o = new JsonObject();
            o.addProperty("dirId", str(d, "dirId"));
            o.addProperty("dirName", str(d, "dirName"));
            o.addProperty("dirDesc", str(d, "dirDesc"));
            String dirId = str(d, "dirId");
            o.addProperty("collectCount", String.valueOf(store.filter("collects", c -> str(c, "dirId").equals(dirId)).size()));
            out.add(o);
        }
        return out;
    }

    private Object addDir(Request r) {
        String user = user(r);
        String name = nz(r.param("dirName")).trim();
        if (name.isEmpty()) {
            return Reply.fail(1, "请输入收藏夹名称");
        }
        for (JsonObject d : userDirs(user)) {
            if (str(d, "dirName").equals(name)) {
                return Reply.fail(1, "收藏夹名称已存在");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", user);
        d.addProperty("dirName", name);
        d.addProperty("dirDesc", nz(r.param("dirDesc")));
        store.save("dirs", "dirId", d);
        return true;
    }

    private Object updateDir(Request r) {
        JsonObject d = ownDir(user(r), r.param("dirId"));
        if (d == null) {
            return Reply.fail(1, "收藏夹不存在");
        }
        String name = nz(r.param("dirName")).trim();
        if (name.isEmpty()) {
            return Reply.fail(1, "请输入收藏夹名称");
        }
        d.addProperty("dirName", name);
        d.addProperty("dirDesc", nz(r.param("dirDesc")));
        return true;
    }

    private JsonObject ownDir(String user, String dirId) {
        JsonObject d = dirId == null ? null : store.find("dirs", "dirId", dirId);
        return d != null && str(d, "userId").equals(user) ? d : null;
    }

    private Object deleteDirs(Request r) {
        String user = user(r);
        for (String dirId : strings(r, "dirIdList")) {
            JsonObject d = ownDir(user, dirId);
            if (d != null && !DEFAULT_DIR.equals(str(d, "dirName"))) {
                store.remove("dirs", "dirId", dirId);
            }
            if (d != null) {
                store.list("collects").removeIf(c -> str(c, "dirId").equals(dirId));
            }
        }
        return true;
    }

    private JsonArray collectsOf(String user, String dirId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.filter("collects", c -> str(c, "userId").equals(user) && str(c, "dirId").equals(nz(dirId)))) {
            out.add(c);
        }
        return out;
    }

    private boolean collected(String user, String typeId) {
        return !store.filter("collects", c -> str(c, "userId").equals(user) && str(c, "typeId").equals(typeId)).isEmpty();
    }

    private Object addCollect(Request r) {
        String user = user(r);
        List<String> dirIds = strings(r, "collectDirIdList");
        if (dirIds.isEmpty()) {
            dirIds = strings(r, "dirIds");
        }
        if (dirIds.isEmpty()) {
            return Reply.fail(1, "请选择收藏夹");
        }
        String category = nz(r.param("category"));
        String id = r.param("discussId") != null ? r.param("discussId") : r.param("caseId") != null ? r.param("caseId") : r.param("currentTypeId");
        JsonObject item = content(category, id);
        if (item == null) {
            item = new JsonObject();
            item.addProperty("type", category.isEmpty() ? nz(r.param("type")) : category);
            item.addProperty("typeId", nz(id));
            item.addProperty("category", category);
        }
        if (r.param("title") != null && !item.has("title")) {
            item.addProperty("title", r.param("title"));
        }
        for (String dirId : dirIds) {
            if (ownDir(user, dirId) == null) {
                continue;
            }
            JsonObject c = item.deepCopy();
            c.addProperty("userId", user);
            c.addProperty("dirId", dirId);
            c.addProperty("channel", nz(r.param("channel")));
            store.list("collects").removeIf(o -> str(o, "dirId").equals(dirId) && str(o, "typeId").equals(str(c, "typeId")));
            store.save("collects", "id", c);
        }
        return true;
    }

    /** Un-collects the content from every folder. */
    private boolean removeCollect(Request r) {
        String user = user(r);
        String id = nz(r.param("discussId"));
        store.list("collects").removeIf(c -> str(c, "userId").equals(user) && str(c, "typeId").equals(id));
        return true;
    }

    private boolean deleteCollects(Request r) {
        String user = user(r);
        List<String> dirIds = strings(r, "dirIdList");
        List<String> dataIds = strings(r, "dataIdList");
        store.list("collects").removeIf(c -> str(c, "userId").equals(user) && dirIds.contains(str(c, "dirId"))
                && dataIds.contains(str(c, "typeId")));
        return true;
    }

    private Object transfer(Request r) {
        String user = user(r);
        String from = nz(r.param("dirId"));
        String to = nz(r.param("transferDirId"));
        String dataId = nz(r.param("dataId"));
        if (ownDir(user, to) == null) {
            return Reply.fail(1, "收藏夹不存在");
        }
        Predicate<JsonObject> inTarget = c -> str(c, "dirId").equals(to) && str(c, "typeId").equals(dataId);
        for (JsonObject c : store.filter("collects", c -> str(c, "userId").equals(user) && str(c, "dirId").equals(from)
                && str(c, "typeId").equals(dataId))) {
            if (!store.filter("collects", inTarget).isEmpty()) {
                store.remove("collects", "id", str(c, "id"));
            } else {
                c.addProperty("dirId", to);
            }
        }
        return true;
    }

    /** The user's favourites whose title or summary holds the text, folder by folder. */
    private JsonArray queryCollect(String user, String text) {
        JsonArray out = new JsonArray();
        for (JsonObject d : userDirs(user)) {
            String dirId = str(d, "dirId");
            JsonArray items = new JsonArray();
            for (JsonObject c : store.filter("collects", c -> str(c, "dirId").equals(dirId) && matches(c, text, "title", "summary"))) {
                items.add(c);
            }
            if (items.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("dirName", str(d, "dirName"));
                o.addProperty("reportCount", items.size());
                o.add("compositeListVOList", items);
                out.add(o);
            }
        }
        return out;
    }
}
