package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Sse;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The AI tab and its tools: experts and skills, the example library, the question quota,
 * file uploads (upload URL, the storage PUT, registration, download address), the history of every
 * tool (list, rename, delete), the older contract and research screens (sessions and their streamed
 * answers) and the review page's order look-ups.
 *
 * The app reaches these interfaces through ServiceLocator (paths /api/app/..., /ai/api/...,
 * /api/v1/...). Seed collections: toolSessions {sessionId, userId, tool, sessionName, dateStr ...}
 * (tool = ask, book, write, check, produce, law, search), experts, skills {expertName ...},
 * examples {id, userId ("" = shared), category, subCategory, title, content, top, fileData
 * [{fileId, fileHash, fileName, fileSize, fileUrl}]}, toolUploads {fileHash, size, base64} (the
 * files the storage holds, given back at /oss/{fileHash}: the examples' files and the uploads
 * it receives, their download address the stand-in's own). Kept: toolFiles {fileId, fileHash,
 * fileName, fileSize, sessionId, userId}, toolAnswers {qaId, sessionId, question, answer, date}, toolOrders
 * {id, userId, payment} (never paid), and the document quota {userId: trial questions left; a
 * user without an entry has none}, one fewer for each question answered.
 */
public class AiToolsRoutes implements Routes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Store store;

    @Override
    public void register(StubBackend backend) {
        store = backend.store();

        // ---- experts, skills, examples ----
        backend.get("/api/app/v1/gptIm/expertChooseList", r -> sorted(store.list("experts"), "expertSort"));
        backend.post("/api/app/v1/gptIm/skillChooseListPost", this::skills);
        backend.get("/api/app/v1/gptIm/exampleBase/selectTopExample", r -> store.filter("examples",
                o -> bool(o, "top") && visible(o, r)));
        backend.get("/api/app/v1/gptIm/exampleBase/selectExample", this::examples);
        backend.post("/api/app/v1/gptIm/exampleBase/saveExample", this::saveExample);
        backend.get("/api/app/v1/gptIm/exampleBase/deleteExample/{exampleId}", this::deleteExample);

        // ---- quota and team ----
        backend.get("/api/app/v2/gpt/question/getLimitUserV2", this::quota);
        backend.get("/api/app/v1/gptIm/getStudyLimitUserV2", this::quota);
        backend.get("/api/app/v1/team/getTeamInfo", this::team);
        backend.get("/api/app/v1/user/info", r -> {
            JsonObject user = user(r);
            return user == null ? Reply.fail(401, "未登录") : user;
        });

        // ---- files ----
        backend.post("/ai/api/file/fileSecretUploadUrl", this::uploadUrl);
        backend.route("PUT", "/oss/{fileHash}", r -> {
            JsonObject up = new JsonObject();
            up.addProperty("fileHash", r.param("fileHash"));
            up.addProperty("size", r.bytes.length);
            Reply.keep(up, r.bytes);
            store.save("toolUploads", "fileHash", up);
            return Reply.raw(200, "text/plain", new byte[0]);
        });
        // the storage gives back what it holds at the same address (the seeded examples' files and the uploads)
        backend.get("/oss/{fileHash}", r -> Reply.file(store.find("toolUploads", "fileHash", nz(r.param("fileHash")))));
        backend.post("/ai/api/v1/gptIm/uploadMultiFileV2", this::registerFile);
        backend.post("/ai/api/file/fileSecretDownload", r -> {
            JsonObject f = store.find("toolFiles", "fileId", nz(r.param("fileId")));
            return f == null ? Reply.fail(404, "文件不存在")
                    : Reply.ok(r.self() + "/oss/" + str(f, "fileHash"));
        });

        // ---- history of each tool ----
        backend.get("/api/app/v2/gpt/question/listSessionTool", r -> sessions(r, "ask"));
        backend.get("/api/v1/gptIm/selectFileSession", r -> sessions(r, "book"));
        backend.get("/api/app/v1/gptIm/indictmentSession", r -> sessions(r, "write"));
        backend.get("/ai/api/v1/gptIm/contractReviewListSession", r -> sessions(r, "check"));
        backend.get("/api/app/v1/gptIm/selectContractSession", r -> sessions(r, "produce"));
        backend.get("/api/app/v1/gptIm/studyListSession", r -> sessions(r, "law"));
        backend.get("/api/app/v1/gptIm/ai_case_search_session_list", r -> sessions(r, "search"));
        backend.route("PUT", "/api/app/v1/gptIm/updateSession", this::rename);
        backend.route("PUT", "/ai/api/v1/gptIm/editFileSession", this::rename);
        backend.route("PUT", "/api/app/v1/gptIm/updateContractSession", this::rename);
        backend.post("/api/app/v1/gptIm/update_ai_case_search_session", this::rename);
        backend.route("DELETE", "/api/app/v1/gptIm/delSession", this::delete);
        backend.route("DELETE", "/ai/api/v1/gptIm/delSession", this::delete);
        backend.route("DELETE", "/api/v1/gptIm/delFileSession", this::delete);
        backend.route("DELETE", "/api/app/v1/gptIm/delContractSession", this::delete);
        backend.route("DELETE", "/api/app/v1/gptIm/del_ai_case_search_session", this::delete);

        // ---- older contract generation and legal research screens ----
        backend.post("/api/app/v1/gptIm/createContractSession", r -> newSession(r, "produce", "新建合同").get("sessionId"));
        backend.post("/api/app/v1/gptIm/studyCreateSession", r -> sessionInfo(newSession(r, "law", "新建研究")));
        backend.post("/api/app/v1/gptIm/selectNewSession", r -> {
            JsonObject s = store.find("toolSessions", "sessionId", nz(r.param("sessionId")));
            return s == null ? Reply.fail(404, "会话不存在") : sessionInfo(s);
        });
        backend.post("/api/app/v1/gptIm/selectGptChatHistory", this::history);
        backend.post("/api/app/v1/gptIm/selectStudyGptChatHistoryV3", this::history);
        backend.post("/dls/api/app/v1/gptIm/sendGptMessageContractStream", r -> stream(r, "contract"));
        backend.post("/api/app/v1/gptIm/studyStreamAnalysisV3", r -> stream(r, "analysis"));
        backend.post("/api/app/v1/gptIm/studyStreamSummaryV3", r -> stream(r, "summary"));
        backend.post("/api/app/v1/gptIm/answerValid", r -> true);
        backend.post("/api/app/v1/gptIm/downloadContractAnswer", r -> {
            JsonObject a = store.find("toolAnswers", "qaId", nz(r.param("qaId")));
            return a == null ? Reply.fail(404, "答案不存在") : Reply.ok("https://oss.upload.example/answer/" + str(a, "qaId") + ".docx");
        });
        backend.post("/api/app/v1/gptIm/generateSharingV3", r -> "https://www.site.example/share/" + nz(r.param("qaId")));

        // ---- contract review orders: nothing is ever paid here ----
        backend.post("/api/app/v1/team/getPayQrCode", this::payInfo);
        backend.get("/api/app/v1/team/getOrderInfo", r -> {
            JsonObject order = store.find("toolOrders", "id", nz(r.param("id")));
            if (order == null) {
                return Reply.fail(404, "订单不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("orderNo", str(order, "id"));
            info.addProperty("payment", str(order, "payment"));
            info.addProperty("paymentSuccess", false);
            info.addProperty("errorMsg", "未支付");
            return info;
        });
    }

    /**
     * The pay parameters of the review page's order (PayInfoDto) for the chosen payment: the order
     * is kept, never paid, and the pay stand-ins report no payment.
     */
    private Object payInfo(Request r) {
        String payment = nz(r.param("payment"));
        if (!"wechat".equals(payment) && !"alipay".equals(payment)) {
            return Reply.fail(400, "支付方式错误");
        }
        JsonObject order = new JsonObject();
        if (r.param("id") != null) {
            order.addProperty("id", r.param("id"));
        }
        order.addProperty("userId", userId(r));
        order.addProperty("payment", payment);
        store.save("toolOrders", "id", order);
        return MineRoutes.payInfo(payment, str(order, "id"), "out_trade_no=" + str(order, "id"));
    }

    // ---- experts and examples ----

    private Object skills(Request r) {
        JsonElement names = r.json().get("expertNames");
        List<String> wanted = new ArrayList<>();
        if (names != null && names.isJsonArray()) {
            for (JsonElement e : names.getAsJsonArray()) {
                wanted.add(e.getAsString());
            }
        }
        return sorted(store.filter("skills", o -> wanted.isEmpty() || wanted.contains(str(o, "expertName"))), "skillSort");
    }

    /** The example library grouped by the dialog's tabs: the shared examples and the user's own. */
    private Object examples(Request r) {
        Map<String, String> groups = new LinkedHashMap<>();
        groups.put("AI对话", "aiDialog");
        groups.put("法律研究", "legalResearch");
        groups.put("AI检索", "aiSearch");
        groups.put("文本分析", "textAnalysis");
        groups.put("合同审查", "contractReview");
        groups.put("文书起草", "indictment");
        JsonObject body = new JsonObject();
        groups.forEach((category, field) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : store.filter("examples", o -> category.equals(str(o, "category")) && visible(o, r))) {
                list.add(o);
            }
            body.add(field, list);
        });
        return body;
    }

    private Object saveExample(Request r) {
        String content = nz(r.param("content")).trim();
        if (content.isEmpty()) {
            return Reply.fail(400, "示例内容不能为空");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextExampleId());
        o.addProperty("userId", userId(r));
        o.addProperty("title", nz(r.param("title")));
        o.addProperty("content", content);
        o.addProperty("category", nz(r.param("category")));
        o.addProperty("subCategory", "");
        o.addProperty("top", false);
        store.list("examples").add(o);
        return true;
    }

    private Object deleteExample(Request r) {
        JsonObject o = store.find("examples", "id", nz(r.param("exampleId")));
        // only the user's own examples can be deleted, the shared ones stay
        if (o == null || !userId(r).equals(str(o, "userId"))) {
            return Reply.fail(403, "只能删除自己添加的示例");
        }
        return store.list("examples").remove(o);
    }

    private synchronized int nextExampleId() {
        int max = 0;
        for (JsonObject o : store.list("examples")) {
            max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    private boolean visible(JsonObject example, Request r) {
        String owner = str(example, "userId");
        return owner.isEmpty() || owner.equals(userId(r));
    }

    // ---- quota and team ----

    /** Members ask without limit (-1); others have what is left of their trial questions (none unless stored). */
    private Object quota(Request r) {
        JsonObject body = new JsonObject();
        JsonObject user = user(r);
        boolean member = user != null && bool(user, "isPay") && !bool(user, "expire");
        JsonObject quota = store.doc("quota");
        String uid = userId(r);
        body.addProperty("userLimitCount", member ? -1 : quota.has(uid) ? quota.get(uid).getAsInt() : 0);
        body.addProperty("shareCount", 0);
        return body;
    }

    /** A question answered: one trial question fewer for the user, if any are left. */
    static void spend(Store store, String userId) {
        JsonObject quota = store.doc("quota");
        if (quota.has(userId) && quota.get(userId).getAsInt() > 0) {
            quota.addProperty(userId, quota.get(userId).getAsInt() - 1);
        }
    }

    private Object team(Request r) {
        JsonObject user = user(r);
        if (user == null) {
            return Reply.fail(401, "未登录");
        }
        JsonObject team = new JsonObject();
        team.addProperty("corpId", r.param("corpId") != null ? r.param("corpId") : str(user, "userId"));
        team.addProperty("corpName", str(user, "corpName"));
        team.addProperty("corpType", str(user, "corpType"));
        team.add("trial", user.get("trial"));
        team.add("expire", user.get("expire"));
        team.add("expireTime", user.get("expireTime"));
        team.add("isPay", user.get("isPay"));
        team.add("corpPeopleNumber", user.get("corpPeopleNumber"));
        return team;
    }

    // ---- files ----

    private Object uploadUrl(Request r) {
        String hash = nz(r.param("fileHash"));
        if (hash.isEmpty()) {
            return Reply.fail(400, "缺少文件校验值");
        }
        JsonObject body = new JsonObject();
        boolean exists = store.find("toolUploads", "fileHash", hash) != null;
        body.addProperty("fileExists", exists);
        body.addProperty("tempUrl", exists ? "" : "https://oss.upload.example/oss/" + hash);
        JsonObject known = store.find("toolFiles", "fileHash", hash);
        body.addProperty("fileId", known == null ? "" : str(known, "fileId"));
        return body;
    }

    private Object registerFile(Request r) {
        String hash = nz(r.param("fileHash"));
        if (store.find("toolUploads", "fileHash", hash) == null) {
            return Reply.fail(404, "文件尚未上传");
        }
        JsonObject f = new JsonObject();
        f.addProperty("fileHash", hash);
        f.addProperty("fileName", nz(r.param("originalName")));
        f.addProperty("fileSize", r.intParam("fileSize", 0));
        f.addProperty("sessionId", nz(r.param("sessionId")));
        f.addProperty("origin", nz(r.param("origin")));
        f.addProperty("userId", userId(r));
        store.save("toolFiles", "fileId", f);
        // the file's analysis, pushed to the user's channel as the screens wait for it (code 1: analysed)
        JsonObject analysis = new JsonObject();
        analysis.addProperty("sseType", "file_analysis");
        JsonObject data = new JsonObject();
        for (String field : new String[] {"fileId", "fileName", "fileSize"}) {
            data.add(field, f.get(field));
        }
        data.addProperty("analysisCode", 1);
        analysis.add("data", data);
        AiChatRoutes.push(store, str(f, "userId"), "file_analysis", analysis.toString());
        JsonObject body = new JsonObject();
        body.addProperty("fileId", str(f, "fileId"));
        body.addProperty("fileName", str(f, "fileName"));
        return body;
    }

    // ---- history ----

    private Object sessions(Request r, String tool) {
        String uid = userId(r);
        return store.filter("toolSessions", o -> tool.equals(str(o, "tool")) && uid.equals(str(o, "userId")));
    }

    private Object rename(Request r) {
        JsonObject s = own(r, r.param("sessionId"));
        String name = nz(r.param("sessionName")).trim();
        if (s == null) {
            return Reply.fail(404, "会话不存在");
        }
        if (name.isEmpty()) {
            return Reply.fail(400, "名称不能为空");
        }
        s.addProperty("sessionName", name);
        return true;
    }

    /** Deletes the session named by sessionId, or every one in sessionIds; all must be the user's. */
    private Object delete(Request r) {
        List<String> ids = new ArrayList<>();
        JsonElement many = r.json().get("sessionIds");
        if (many != null && many.isJsonArray()) {
            for (JsonElement e : many.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        } else if (r.param("sessionId") != null) {
            ids.add(r.param("sessionId"));
        }
        if (ids.isEmpty()) {
            return Reply.fail(400, "缺少会话");
        }
        for (String id : ids) {
            if (own(r, id) == null) {
                return Reply.fail(404, "会话不存在");
            }
        }
        for (String id : ids) {
            store.remove("toolSessions", "sessionId", id);
        }
        return true;
    }

    private JsonObject own(Request r, String sessionId) {
        JsonObject s = store.find("toolSessions", "sessionId", nz(sessionId));
        return s != null && userId(r).equals(str(s, "userId")) ? s : null;
    }

    // ---- sessions and streamed answers of the older screens ----

    private JsonObject newSession(Request r, String tool, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId(r));
        s.addProperty("tool", tool);
        s.addProperty("sessionName", name);
        s.addProperty("dateStr", LocalDateTime.now().format(DATE));
        return store.save("toolSessions", "sessionId", s);
    }

    private static JsonObject sessionInfo(JsonObject session) {
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", str(session, "sessionId"));
        body.addProperty("dateStr", str(session, "dateStr"));
        body.addProperty("type", 0);
        return body;
    }

    /**
     * A page of the session's history, oldest first: each answer as a question entry (talk "me")
     * and its answer (talk "gpt"), as the chat's list holds them. The newest size answers, or with
     * nextDate the newest size of those dated before it.
     */
    private Object history(Request r) {
        String sid = nz(r.param("sessionId"));
        long before = r.param("nextDate") == null ? Long.MAX_VALUE : (long) Double.parseDouble(r.param("nextDate"));
        List<JsonObject> answers = store.filter("toolAnswers", o -> sid.equals(str(o, "sessionId")) && date(o) < before);
        answers.sort((a, b) -> Long.compare(date(a), date(b)));
        JsonArray out = new JsonArray();
        for (JsonObject a : answers.subList(Math.max(0, answers.size() - r.intParam("size", answers.size())), answers.size())) {
            out.add(historyItem(a, "me", str(a, "question")));
            out.add(historyItem(a, "gpt", str(a, "answer")));
        }
        return out;
    }

    private static JsonObject historyItem(JsonObject a, String talk, String text) {
        JsonObject item = new JsonObject();
        item.addProperty("qaId", str(a, "qaId"));
        item.addProperty("sessionId", str(a, "sessionId"));
        item.addProperty("talk", talk);
        item.addProperty("done", true);
        item.addProperty("date", date(a));
        item.addProperty("dateStr", LocalDateTime.ofInstant(Instant.ofEpochMilli(date(a)), ZoneId.systemDefault()).format(DATE));
        JsonObject data = new JsonObject();
        data.addProperty("question", str(a, "question"));
        data.addProperty("answer", str(a, "answer"));
        data.addProperty("text", text);
        item.add("data", data);
        return item;
    }

    private static long date(JsonObject a) {
        return a.has("date") ? a.get("date").getAsLong() : 0;
    }

    /** The streamed answer to the question; kept as the session's history once sent. */
    private Object stream(Request r, String kind) {
        String question = r.param("question") != null ? r.param("question") : nz(r.param("content"));
        JsonObject a = new JsonObject();
        a.addProperty("sessionId", nz(r.param("sessionId")));
        a.addProperty("question", question);
        a.addProperty("answer", Sse.answer(question));
        a.addProperty("kind", kind);
        a.addProperty("date", System.currentTimeMillis());
        store.save("toolAnswers", "qaId", a);
        spend(store, userId(r));
        String qaId = str(a, "qaId");
        return Sse.reply(question, piece -> {
            JsonObject o = new JsonObject();
            o.addProperty("qaId", qaId);
            o.addProperty("content", piece);
            o.addProperty("type", kind);
            return o.toString();
        }, "[DONE]");
    }

    // ---- helpers ----

    private JsonObject user(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? null : store.find("users", "userId", str(session, "userId"));
    }

    private String userId(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? "guest" : str(session, "userId");
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> Integer.compare(a.has(field) ? a.get(field).getAsInt() : 0, b.has(field) ? b.get(field).getAsInt() : 0));
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
