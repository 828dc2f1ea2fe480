package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Sse;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The AI chat: the push channel (AiPushService), the streamed answer of the chat and its
 * continuation, and the chat's sessions, history, reports, related cases and categories (a related
 * case's summary stream is LawSearchRoutes' case summary, which reads chatCases too).
 *
 * Streams are text/event-stream with typed events ("event: message"), which the app filters on.
 * A chat answer is sent as one "message" event per piece, each holding the answer so far as an
 * answer entry {qaId, sessionId, type 22, talk "gpt" (the chat's answer card), messageIndex, data
 * {question, answer, related laws and cases ...}}, then
 * "[DONE]". Sessions are kept in AiToolsRoutes' toolSessions (tool "ask"), so the history list (AiToolsRoutes'
 * listSessionTool, updateSession, delSession) shows the chat's sessions too.
 *
 * Seed collections: pushes {userId, type, data} (what the push channel sends the user, then removed),
 * chatCases {caseId, title, courtName, caseNo, content}, promptCategories {name}, prompts {category,
 * title, context}. Kept: chatAnswers
 * {qaId, sessionId, userId, question, answer, date, laws, cases}, chatReports, interrupts.
 */
public class AiChatRoutes implements Routes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Store store;

    @Override
    public void register(StubBackend backend) {
        store = backend.store();

        // ---- push channel (AiPushService) ----
        backend.post("/ai/api/v1/gptIm/sse", this::pushes);

        // ---- the chat's answer (AiNewModelActivity, AiModelActivity) ----
        backend.post("/dls/api/app/v1/gptIm/sendGptMessageStreamToolV2", this::answer);
        backend.post("/api/app/v1/gptIm/sendGptMessageStreamToolV2", this::answer);
        backend.post("/api/v1/gptIm/sendGptMessageStreamToolContinue", this::continueAnswer);
        // a typed question whose answer comes through the push channel
        backend.post("/api/app/v1/gptIm/sendGptMessage", this::sendMessage);
        // the answer's chart, mended, and the answer's cited laws checked against the law library
        backend.post("/api/app/v1/gptIm/regenerateChart", this::regenerateChart);
        backend.post("/ai/api/v1/gptIm/textAnalysisVerifyLawCase", this::verifyLaws);

        // ---- sessions and history ----
        backend.post("/api/app/v1/gptIm/createSession", r -> sessionInfo(newSession(r)));
        backend.post("/api/app/v2/gpt/question/createSessionTool", r -> welcome(newSession(r)));
        // the chat asks for a new session by its type; the tools' history (AiToolsRoutes) names the session
        backend.post("/api/app/v1/gptIm/selectNewSession", r -> {
            String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
            if (sessionId.isEmpty()) {
                return sessionInfo(newSession(r));
            }
            JsonObject s = store.find("toolSessions", "sessionId", sessionId);
            return s == null ? Reply.fail(404, "会话不存在") : sessionInfo(s);
        });
        backend.post("/api/app/v1/gptIm/selectGptChatHistoryToolV2", this::history);
        backend.route("PUT", "/api/app/v2/gpt/question/updateSession", this::rename);
        backend.route("DELETE", "/api/app/v2/gpt/question/delSession", this::deleteSession);

        // ---- around the answers ----
        backend.post("/api/app/v2/gpt/question/messageReport", r -> {
            JsonObject report = r.json();
            report.addProperty("userId", userId(r));
            store.list("chatReports").add(report);
            return true;
        });
        backend.post("/api/app/v1/gptIm/addInterruptedLog", r -> {
            JsonObject log = r.json();
            log.addProperty("userId", userId(r));
            store.list("interrupts").add(log);
            return "ok";
        });
        backend.post("/api/app/v2/gpt/question/bindFiles", r -> {
            JsonObject binding = r.json();
            binding.addProperty("userId", userId(r));
            store.list("fileBindings").add(binding);
            return true;
        });
        backend.post("/api/app/v2/gpt/question/submitFileId", r -> {
            JsonObject file = r.json();
            file.addProperty("userId", userId(r));
            store.list("submittedFiles").add(file);
            return true;
        });
        backend.post("/api/app/v2/gpt/question/relatedCase", this::relatedCases);
        backend.get("/api/app/v1/gptIm/case/queryRelatedCaseByCaseId", r -> {
            JsonObject c = store.find("chatCases", "caseId", AiToolsRoutes.nz(r.param("caseId")));
            return c == null ? Reply.fail(404, "案例不存在") : c;
        });
        backend.get("/api/app/v1/gptIm/selectCategory", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject c : store.list("promptCategories")) {
                names.add(AiToolsRoutes.str(c, "name"));
            }
            return names;
        });
        backend.post("/api/v1/lawQuestion/suggestPost", r -> {
            String keyword = AiToolsRoutes.nz(r.param("keyword")).trim();
            JsonArray out = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonObject p : store.list("prompts")) {
                    if (AiToolsRoutes.str(p, "context").contains(keyword)) {
                        out.add(AiToolsRoutes.str(p, "context"));
                    }
                }
            }
            return out;
        });
        backend.post("/api/app/v1/gptIm/selectPrompt", r -> {
            String category = AiToolsRoutes.nz(r.param("category"));
            return store.filter("prompts", p -> category.isEmpty() || "全部".equals(category)
                    || category.equals(AiToolsRoutes.str(p, "category")));
        });
        backend.get("/ai/api/v1/gptIm/sessionUploadFileNum", r -> {
            String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
            return store.filter("toolFiles", f -> sessionId.equals(AiToolsRoutes.str(f, "sessionId"))).size();
        });
    }

    // ---- streams ----

    /**
     * The push channel, kept open as the server's is: each push queued for the request's user is
     * sent as it comes, one event each (type = the push's type), until the server stops.
     */
    private Object pushes(Request r) {
        String uid = userId(r);
        StringBuilder first = new StringBuilder();
        event(first, "message", "connect success!");
        return Sse.open(first.toString(), () -> {
            StringBuilder out = new StringBuilder();
            synchronized (store) {
                List<JsonObject> waiting = store.filter("pushes", p -> uid.equals(AiToolsRoutes.str(p, "userId")));
                store.list("pushes").removeAll(waiting);
                for (JsonObject push : waiting) {
                    event(out, AiToolsRoutes.str(push, "type"), AiToolsRoutes.str(push, "data"));
                }
            }
            return out.toString();
        });
    }

    /** Queues a push for the user's channel. */
    public static void push(Store store, String userId, String type, String data) {
        JsonObject push = new JsonObject();
        push.addProperty("userId", userId);
        push.addProperty("type", type);
        push.addProperty("data", data);
        synchronized (store) {
            store.list("pushes").add(push);
        }
    }

    /** The answer to the question, streamed piece by piece, and kept with its session. */
    private Object answer(Request r) {
        String question = AiToolsRoutes.nz(r.param("question"));
        if (question.isEmpty()) {
            question = AiToolsRoutes.nz(r.param("message"));
        }
        if (question.trim().isEmpty()) {
            return Reply.fail(400, "问题不能为空");
        }
        String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
        if (sessionId.isEmpty() || store.find("toolSessions", "sessionId", sessionId) == null) {
            sessionId = AiToolsRoutes.str(newSession(r), "sessionId");
        }
        String qaId = "qa-" + System.nanoTime();
        JsonObject kept = new JsonObject();
        kept.addProperty("qaId", qaId);
        kept.addProperty("sessionId", sessionId);
        kept.addProperty("userId", userId(r));
        kept.addProperty("question", question);
        kept.addProperty("answer", Sse.answer(question) + sources(kept, question));
        kept.addProperty("date", System.currentTimeMillis());
        store.list("chatAnswers").add(kept);
        AiToolsRoutes.spend(store, userId(r));
        return streamAnswer(kept, "", AiToolsRoutes.str(kept, "answer"));
    }

    /**
     * The laws (LawSearchRoutes' laws, by title) and cases (chatCases) that share a word with the question, kept
     * with the answer as the chat reads them, and the answer's text about them: the laws cited, the
     * cases named and a flowchart from the question to each; "" when nothing matches.
     */
    private String sources(JsonObject kept, String question) {
        JsonArray laws = new JsonArray();
        JsonArray cases = new JsonArray();
        StringBuilder text = new StringBuilder();
        StringBuilder chart = new StringBuilder("graph TD\nQ[" + question.replaceAll("[\\[\\](){}|<>\"]", "") + "]");
        for (JsonObject law : store.list("laws")) {
            String title = AiToolsRoutes.str(law, "title");
            if (sharesWord(question, title.replace("中华人民共和国", ""))) {
                JsonObject l = new JsonObject();
                l.addProperty("lawId", AiToolsRoutes.str(law, "lawsId"));
                l.addProperty("title", title);
                l.addProperty("timelinessName", AiToolsRoutes.str(law, "timelinessName"));
                l.addProperty("publisherName", AiToolsRoutes.str(law, "publisherName"));
                l.addProperty("publishDate", AiToolsRoutes.str(law, "publishDate"));
                JsonArray articles = law.getAsJsonArray("articles");
                l.addProperty("articleContent", articles == null || articles.isEmpty() ? "" : articles.get(0).getAsString());
                laws.add(l);
                text.append(laws.size() == 1 ? "\n\n相关法规：" : "、").append('《').append(title).append('》');
                chart.append("\nQ --> L").append(laws.size()).append('[').append(title).append(']');
            }
        }
        for (JsonObject c : store.list("chatCases")) {
            if (sharesWord(question, AiToolsRoutes.str(c, "title") + AiToolsRoutes.str(c, "content"))) {
                JsonObject k = new JsonObject();
                for (String field : new String[] {"caseId", "caseNo", "title", "courtName"}) {
                    k.addProperty(field, AiToolsRoutes.str(c, field));
                }
                k.addProperty("viewPoint", AiToolsRoutes.str(c, "content"));
                cases.add(k);
                text.append(cases.size() == 1 ? "\n\n相关案例：" : "、").append(AiToolsRoutes.str(c, "title"));
                chart.append("\nQ --> C").append(cases.size()).append('[').append(AiToolsRoutes.str(c, "title")).append(']');
            }
        }
        kept.add("laws", laws);
        kept.add("cases", cases);
        return laws.isEmpty() && cases.isEmpty() ? "" : text + "\n\n```mermaid\n" + chart + "\n```";
    }

    /** Whether the text holds a word of the question (two characters at a time). */
    private static boolean sharesWord(String question, String text) {
        for (int i = 0; i + 2 <= question.length(); i++) {
            if (text.contains(question.substring(i, i + 2))) {
                return true;
            }
        }
        return false;
    }

    /** More of an answer that was stopped: the rest is streamed after what the answer had. */
    private Object continueAnswer(Request r) {
        JsonObject kept = store.find("chatAnswers", "qaId", AiToolsRoutes.nz(r.param("qaId")));
        if (kept == null) {
            return Reply.fail(404, "回答不存在");
        }
        String before = AiToolsRoutes.str(kept, "answer");
        String more = "（续）" + Sse.answer(AiToolsRoutes.str(kept, "question"));
        kept.addProperty("answer", before + more);
        return streamAnswer(kept, before, more);
    }

    /** Keeps the question and its answer, and queues the answer entry for the push channel. */
    private Object sendMessage(Request r) {
        String question = AiToolsRoutes.nz(r.param("question"));
        if (question.trim().isEmpty()) {
            return Reply.fail(400, "问题不能为空");
        }
        String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
        if (sessionId.isEmpty() || store.find("toolSessions", "sessionId", sessionId) == null) {
            sessionId = AiToolsRoutes.str(newSession(r), "sessionId");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("qaId", "qa-" + System.nanoTime());
        kept.addProperty("sessionId", sessionId);
        kept.addProperty("userId", userId(r));
        kept.addProperty("question", question);
        kept.addProperty("answer", Sse.answer(question));
        kept.addProperty("date", System.currentTimeMillis());
        store.list("chatAnswers").add(kept);
        AiToolsRoutes.spend(store, userId(r));
        push(store, userId(r), "message", entry(kept, AiToolsRoutes.str(kept, "answer"), 0).toString());
        return true;
    }

    /** The sent flowchart with a header and plain brackets and arrows, put in the kept answer too. */
    private Object regenerateChart(Request r) {
        JsonObject kept = store.find("chatAnswers", "qaId", AiToolsRoutes.nz(r.param("qaId")));
        String mermaid = AiToolsRoutes.nz(r.param("mermaid")).trim();
        if (kept == null || mermaid.isEmpty()) {
            return Reply.fail(404, "图表不存在");
        }
        String fixed = mermaid.replace('（', '(').replace('）', ')').replace('【', '[').replace('】', ']')
                .replace("——>", "-->").replace("—>", "-->");
        if (!fixed.startsWith("graph") && !fixed.startsWith("flowchart")) {
            fixed = "graph TD\n" + fixed;
        }
        kept.addProperty("answer", AiToolsRoutes.str(kept, "answer").replace(mermaid, fixed));
        return fixed;
    }

    /** The kept answer with each cited 《law》 checked against LawSearchRoutes' laws (unknown ones marked); noCount = laws checked. */
    private Object verifyLaws(Request r) {
        JsonObject kept = store.find("chatAnswers", "qaId", AiToolsRoutes.nz(r.param("qaId")));
        if (kept == null) {
            return Reply.fail(404, "回答不存在");
        }
        String answer = AiToolsRoutes.str(kept, "answer");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("《([^》]+)》").matcher(answer);
        StringBuilder content = new StringBuilder();
        int checked = 0;
        while (m.find()) {
            String title = m.group(1);
            boolean known = store.find("laws", "title", title) != null;
            checked++;
            m.appendReplacement(content, java.util.regex.Matcher.quoteReplacement(
                    "《" + title + "》" + (known ? "" : "（未找到该法规）")));
        }
        m.appendTail(content);
        JsonObject body = new JsonObject();
        body.addProperty("qaId", AiToolsRoutes.str(kept, "qaId"));
        body.addProperty("sessionId", AiToolsRoutes.str(kept, "sessionId"));
        body.addProperty("question", AiToolsRoutes.str(kept, "question"));
        body.addProperty("answer", answer);
        body.addProperty("content", content.toString());
        body.addProperty("noCount", checked);
        return body;
    }

    private Reply streamAnswer(JsonObject kept, String before, String added) {
        StringBuilder out = new StringBuilder();
        StringBuilder sofar = new StringBuilder(before);
        int index = 0;
        for (String piece : Sse.pieces(added, 4)) {
            sofar.append(piece);
            event(out, "message", entry(kept, sofar.toString(), index++).toString());
        }
        event(out, "message", "[DONE]");
        return stream(out);
    }

    /** An answer entry as the chat's list holds it (AnswerHistoryVO.BodyBean). */
    private static JsonObject entry(JsonObject kept, String answer, int index) {
        JsonObject e = new JsonObject();
        e.addProperty("qaId", AiToolsRoutes.str(kept, "qaId"));
        e.addProperty("sessionId", AiToolsRoutes.str(kept, "sessionId"));
        e.addProperty("userId", AiToolsRoutes.str(kept, "userId"));
        e.addProperty("talk", "gpt");
        e.addProperty("type", 22);
        e.addProperty("messageIndex", index);
        long date = kept.get("date").getAsLong();
        e.addProperty("date", date);
        e.addProperty("dateStr", DATE.format(LocalDateTime.now()));
        JsonObject data = new JsonObject();
        data.addProperty("question", AiToolsRoutes.str(kept, "question"));
        data.addProperty("answer", answer);
        data.addProperty("text", answer);
        JsonArray laws = kept.has("laws") ? kept.getAsJsonArray("laws") : new JsonArray();
        JsonArray cases = kept.has("cases") ? kept.getAsJsonArray("cases") : new JsonArray();
        StringBuilder regulations = new StringBuilder();
        for (int i = 0; i < laws.size(); i++) {
            regulations.append(i == 0 ? "" : "、").append('《').append(AiToolsRoutes.str(laws.get(i).getAsJsonObject(), "title")).append('》');
        }
        data.add("evmeNexRelatedLaws", laws);
        data.add("evmeNexRelatedCases", cases);
        data.add("relatedCases", cases);
        data.addProperty("regulations", regulations.toString());
        data.addProperty("showRegulationsButton", !laws.isEmpty());
        data.addProperty("showRelatedCaseButton", !cases.isEmpty());
        e.add("data", data);
        return e;
    }

    private static void event(StringBuilder out, String type, String data) {
        out.append("event: ").append(type).append('\n');
        for (String line : data.split("\n", -1)) {
            out.append("data: ").append(line).append('\n');
        }
        out.append('\n');
    }

    private static Reply stream(StringBuilder events) {
        return Reply.raw(200, "text/event-stream; charset=utf-8", events.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- sessions ----

    private JsonObject newSession(Request r) {
        JsonObject s = new JsonObject();
        s.addProperty("sessionId", "s-" + System.nanoTime());
        s.addProperty("userId", userId(r));
        s.addProperty("tool", "ask");
        s.addProperty("sessionName", "新对话");
        s.addProperty("dateStr", DATE.format(LocalDateTime.now()));
        store.list("toolSessions").add(s);
        return s;
    }

    private static JsonObject sessionInfo(JsonObject session) {
        JsonObject body = new JsonObject();
        body.addProperty("sessionId", AiToolsRoutes.str(session, "sessionId"));
        body.addProperty("qaId", "qa-" + System.nanoTime());
        body.addProperty("userId", AiToolsRoutes.str(session, "userId"));
        body.addProperty("dateStr", AiToolsRoutes.str(session, "dateStr"));
        body.addProperty("date", System.currentTimeMillis());
        body.addProperty("type", 0);
        body.addProperty("talk", "");
        return body;
    }

    /** The older chat's new session: its welcome message with a few questions to start from. */
    private JsonArray welcome(JsonObject session) {
        JsonObject w = new JsonObject();
        w.addProperty("qaId", "qa-" + System.nanoTime());
        w.addProperty("sessionId", AiToolsRoutes.str(session, "sessionId"));
        w.addProperty("type", 99);
        w.addProperty("date", System.currentTimeMillis());
        w.addProperty("dateStr", AiToolsRoutes.str(session, "dateStr"));
        w.addProperty("message", "您好，我是小理AI，请问有什么法律问题？");
        JsonArray hot = new JsonArray();
        for (JsonObject p : store.list("prompts")) {
            if (hot.size() < 3) {
                hot.add(AiToolsRoutes.str(p, "context"));
            }
        }
        w.add("hotQuestion", hot);
        JsonArray out = new JsonArray();
        out.add(w);
        return out;
    }

    /** The session's questions and answers, oldest first: a question entry, then its answer. */
    private Object history(Request r) {
        String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
        String uid = userId(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : store.filter("chatAnswers", a -> sessionId.equals(AiToolsRoutes.str(a, "sessionId"))
                && uid.equals(AiToolsRoutes.str(a, "userId")))) {
            JsonObject q = entry(a, "", 0);
            q.getAsJsonObject("data").addProperty("text", AiToolsRoutes.str(a, "question"));
            q.addProperty("talk", "question");
            q.addProperty("type", 0);
            out.add(q);
            out.add(entry(a, AiToolsRoutes.str(a, "answer"), 0));
        }
        return out;
    }

    private Object rename(Request r) {
        JsonObject s = store.find("toolSessions", "sessionId", AiToolsRoutes.nz(r.param("sessionId")));
        String name = AiToolsRoutes.nz(r.param("sessionName")).trim();
        if (s == null || !userId(r).equals(AiToolsRoutes.str(s, "userId"))) {
            return Reply.fail(404, "会话不存在");
        }
        if (name.isEmpty()) {
            return Reply.fail(400, "名称不能为空");
        }
        s.addProperty("sessionName", name);
        return s;
    }

    private Object deleteSession(Request r) {
        String sessionId = AiToolsRoutes.nz(r.param("sessionId"));
        JsonObject s = store.find("toolSessions", "sessionId", sessionId);
        if (s == null || !userId(r).equals(AiToolsRoutes.str(s, "userId"))) {
            return Reply.fail(404, "会话不存在");
        }
        store.list("toolSessions").remove(s);
        store.list("chatAnswers").removeIf(a -> sessionId.equals(AiToolsRoutes.str(a, "sessionId")));
        return s;
    }

    /** Cases whose title or content holds a word of the question. */
    private Object relatedCases(Request r) {
        String question = AiToolsRoutes.nz(r.param("question"));
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("chatCases")) {
            if (sharesWord(question, AiToolsRoutes.str(c, "title") + AiToolsRoutes.str(c, "content"))) {
                out.add(c);
            }
        }
        JsonObject body = new JsonObject();
        body.add("relatedCases", out);
        return body;
    }

    private String userId(Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? "guest" : AiToolsRoutes.str(session, "userId");
    }
}
