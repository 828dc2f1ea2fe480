package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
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
 * People, IP and AI-case search: judges, lawyers and law firms (lists with their filters,
 * profiles, latest cases), trademarks and patents (lists, filters, details), the AI case search
 * and its reports.
 *
 * Seed collections: judges {id, name, court, courtId, courtLevel, territoryId, seniorityYear,
 * causeList [{causeId, causeName, count}], caseTypeList, otherJudges, recent [case]}, peopleLawyers
 * {id, name, organization, lawFirmId, territoryId, workingYears, causeList, statusList,
 * caseStatistics [{year, caseTotal}], recent}, lawFirms {id, name, territoryId, territoryName,
 * establishYears, causeList, caseStatistics, recent},
 * trademarks {trademarkId, trademarkName, interClassification, registrantChineseName ...},
 * interClasses, patents {id, title, proposer, inventorArr, ipcBigGroup, patentType, regionId,
 * regionName, applyDate ...}, ipcInfos, patentTypes, aiCases {id, title, cause, courtName,
 * caseType ...}, aiLaws {id, title, summary, publisherName, levelName ...}, aiCaseReports {id, userId, name, wordFileId, wordFileName ...} (per user).
 *
 * The Kotlin ApiService reaches /dls/api/app/v1/..., the Java interfaces /api/app/v1/...; every
 * route answers on both. Detail screens get the reader's licence, computed from the signed-in
 * user's stored record (LawSearchRoutes.licence).
 */
public class PeopleSearchRoutes implements Routes {
    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- judges, lawyers, law firms ----
        both("POST", "judge/queryList", r -> page(people("judges", r), r));
        both("POST", "lawyer/queryList", r -> page(people("peopleLawyers", r), r));
        both("POST", "lawFirm/queryList", r -> page(people("lawFirms", r), r));
        both("GET", "judge/screening_condition", r -> judgeConditions());
        both("POST", "lawyer/suggestRegions", r -> regions(r));

        // ---- profiles ----
        both("GET", "judge/detail", this::judgeDetail);
        both("GET", "judge/getJudgeRecentDynamic", r -> recent("judges", r));
        both("GET", "lawyer/detail", this::lawyerDetail);
        both("GET", "lawFirm/detail", this::lawFirmDetail);

        // ---- trademarks and patents ----
        both("POST", "trademark/queryList", r -> page(trademarks(r), r));
        both("GET", "trademark/queryAllInterClassification", r -> interClasses());
        both("GET", "trademark/detail", this::trademarkDetail);
        both("POST", "patent/queryList", r -> patents(r));
        both("GET", "patent/queryIpcAndPatentType", r -> ipcAndTypes());
        both("POST", "patent/wilcard_area", r -> patentAreas(r));
        both("GET", "patent/detail", this::patentDetail);
        // the search box's suggestions as one types (MainWisdomSearchActivity)
        both("POST", "trademark/wildcard_all", r -> {
            JsonObject body = new JsonObject();
            body.add("trademarkNameList", suggest("trademarks", r, "trademarkName"));
            body.add("coOwnerChineseNameList", suggest("trademarks", r, "registrantChineseName"));
            return body;
        });
        both("POST", "patent/wildcard_all", r -> {
            JsonObject body = new JsonObject();
            body.add("titleArr", suggest("patents", r, "title"));
            body.add("inventorArr", suggest("patents", r, "inventorArr"));
            body.add("belongerArr", suggest("patents", r, "proposer"));
            return body;
        });

