package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The lawyer's business cards. The cards (save, save v2, list, open, update covers and
 * recommendation, delete) and their page, the wizard's pick lists (positions, good-at domains,
 * description templates, cities and the area search), the paper-card scan (fields read from the
 * uploaded file's text lines "field=value"), picture and image uploads (kept, and answered at their url on the
 * stand-in's own address), the AI polish of the texts (made
 * from the fields sent) and the AI portrait (a daily limit; the uploaded photo, kept, stands for the portrait).
 *
 * Collections: cards {cardId, userId, selectStatus (1 = the card in use), ... the app's UserCardDto fields}, positions,
 * domains, descTemplates (strings), cardCities {hotCityList, cityList} (a document),
 * cardLawyers {userId, ... LawyerInfoVo.BodyBean fields}, cardUploads {fileId, name, size, url, base64 (the bytes)}.
 */
public class CardRoutes implements Routes {
    /** The card's page (a card's h5Url): the hub loads it and hands it the card through load(card). */
    private static final String CARD_PAGE = "/h5/card";
    /** Where an uploaded picture is answered, on the stand-in's own address. */
    private static final String UPLOADS = "/card-uploads/";
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><div id=\"card\"></div><script>"
            + "function load(card){var d=document.getElementById('card');d.innerHTML='';"
            + "[card.nickName,card.workUnit,card.practiceAreas,card.encryptMobile,card.email,card.address].forEach("
            + "function(t){if(t){var p=document.createElement('p');p.textContent=t;d.appendChild(p);}});}"
            + "</script></body></html>";
    /** AI portraits a user may make a day, as the app's limit call reports it. */
    static final int AI_IMAGE_LIMIT = 3;
    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- cards ----
        both("GET", "card/query_all_cards", r -> withUser(r, this::cards));
        both("GET", "card/query_card_info_v2", r -> withUser(r, u -> card(r, u)));
        both("GET", "card/query_card_info", r -> withUser(r, u -> cardOfType(r, u)));
        both("POST", "card/save_card", r -> withUser(r, u -> idOf(save(r, u))));
        both("POST", "card/save_card_v2", r -> withUser(r, u -> cardId(save(r, u))));
        both("POST", "card/updateCard", r -> withUser(r, u -> update(r, u)));
        both("DELETE", "card/del_card", r -> withUser(r, u -> delete(r, u)));
        backend.get(CARD_PAGE, r -> Reply.raw(200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8)));

        // ---- pick lists ----
        both("GET", "card/positions", r -> strings("positions"));
        both("GET", "card/domains", r -> strings("domains"));
        both("GET", "card/desc_templates", r -> strings("descTemplates"));
        both("GET", "user/cityListV1", r -> store.doc("cardCities"));
        both("GET", "user/wildcardArea", r -> areas(r.param("keyword")));

        // ---- lawyer record ----
        backend.get("/dls/api/app/applet/v3/lawyer/info", r -> withUser(r, this::lawyer));
        backend.route("PUT", "/dls/api/app/applet/v3/lawyer/changeShow/{show}", r -> withUser(r, u -> show(r, u)));
        both("POST", "card/lawyer_case_info", r -> withUser(r, u -> caseInfo(r)));

        // ---- scans, uploads, AI ----
        both("POST", "card/viewBusinessCard", r -> withUser(r, u -> scan(r)));
        both("POST", "file/appCardPictureUpload", r -> withUser(r, u -> upload(r).get("url").getAsString()));
        backend.get(UPLOADS + "{fileId}", r -> Reply.file(store.find("cardUploads", "fileId", r.pathParams.get("fileId"))));
        both("GET", "card/aiImgLimit", r -> withUser(r, u -> imagesLeft(u)));
        both("POST", "card/aiGenerateImg", r -> withUser(r, u -> generateImage(r, u)));
        both("POST", "card/aiCardPolishSearchV2", r -> withUser(r, u -> polishCard(r.json())));
        both("POST", "card/aiPersonalProfilePolish", r -> withUser(r, u -> polishProfile(r.json())));
        both("POST", "card/aiLawFirmPolish", r -> withUser(r, u -> polishFirm(r.json())));
    }

    private void both(String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/app/v1/" + path, handler);
        backend.route(method, "/dls/api/app/v1/" + path, handler);
    }

    private interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the signed-in user (session of the request's token), else 401. */
    private Object withUser(Request r, UserHandler handler) throws Exception {
        JsonObject session = StartRoutes.session(store, r);
        JsonObject user = session == null ? null : store.find("users", "userId", session.get("userId").getAsString());
        return user == null ? Reply.fail(401, "未登录") : handler.handle(user);
    }

    // ---- cards ----

    private List<JsonObject> cards(JsonObject u) {
        String userId = u.get("userId").getAsString();
        return store.filter("cards", c -> userId.equals(str(c, "userId")));
    }

    private JsonObject owned(JsonObject u, String cardId) {
        JsonObject c = cardId == null ? null : store.find("cards", "cardId", cardId);
        return c != null && u.get("userId").getAsString().equals(str(c, "userId")) ? c : null;
    }

    /** The card asked for; without an id, the user's first card; none gives an empty body. */
    private Object card(Request r, JsonObject u) {
        String cardId = r.param("cardId");
        if (cardId == null || cardId.isEmpty()) {
            List<JsonObject> mine = cards(u);
            return mine.isEmpty() ? JsonNullBody.INSTANCE : view(r, mine.get(0));
        }
        JsonObject c = owned(u, cardId);
        return c == null ? Reply.fail(404, "名片不存在") : view(r, c);
    }

    private Object cardOfType(Request r, JsonObject u) {
        String type = r.param("cardType");
        for (JsonObject c : cards(u)) {
            if (type == null || type.equals(str(c, "cardType"))) {
                return view(r, c);
            }
        }
        return JsonNullBody.INSTANCE;
    }

    /** Opening a card counts a view; the card comes with its page on this server (h5Url). */
    private JsonObject view(Request r, JsonObject c) {
        c.addProperty("pageView", c.has("pageView") && !c.get("pageView").isJsonNull() ? c.get("pageView").getAsInt() + 1 : 1);
        JsonObject out = c.deepCopy();
        out.addProperty("h5Url", "http://" + r.header("Host") + CARD_PAGE);
        return out;
    }

    /** Saves the card the app sends: a new one without cardId, else the user's card of that id. */
    private Object save(Request r, JsonObject u) {
        JsonObject in = r.json().deepCopy();
        String name = str(in, "nickName");
        if (name == null || name.isBlank()) {
            return Reply.fail(400, "姓名不能为空");
        }
        String cardId = str(in, "cardId");
        if (cardId != null && !cardId.isEmpty()) {
            JsonObject old = owned(u, cardId);
            if (old == null) {
                return Reply.fail(404, "名片不存在");
            }
            in.add("pageView", old.get("pageView"));
            in.add("recommendStatus", old.get("recommendStatus"));
            in.add("selectStatus", old.get("selectStatus"));
        } else {
            in.remove("cardId");
            in.addProperty("pageView", 0);
            in.addProperty("recommendStatus", cards(u).isEmpty() ? 1 : 0);
            in.addProperty("selectStatus", cards(u).isEmpty() ? 1 : 0);
        }
        in.addProperty("userId", u.get("userId").getAsString());
        JsonObject saved = store.save("cards", "cardId", in);
        saved.addProperty("shareUrl", "https://dls.company.example/card/" + str(saved, "cardId"));
        return saved;
    }

    private Object cardId(Object saved) {
        if (saved instanceof Reply) {
            return saved;
        }
        JsonObject out = new JsonObject();
        out.addProperty("cardId", str((JsonObject) saved, "cardId"));
        return out;
    }

    private Object idOf(Object saved) {
        return saved instanceof Reply ? saved : new JsonPrimitive(str((JsonObject) saved, "cardId"));
    }

    /**
     * The list's recommend switch and covers: recommendStatus 1 makes this card the recommended
     * one (the others drop to 0); covers, when sent, replace the card's.
     */
    private Object update(Request r, JsonObject u) {
        JsonObject in = r.json();
        JsonObject c = owned(u, str(in, "cardId"));
        if (c == null) {
            return Reply.fail(404, "名片不存在");
        }
        if (in.has("recommendStatus")) {
            int status = in.get("recommendStatus").getAsInt();
            if (status == 1) {
                for (JsonObject other : cards(u)) {
                    other.addProperty("recommendStatus", 0);
                }
            }
            c.addProperty("recommendStatus", status);
        }
        if (in.has("cardCovers")) {
            c.add("cardCovers", in.get("cardCovers"));
        }
        return new JsonPrimitive(str(c, "cardId"));
    }

    private Object delete(Request r, JsonObject u) {
        JsonObject c = owned(u, r.param("cardId"));
        if (c == null) {
            return Reply.fail(404, "名片不存在");
        }
        store.remove("cards", "cardId", str(c, "cardId"));
        return new JsonPrimitive(str(c, "cardId"));
    }

    // ---- pick lists ----

    private JsonArray strings(String name) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.list(name)) {
            out.add(o.get("name"));
        }
        return out;
    }

    /** Cities and districts whose full title holds the keyword. */
    private JsonArray areas(String keyword) {
        JsonArray out = new JsonArray();
        if (keyword == null || keyword.isBlank()) {
            return out;
        }
        JsonElement cities = store.doc("cardCities").get("cityList");
        if (cities != null) {
            collect(cities.getAsJsonArray(), keyword, out);
        }
        return out;
    }

    private void collect(JsonArray items, String keyword, JsonArray out) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String full = str(o, "fullTitle");
            if (full != null && full.contains(keyword)) {
                JsonObject hit = o.deepCopy();
                hit.remove("children");
                out.add(hit);
            }
            if (o.has("children") && o.get("children").isJsonArray()) {
                collect(o.getAsJsonArray("children"), keyword, out);
            }
        }
    }

    // ---- lawyer record ----

    private Object lawyer(JsonObject u) {
        JsonObject l = store.find("cardLawyers", "userId", u.get("userId").getAsString());
        return l == null ? JsonNullBody.INSTANCE : l;
    }

    private Object show(Request r, JsonObject u) {
        JsonObject l = store.find("cardLawyers", "userId", u.get("userId").getAsString());
        if (l == null) {
            return Reply.fail(404, "未认证律师");
        }
        l.addProperty("isShow", "1".equals(r.param("show")) ? 1 : 0);
        return new JsonPrimitive(true);
    }

    /** The causes of the lawyer's cases, counted from the seed's case records of that name and firm. */
    private Object caseInfo(Request r) {
        JsonObject in = r.json();
        String lawyer = str(in, "lawyerName");
        String firm = str(in, "lawfirmName");
        JsonArray causes = new JsonArray();
        for (JsonObject c : store.list("lawyerCases")) {
            if (lawyer != null && lawyer.equals(str(c, "lawyerName")) && (firm == null || firm.equals(str(c, "lawfirmName")))) {
                causes.add(c.get("cause"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("causeInfos", causes);
        return out;
    }

    // ---- scans, uploads, AI ----

    private static String fileName(String body) {
        int i = body.indexOf("filename=\"");
        if (i < 0) {
            return "file";
        }
        int end = body.indexOf('"', i + 10);
        return end < 0 ? "file" : body.substring(i + 10, end);
    }

    /** A paper card read: each "field=value" line of the picture's text becomes that field. */
    private Object scan(Request r) {
        if (!r.body.contains("filename=")) {
            return Reply.fail(400, "请上传名片图片");
        }
        JsonObject out = new JsonObject();
        for (String line : new String(r.fileBytes(), StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                out.addProperty(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        if (out.size() == 0) {
            return Reply.fail(500, "未识别到名片信息");
        }
        return out;
    }

    private JsonObject upload(Request r) {
        JsonObject file = new JsonObject();
        String name = fileName(r.body);
        file.addProperty("name", name);
        byte[] bytes = r.fileBytes();
        Reply.keep(file, bytes);
        file.addProperty("size", bytes.length);
        int suffix = r.body.indexOf("name=\"fileSuffix\"");
        if (suffix >= 0) { // the picture's type, when the form names it
            int start = r.body.indexOf("\r\n\r\n", suffix) + 4;
            file.addProperty("suffix", r.body.substring(start, r.body.indexOf("\r\n", start)));
        }
        store.save("cardUploads", "fileId", file);
        file.addProperty("url", r.self() + UPLOADS + file.get("fileId").getAsString());
        return file;
    }

    private JsonObject urlOnly(JsonObject file) {
        JsonObject out = new JsonObject();
        out.add("url", file.get("url"));
        return out;
    }

    private JsonObject aiCounter(JsonObject u) {
        JsonObject c = store.find("aiImages", "userId", u.get("userId").getAsString());
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", u.get("userId").getAsString());
            c.addProperty("used", 0);
            store.list("aiImages").add(c);
        }
        return c;
    }

    private Object imagesLeft(JsonObject u) {
        return new JsonPrimitive(Math.max(0, AI_IMAGE_LIMIT - aiCounter(u).get("used").getAsInt()));
    }

    /** A portrait made from the uploaded photo; past the day's limit the body is empty with a message. */
    private Object generateImage(Request r, JsonObject u) {
        if (!r.body.contains("filename=")) {
            return Reply.fail(400, "请上传照片");
        }
        JsonObject counter = aiCounter(u);
        int used = counter.get("used").getAsInt();
        if (used >= AI_IMAGE_LIMIT) {
            return Reply.envelope(true, 0, "今日生成次数已用完", null);
        }
        counter.addProperty("used", used + 1);
        // the stand-in draws no portrait: the photo it received is kept and given back as the portrait
        return new JsonPrimitive(upload(r).get("url").getAsString());
    }

    private static String joined(JsonObject in, String field) {
        JsonElement e = in.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().isBlank()) {
                    parts.add(x.getAsString());
                }
            }
            return String.join("、", parts);
        }
        return e.getAsString().trim();
    }

    /** The polished description: the lawyer, firm, positions and domains, then the text sent. */
    private Object polishCard(JsonObject in) {
        String name = joined(in, "nickName");
        if (name.isEmpty()) {
            return Reply.fail(400, "姓名不能为空");
        }
        StringBuilder s = new StringBuilder(name).append("律师");
        String firm = joined(in, "workUnit");
        if (!firm.isEmpty()) {
            s.append("，执业于").append(firm);
        }
        String positions = joined(in, "positions");
        if (!positions.isEmpty()) {
            s.append("，现任").append(positions);
        }
        String domains = joined(in, "goodDomains");
        if (!domains.isEmpty()) {
            s.append("，专注于").append(domains).append("领域");
        }
        s.append("。");
        String intro = joined(in, "practiceIntroduction");
        if (!intro.isEmpty()) {
            s.append(intro);
        }
        String honors = joined(in, "honor");
        if (!honors.isEmpty()) {
            s.append("曾获").append(honors).append("。");
        }
        return new JsonPrimitive(s.toString());
    }

    private Object polishProfile(JsonObject in) {
        String content = joined(in, "content");
        if (content.isEmpty()) {
            return Reply.fail(400, "请先填写个人简介");
        }
        in.addProperty("practiceIntroduction", content);
        return polishCard(in);
    }

    private Object polishFirm(JsonObject in) {
        String firm = joined(in, "firmName");
        String content = joined(in, "content");
        if (firm.isEmpty()) {
            return Reply.fail(400, "请先填写律所名称");
        }
        return new JsonPrimitive(firm + (content.isEmpty() ? "是一家专业律师事务所。" : "：" + content));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An answer whose body is null (the app reads "no card yet"). */
    private static final class JsonNullBody {
        static final Object INSTANCE = Reply.envelope(true, 0, "", null);
    }
}