        // ---- AI case search and its reports ----
        both("POST", "gptIm/ai_case_search_case_query_list", this::aiCases);
        both("GET", "gptIm/ai_case_search_search_case_report_list", r -> reports(r));
        both("POST", "gptIm/ai_case_search_law_condition_query_list", this::aiLaws);
    }

    private void both(String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/app/v1/" + path, handler);
        backend.route(method, "/dls/api/app/v1/" + path, handler);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The strings of an array field of the JSON object (a single value counts as one). */
    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The request's search condition: the "condition" object, or the body itself. */
    static JsonObject condition(Request r) {
        JsonObject body = r.json();
        JsonElement c = body.get("condition");
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : body;
    }

    /** True when no keyword is given (or all are blank), or one of the fields contains one of them. */
    static boolean hasKeyword(JsonObject o, List<String> keywords, String... fields) {
        boolean any = false;
        for (String k : keywords) {
            if (k == null || k.isBlank() || k.equals("null")) {
                continue;
            }
            any = true;
            String t = k.toLowerCase(Locale.ROOT);
            for (String f : fields) {
                if (str(o, f).toLowerCase(Locale.ROOT).contains(t)) {
                    return true;
                }
            }
        }
        return !any;
    }

    /** An empty filter accepts everything; else the item's field must be one of the values. */
    static boolean oneOf(JsonObject o, String field, List<String> values) {
        return values.isEmpty() || values.contains(str(o, field));
    }

    static boolean hasCause(JsonObject o, List<String> causeIds) {
        if (causeIds.isEmpty()) {
            return true;
        }
        JsonElement list = o.get("causeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement c : list.getAsJsonArray()) {
                if (causeIds.contains(str(c.getAsJsonObject(), "causeId"))) {
                    return true;
                }
            }
        }
        return false;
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

    /** Judges, lawyers or firms matching the keywords (name, court or firm) and the filters. */
    List<JsonObject> people(String name, Request r) {
        JsonObject c = condition(r);
        List<String> keywords = strings(c, "keywords");
        List<String> causes = strings(c, "causeIdArr");
        List<String> territories = strings(c, "territoryIdArr");
        List<String> courts = strings(c, "courtIdArr");
        List<String> levels = strings(c, "courtLevelArr");
        List<String> years = strings(c, "workingYearsArr");
        List<String> established = strings(c, "establishYearsArr");
        List<String> firms = strings(c, "lawyerfirmIdArr");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list(name)) {
            if (hasKeyword(o, keywords, "name", "court", "organization")
                    && hasCause(o, causes) && oneOf(o, "territoryId", territories)
                    && oneOf(o, "courtId", courts) && oneOf(o, "courtLevel", levels)
                    && oneOf(o, "workingYearsType", years) && oneOf(o, "establishYears", established)
                    && oneOf(o, "lawFirmId", firms)) {
                JsonObject item = o.deepCopy();
                item.remove("recent");
                item.remove("otherJudges");
                out.add(item);
            }
        }
        return out;
    }

    static JsonObject choice(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("isSelect", false);
        return o;
    }

    /** The judge filter lists: causes, areas, court levels and firms, from what the store holds. */
    Object judgeConditions() {
        JsonObject body = new JsonObject();
        JsonArray causes = new JsonArray();
        JsonArray areas = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String coll : new String[]{"judges", "peopleLawyers", "lawFirms"}) {
            for (JsonObject o : store.list(coll)) {
                JsonElement list = o.get("causeList");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        String id = str(e.getAsJsonObject(), "causeId");
                        if (!seen.contains("c" + id)) {
                            seen.add("c" + id);
                            causes.add(choice(id, str(e.getAsJsonObject(), "causeName")));
                        }
                    }
                }
                String area = str(o, "territoryId");
                if (!area.isEmpty() && !seen.contains("a" + area)) {
                    seen.add("a" + area);
                    areas.add(choice(area, str(o, "territoryName")));
                }
            }
        }
        JsonArray levels = new JsonArray();
        levels.add(choice("1", "最高法院"));
        levels.add(choice("2", "高级法院"));
        levels.add(choice("3", "中级法院"));
        levels.add(choice("4", "基层法院"));
        JsonArray firms = new JsonArray();
        for (JsonObject f : store.list("lawFirms")) {
            firms.add(choice(str(f, "id"), str(f, "name")));
        }
        body.add("cause", causes);
        body.add("area", areas);
        body.add("courtlevel", levels);
        body.add("lawFirms", firms);
        return body;
    }

    /** The lawyers' regions whose name contains the typed text, as {area: [...]}. */
    Object regions(Request r) {
        String text = nz(r.param("wildcardArea"));
        JsonArray area = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : store.list("peopleLawyers")) {
            String name = str(o, "territoryName");
            if (!name.isEmpty() && name.contains(text) && !seen.contains(name)) {
                seen.add(name);
                area.add(choice(str(o, "territoryId"), name));
            }
        }
        JsonObject body = new JsonObject();
        body.add("area", area);
        return body;
    }

    /** The signed-in user's licence, from the stored user (as the law-search detail screens get it). */
    JsonObject licence(Request r) {
        return LawSearchRoutes.licence(store, r);
    }

    String user(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? "guest" : str(session, "userId");
    }

    /** A judge's profile: name, court, case types and causes (within the year and cause asked), other judges. */
    Object judgeDetail(Request r) {
        JsonObject j = store.find("judges", "id", nz(r.param("id")));
        if (j == null) {
            return Reply.fail(404, "法官不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("name", str(j, "name"));
        d.addProperty("courtName", str(j, "court"));
        JsonObject causeDetail = new JsonObject();
        causeDetail.add("caseTypeList", j.has("caseTypeList") ? j.get("caseTypeList") : new JsonArray());
        causeDetail.add("causes", j.has("causeList") ? j.get("causeList") : new JsonArray());
        d.add("causeDetail", causeDetail);
        d.add("otherJudges", j.has("otherJudges") ? j.get("otherJudges") : new JsonArray());
        d.add("appLawSearchLicenseVO", licence(r));
        return d;
    }

    static JsonArray recentOf(JsonObject o) {
        JsonElement e = o == null ? null : o.get("recent");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A page of a judge's latest cases. */
    Object recent(String coll, Request r) {
        JsonObject o = store.find(coll, "id", nz(r.param("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : recentOf(o)) {
            items.add(e.getAsJsonObject());
        }
        return page(items, r);
    }

    Object lawyerDetail(Request r) {
        JsonObject l = store.find("peopleLawyers", "id", nz(r.param("id")));
        if (l == null) {
            return Reply.fail(404, "律师不存在");
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"name", "address", "telephone", "qualifiedNo"}) {
            d.addProperty(f, str(l, f));
        }
        d.addProperty("lawyerfirmName", str(l, "organization"));
        d.add("workingYears", l.get("workingYears"));
        d.add("caseTotal", l.get("caseTotal"));
        d.add("causeList", l.has("causeList") ? l.get("causeList") : new JsonArray());
        d.add("statusList", l.has("statusList") ? l.get("statusList") : new JsonArray());
        d.add("caseStatistics", l.has("caseStatistics") ? l.get("caseStatistics") : new JsonArray());
        d.add("recentCase", recentOf(l));
        d.add("appLawSearchLicenseVO", licence(r));
        return d;
    }

    Object lawFirmDetail(Request r) {
        JsonObject f = store.find("lawFirms", "id", nz(r.param("id")));
        if (f == null) {
            return Reply.fail(404, "律所不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"name", "address", "telephone", "establishTime", "intro", "pictureUrl", "territoryName"}) {
            d.addProperty(k, str(f, k));
        }
        d.add("caseTotal", f.get("caseTotal"));
        JsonArray causes = new JsonArray();
        JsonElement list = f.get("causeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject c = new JsonObject();
                c.addProperty("causeId", str(e.getAsJsonObject(), "causeId"));
                c.addProperty("causeName", str(e.getAsJsonObject(), "causeName"));
                c.add("caseTotal", e.getAsJsonObject().get("count"));
                causes.add(c);
            }
        }
        d.add("causeList", causes);
        JsonArray lawyers = new JsonArray();
        String id = str(f, "id");
        for (JsonObject l : store.filter("peopleLawyers", o -> str(o, "lawFirmId").equals(id))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(l, "id"));
            o.addProperty("name", str(l, "name"));
            o.add("caseTotal", l.get("caseTotal"));
            lawyers.add(o);
        }
        d.addProperty("lawyerTotal", lawyers.size());
        d.add("otherLawyers", lawyers);
        d.add("caseStatistics", f.has("caseStatistics") ? f.get("caseStatistics") : new JsonArray());
        d.add("recentCase", recentOf(f));
        d.add("appLawSearchLicenseVO", licence(r));
        return d;
    }

    /** Trademarks matching the keywords (name or registrant) and the chosen classes, owners and names. */
    List<JsonObject> trademarks(Request r) {
        JsonObject c = condition(r);
        List<String> keywords = strings(c, "keywords");
        List<String> classes = strings(c, "interClassifications");
        List<String> owners = strings(c, "coOwnerChineseNameList");
        List<String> names = strings(c, "trademarkNameList");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list("trademarks")) {
            if (hasKeyword(o, keywords, "trademarkName", "registrantChineseName")
                    && oneOf(o, "interClassification", classes)
                    && oneOf(o, "registrantChineseName", owners) && oneOf(o, "trademarkName", names)) {
                out.add(o);
            }
        }
        return out;
    }

    Object interClasses() {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        store.list("interClasses").forEach(list::add);
        body.add("interClassifications", list);
        return body;
    }

    /** A trademark's registration data, with the licence that decides how much the screen shows. */
    Object trademarkDetail(Request r) {
        JsonObject t = store.find("trademarks", "trademarkId", nz(r.param("trademarkId")));
        if (t == null) {
            return Reply.fail(404, "商标不存在");
        }
        JsonObject d = t.deepCopy();
        // The list row holds the co-owners as arrays, the detail as text.
        for (String f : new String[]{"coOwnerChineseName", "coOwnerEnglishName"}) {
            d.addProperty(f, String.join("、", strings(t, f)));
        }
        d.add("licenseInfo", licence(r));
        return d;
    }

    /** Patents matching the keywords and filters, as {totalCount, data}. */
    Object patents(Request r) {
        JsonObject c = condition(r);
        List<String> keywords = strings(c, "keywords");
        List<String> inventors = strings(c, "inventorArr");
        List<String> regions = strings(c, "regionIdArr");
        List<String> types = strings(c, "patentTypeArr");
        List<String> ipcs = strings(c, "ipcArr");
        List<String> owners = strings(c, "belongerArr");
        String begin = nz(str(c, "beginYear"));
        String end = nz(str(c, "endYear"));
        Predicate<JsonObject> inYears = o -> {
            String y = str(o, "applyDate").length() >= 4 ? str(o, "applyDate").substring(0, 4) : "";
            return (begin.isEmpty() || y.compareTo(begin) >= 0) && (end.isEmpty() || y.compareTo(end) <= 0);
        };
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : store.list("patents")) {
            boolean inventor = inventors.isEmpty() || strings(o, "inventorArr").stream().anyMatch(inventors::contains);
            boolean ipc = ipcs.isEmpty() || strings(o, "ipcBigGroup").stream().anyMatch(ipcs::contains);
            if (hasKeyword(o, keywords, "title", "summary", "proposer") && inventor && ipc
                    && oneOf(o, "regionId", regions) && oneOf(o, "patentType", types)
                    && oneOf(o, "proposer", owners) && inYears.test(o)) {
                items.add(o);
            }
        }
        JsonObject p = page(items, r);
        JsonObject body = new JsonObject();
        body.add("totalCount", p.get("totalCount"));
        body.add("data", p.get("data"));
        return body;
    }

    Object ipcAndTypes() {
        JsonObject body = new JsonObject();
        JsonArray ipc = new JsonArray();
        store.list("ipcInfos").forEach(ipc::add);
        JsonArray types = new JsonArray();
        store.list("patentTypes").forEach(types::add);
        body.add("ipcInfos", ipc);
        body.add("patentTypes", types);
        return body;
    }

    /** The distinct values of the field (or its array's items) that contain the typed wildcardText. */
    JsonArray suggest(String coll, Request r, String field) {
        String text = nz(r.param("wildcardText")).trim();
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : store.list(coll)) {
            for (String v : strings(o, field)) {
                if (!text.isEmpty() && v.contains(text) && !seen.contains(v)) {
                    seen.add(v);
                    out.add(v);
                }
            }
        }
        return out;
    }

    /** The patents' regions whose name contains the typed text, as a list of {id, name}. */
    Object patentAreas(Request r) {
        String text = nz(r.param("wildcardArea"));
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : store.list("patents")) {
            String name = str(o, "regionName");
            if (!name.isEmpty() && name.contains(text) && !seen.contains(name)) {
                seen.add(name);
                JsonObject a = new JsonObject();
                a.addProperty("id", str(o, "regionId"));
                a.addProperty("name", name);
                out.add(a);
            }
        }
        return out;
    }

    /** A patent's record, with the licence that decides how much the screen shows. */
    Object patentDetail(Request r) {
        JsonObject p = store.find("patents", "id", nz(r.param("id")));
        if (p == null) {
            return Reply.fail(404, "专利不存在");
        }
        JsonObject d = p.deepCopy();
        d.add("licenseInfo", licence(r));
        return d;
    }

    /** AI case search: the cases whose title, cause or summary contains a word of the question. */
    Object aiCases(Request r) {
        List<String> words = words(r.param("question"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : store.list("aiCases")) {
            if (hasKeyword(o, words, "title", "cause", "summarys", "courtName")) {
                items.add(o);
            }
        }
        return page(items, r);
    }

    /** The question's words (split at spaces and punctuation). */
    static List<String> words(String question) {
        List<String> words = new ArrayList<>();
        for (String w : nz(question).split("[\\s,，。；;？?]+")) {
            if (!w.isBlank()) {
                words.add(w);
            }
        }
        return words;
    }

    /** AI law search: the laws whose title or text contains a word of the question, as {groupItems, totalCount ...}. */
    Object aiLaws(Request r) {
        List<String> words = words(r.param("question"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : store.list("aiLaws")) {
            if (hasKeyword(o, words, "title", "summary", "publisherName")) {
                items.add(o);
            }
        }
        JsonObject p = page(items, r);
        JsonObject body = new JsonObject();
        body.add("groupItems", p.get("data"));
        body.add("totalCount", p.get("totalCount"));
        body.add("totalPage", p.get("totalPage"));
        body.addProperty("lawTotal", items.size());
        body.addProperty("searchSummary", "共找到" + items.size() + "条相关法规");
        return body;
    }

    /** The signed-in user's AI case-search reports. */
    Object reports(Request r) {
        String user = user(r);
        JsonArray out = new JsonArray();
        store.filter("aiCaseReports", o -> str(o, "userId").equals(user)).forEach(out::add);
        return out;
    }
}
