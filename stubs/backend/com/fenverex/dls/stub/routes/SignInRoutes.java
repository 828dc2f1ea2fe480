/*
 * Each handler registered here reads the request's params or JSON body and reads or changes
 * records in the backend's shared Store, so one call's effects show up in later calls. Sign-in
 * runs in steps: send_sms_captcha keeps one six-digit code per phone, and takeCode removes that
 * code once it matches. A known user who signs in gets type 2 with a uid, an unknown phone gets
 * type 1 with a tempId for register_userinfo, and an unbound scan code gets type 3 with a tempCode
 * that a later registration binds to the user. token_info opens the session that user() resolves
 * through StartRoutes.session, and most user endpoints answer 401 without it.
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Sign-in (SMS code, password, WeChat and DingTalk scan codes), registration and profile,
 * phone binding, password reset, the signed-in user's corp, the message centre, the workbench's
 * banners and search tabs, and the lawyer square (client messages, replies, IM file upload,
 * lawyer certification).
 *
 * Collections: smsCodes {phone, type, code}, credentials {phone, password (the MD5 the app sends)},
 * pendingRegs {tempId, phone, password, tempCode}, thirdParty {tempCode, kind, code},
 * thirdBindings {kind, code, userId}, users and sessions (shared with StartRoutes), corps,
 * notices, leaveMessages, leaveReplies, lawyers, imFiles {fileId, fileName, size, url, simpleUrl, base64 (the uploaded
 * bytes, answered at url: /im/{fileId}/{name} on the stand-in's own address)}.
 */
public class SignInRoutes implements Routes {
    private static final String LOGIN = "/api/v1/deli_app_user/";
    private static final String APP = "/dls/api/app/v1/";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubBackend backend) {
        Store store = backend.store();

        // ---- sign-in and registration (login host) ----
        backend.post(LOGIN + "send_sms_captcha", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.fail(1001, "请输入正确的手机号码");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("type", r.param("type"));
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            store.remove("smsCodes", "phone", phone);
            store.save("smsCodes", "phone", sms);
            return "验证码已发送";
        });
        backend.post(LOGIN + "phone_auth_code", r -> {
            String phone = r.param("phone");
            String password = r.param("password");
            JsonObject user = phone == null ? null : store.find("users", "phone", phone);
            if (password != null && !password.isEmpty()) {
                JsonObject cred = phone == null ? null : store.find("credentials", "phone", phone);
                if (user == null || cred == null || !password.equals(cred.get("password").getAsString())) {
                    return Reply.fail(1003, "账号或密码错误");
                }
            } else if (!takeCode(store, phone, r.param("phoneVerifyCode"))) {
                return Reply.fail(1002, "验证码错误或已过期");
            }
            return user != null ? login(user.get("userId").getAsString()) : pending(store, phone, null, null);
        });
        backend.post(LOGIN + "register_check_user", r -> {
            String phone = r.param("phone");
            if (!takeCode(store, phone, r.param("phoneVerifyCode"))) {
                return Reply.fail(1002, "验证码错误或已过期");
            }
            String tempCode = r.param("tempCode");
            JsonObject user = store.find("users", "phone", phone);
            if (user != null) {
                String uid = user.get("userId").getAsString();
                bindThirdParty(store, tempCode, uid);
                return login(uid);
            }
            return pending(store, phone, r.param("password"), tempCode);
        });
        backend.get(LOGIN + "wechat_scan_auth_code", r -> scanLogin(store, "wechat", r.param("code"), 1));
        backend.get(LOGIN + "dingtalk_scan_auth_code_v2", r -> scanLogin(store, "dingtalk", r.param("code"), 2));
        backend.get(LOGIN + "token_info", r -> {
            JsonObject user = store.find("users", "userId", String.valueOf(r.param("uid")));
            if (user == null) {
                return Reply.fail(1004, "用户不存在");
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", "tk-" + user.get("userId").getAsString() + "-" + random.nextInt(1000000));
            session.addProperty("userId", user.get("userId").getAsString());
            store.save("sessions", "token", session);
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", session.get("token").getAsString());
            token.addProperty("refreshToken", "rf-" + session.get("token").getAsString());
            token.addProperty("corpId", corpId(user));
            return token;
        });
        backend.get(LOGIN + "query_user_practices", r -> store.list("jobTitles"));
        backend.post(LOGIN + "register_userinfo", r -> {
            JsonObject reg = store.find("pendingRegs", "tempId", String.valueOf(r.param("tempId")));
            if (reg == null) {
                return Reply.fail(1005, "注册信息已失效，请重新注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", reg.get("phone").getAsString());
            for (String f : new String[] {"name", "workUnit", "title", "email", "applyCount"}) {
                user.addProperty(f, r.param(f));
            }
            user.addProperty("avatar", "");
            user.addProperty("userType", "person");
            user.addProperty("corpType", "person");
            user.addProperty("trial", false);   // a new user has not paid: expired from the day of registration
            user.addProperty("isPay", false);
            user.addProperty("expire", true);
            user.addProperty("expireTime", System.currentTimeMillis());
            store.save("users", "userId", user);
            String uid = user.get("userId").getAsString();
            user.addProperty("corpId", "c" + uid);
            user.addProperty("corpName", user.get("workUnit").getAsString());
            if (reg.has("password") && !reg.get("password").isJsonNull()) {
                setPassword(store, reg.get("phone").getAsString(), reg.get("password").getAsString());
            }
            bindThirdParty(store, str(reg, "tempCode"), uid);
            store.remove("pendingRegs", "tempId", reg.get("tempId").getAsString());
            return uid;
        });
        backend.post(LOGIN + "reset_password", r -> {
            String phone = r.param("phone");
            if (store.find("users", "phone", String.valueOf(phone)) == null) {
                return Reply.fail(1004, "该手机号未注册");
            }
            if (!takeCode(store, phone, r.param("phoneVerifyCode"))) {
                return Reply.fail(1002, "验证码错误或已过期");
            }
            setPassword(store, phone, r.param("password"));
            return "密码修改成功";
        });

        // ---- the signed-in user (dls host) ----
        backend.get(APP + "user/checkDlsUser", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return Reply.fail(401, "未登录");
            }
            String name = str(user, "name");
            return name == null || name.isEmpty() ? "" : "dls";
        });
        backend.get(APP + "user/getLastLoginCorpId", r -> {
            JsonObject user = user(store, r);
            return user == null ? Reply.fail(401, "未登录") : corpId(user);
        });
        backend.post(APP + "user/updateUserInfo", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return Reply.fail(401, "未登录");
            }
            for (String f : r.json().keySet()) {
                user.add(f, r.json().get(f));
            }
            return "success";
        });
        backend.get(APP + "team/getTeamInfo", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return Reply.fail(401, "未登录");
            }
            JsonObject team = new JsonObject();
            team.addProperty("corpId", r.param("corpId") != null ? r.param("corpId") : corpId(user));
            team.addProperty("corpName", str(user, "corpName"));
            team.addProperty("corpType", str(user, "corpType"));
            team.add("trial", user.get("trial"));
            team.add("expire", user.get("expire"));
            team.add("expireTime", user.get("expireTime"));
            team.add("isPay", user.get("isPay"));
            team.add("corpPeopleNumber", user.get("corpPeopleNumber"));
            return team;
        });
        backend.get(APP + "user/checkExpire", r -> {
            JsonObject user = user(store, r);
            JsonObject out = new JsonObject();
            boolean expire = StartRoutes.expired(user);
            out.addProperty("expire", expire);
            out.addProperty("expireMessage", expire ? "您的使用期限已到期" : "");
            return out;
        });
        backend.get(APP + "activity/info", r -> store.doc("promoteInfo"));
        for (String prefix : new String[] {"/dls", ""}) {   // the web API's host has no /dls (law search tab)
            backend.get(prefix + "/api/v1/promotion/queryPlatformBanners", r -> store.filter("homeBanners",
                    b -> String.valueOf(r.param("position")).equals(str(b, "position"))));
        }
        backend.get(APP + "component/getQueryTab", r -> store.list("homeQueryTabs"));

        // ---- message centre ----
        backend.get(APP + "message/getMessageList", r -> {
            List<JsonObject> items = notices(store, r, r.intParam("messageType", 0));
            return Store.page(items, r.intParam("pageNo", 1), r.intParam("pageSize", 10));
        });
        backend.get(APP + "message/getMessagePageList", r -> {
            List<JsonObject> items = notices(store, r, r.intParam("messageType", 0));
            return page(items, r.intParam("pageNo", 1), r.intParam("pageSize", 10));
        });
        backend.get(APP + "message/getCurrentMessageInfo", r -> {
            int important = unread(notices(store, r, 0));
            int general = unread(notices(store, r, 1));
            JsonObject out = new JsonObject();
            out.addProperty("noticeCount", important + general);
            out.addProperty("importantCount", important);
            out.addProperty("generalCount", general);
            return out;
        });
        backend.post(APP + "message/batchUpdateMessageStatus", r -> {
            JsonElement ids = r.json().get("idList");
            boolean read = r.intParam("readStatus", 1) == 1;
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject n = store.find("notices", "noticeId", id.getAsString());
                    if (n != null) {
                        n.addProperty("read", read);
                    }
                }
            }
            return "success";
        });

        // ---- lawyer square ----
        gpt(backend, "GET", "app/v1/leave_message/queryLeaveMessageCount", r ->
                store.filter("leaveMessages", m -> !m.has("read") || !m.get("read").getAsBoolean()).size());
        gpt(backend, "GET", "app/v1/leave_message/queryLeaveMessageList", r -> {
            String keyword = r.param("keyword");
            List<JsonObject> items = store.search("leaveMessages", keyword, "content", "name");
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(items, r.intParam("pageNo", 1), r.intParam("pageSize", 10))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("lawyerNum", replies(store, str(m, "messageId")).size());
                list.add(m);
            }
            JsonObject body = new JsonObject();
            body.add("list", list);
            body.addProperty("total", items.size());
            body.addProperty("pageNo", r.intParam("pageNo", 1));
            return body;
        });
        gpt(backend, "GET", "app/v1/leave_message/queryLeaveMessageDetail", r -> {
            JsonObject m = store.find("leaveMessages", "messageId", String.valueOf(r.param("messageId")));
            if (m == null) {
                return Reply.fail(1006, "留言不存在");
            }
            m.addProperty("read", true);
            JsonObject out = m.deepCopy();
            List<JsonObject> replies = replies(store, str(m, "messageId"));
            out.addProperty("totalComment", replies.size());
            out.add("commentList", Store.page(replies, 1, 10));
            return out;
        });
        gpt(backend, "GET", "app/v1/leave_message/findReplyMessagePageList", r -> {
            List<JsonObject> replies = replies(store, String.valueOf(r.param("messageId")));
            return page(replies, r.intParam("pageNo", 1), r.intParam("pageSize", 10));
        });
        gpt(backend, "GET", "app/v1/leave_message/findReplyMessageItemPageList", r -> {
            List<JsonObject> replies = replies(store, String.valueOf(r.param("messageId")));
            return page(replies, r.intParam("pageNo", 1), r.intParam("pageSize", 10));
        });
        gpt(backend, "POST", "app/v1/leave_message/saveLeaveMessage", r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail(1007, "内容不能为空");
            }
            JsonObject user = user(store, r);
            JsonObject reply = new JsonObject();
            reply.addProperty("parentId", r.param("messageId"));
            reply.addProperty("content", content);
            reply.addProperty("name", user == null ? "" : str(user, "name"));
            reply.addProperty("avatar", user == null ? "" : str(user, "avatar"));
            reply.addProperty("publishTime", System.currentTimeMillis());
            store.save("leaveReplies", "messageId", reply);
            return reply.get("messageId").getAsString();
        });
        gpt(backend, "GET", "app/v1/leave_message/queryPhone", r -> {
            JsonObject m = store.find("leaveMessages", "messageId", String.valueOf(r.param("messageId")));
            return m == null ? Reply.fail(1006, "留言不存在") : str(m, "phone");
        });
        gpt(backend, "POST", "app/v1/file/uploadFileIm", r -> {
            JsonObject file = new JsonObject();
            String name = multipartFileName(r.body);
            file.addProperty("fileName", name);
            byte[] bytes = r.fileBytes();
            Reply.keep(file, bytes);
            file.addProperty("size", bytes.length);
            store.save("imFiles", "fileId", file);
            // the chat tells a file's type by its url's suffix, so the url ends with the name
            String path = "/im/" + str(file, "fileId") + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
            file.addProperty("url", r.self() + path);
            file.addProperty("simpleUrl", path);
            JsonObject out = file.deepCopy();
            out.remove("base64");
            return out;
        });
        backend.get("/im/{fileId}/{name}",
                r -> Reply.file(store.find("imFiles", "fileId", r.pathParams.get("fileId"))));
        gpt(backend, "POST", "app/applet/v3/lawyer/register", r -> {
            JsonObject lawyer = r.json().deepCopy();
            JsonObject user = user(store, r);
            if (user != null) {
                lawyer.addProperty("userId", str(user, "userId"));
            }
            store.save("lawyers", "lawyerId", lawyer);
            return true;
        });
    }

    /**
     * A GptApi endpoint: the app reaches GptApi through ServiceLocator's host (paths /api/...) and
     * through the dls host (/dls/api/...); both serve the same store.
     */
    private static void gpt(StubBackend backend, String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/" + path, handler);
        backend.route(method, "/dls/api/" + path, handler);
    }

    /** Checks and uses up the code sent to the phone. */
    private static boolean takeCode(Store store, String phone, String code) {
        JsonObject sms = phone == null ? null : store.find("smsCodes", "phone", phone);
        if (sms == null || code == null || !code.equals(sms.get("code").getAsString())) {
            return false;
        }
        store.remove("smsCodes", "phone", phone);
        return true;
    }

    /** An account: its uid, and a tempId the app keeps in case the profile is still to be filled in. */
    private static JsonObject login(String uid) {
        JsonObject out = new JsonObject();
        out.addProperty("type", 2);
        out.addProperty("uid", uid);
        out.addProperty("tempId", "u" + uid);
        return out;
    }

    /** A registration waiting for its profile (register_userinfo). */
    private static JsonObject pending(Store store, String phone, String password, String tempCode) {
        JsonObject reg = new JsonObject();
        reg.addProperty("phone", phone);
        reg.addProperty("password", password);
        reg.addProperty("tempCode", tempCode);
        store.save("pendingRegs", "tempId", reg);
        JsonObject out = new JsonObject();
        out.addProperty("type", 1);
        out.addProperty("tempId", reg.get("tempId").getAsString());
        return out;
    }

    /** A scan code bound to a user signs in; else the app is given a tempCode to bind a phone. */
    private static JsonObject scanLogin(Store store, String kind, String code, int loginType) {
        for (JsonObject b : store.filter("thirdBindings", b -> kind.equals(str(b, "kind")) && String.valueOf(code).equals(str(b, "code")))) {
            JsonObject out = login(str(b, "userId"));
            out.addProperty("loginType", loginType);
            return out;
        }
        JsonObject third = new JsonObject();
        third.addProperty("kind", kind);
        third.addProperty("code", code);
        store.save("thirdParty", "tempCode", third);
        JsonObject out = new JsonObject();
        out.addProperty("type", 3);
        out.addProperty("tempCode", third.get("tempCode").getAsString());
        out.addProperty("loginType", loginType);
        return out;
    }

    private static void bindThirdParty(Store store, String tempCode, String uid) {
        JsonObject third = tempCode == null ? null : store.find("thirdParty", "tempCode", tempCode);
        if (third != null) {
            JsonObject b = new JsonObject();
            b.addProperty("kind", str(third, "kind"));
            b.addProperty("code", str(third, "code"));
            b.addProperty("userId", uid);
            store.save("thirdBindings", "bindingId", b);
            store.remove("thirdParty", "tempCode", tempCode);
        }
    }

    private static void setPassword(Store store, String phone, String password) {
        JsonObject cred = new JsonObject();
        cred.addProperty("phone", phone);
        cred.addProperty("password", password);
        store.save("credentials", "phone", cred);
    }

    private static JsonObject user(Store store, Request r) {
        JsonObject session = StartRoutes.session(store, r);
        return session == null ? null : store.find("users", "userId", session.get("userId").getAsString());
    }

    private static String corpId(JsonObject user) {
        String corp = str(user, "corpId");
        return corp != null ? corp : "c" + str(user, "userId");
    }

    /** The signed-in user's notices of one type (0 important, 1 general), newest first. */
    private static List<JsonObject> notices(Store store, Request r, int type) {
        JsonObject user = user(store, r);
        String uid = user == null ? "" : str(user, "userId");
        List<JsonObject> out = new ArrayList<>(store.filter("notices",
                n -> uid.equals(str(n, "userId")) && n.get("messageType").getAsInt() == type));
        out.sort(Comparator.comparingLong((JsonObject n) -> n.get("noticeDate").getAsLong()).reversed());
        return out;
    }

    private static int unread(List<JsonObject> items) {
        int n = 0;
        for (JsonObject o : items) {
            if (!o.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** The replies to a message (or the comments on a reply), each with its count and first comment. */
    private static List<JsonObject> replies(Store store, String messageId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.filter("leaveReplies", o -> String.valueOf(messageId).equals(str(o, "parentId")))) {
            List<JsonObject> children = store.filter("leaveReplies", o -> str(r, "messageId").equals(str(o, "parentId")));
            JsonObject copy = r.deepCopy();
            copy.addProperty("totalComment", String.valueOf(children.size()));
            copy.add("commentList", Store.page(children, 1, 1));
            out.add(copy);
        }
        return out;
    }

    /** The app's page shape (PageDto): data, pageNo, pageSize, totalCount, totalPage. */
    private static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        JsonObject out = new JsonObject();
        out.add("data", Store.page(items, pageNo, pageSize));
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", pageSize);
        out.addProperty("totalCount", items.size());
        out.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        return out;
    }

    private static String multipartFileName(String body) {
        int i = body.indexOf("filename=\"");
        if (i < 0) {
            return "file";
        }
        int end = body.indexOf('"', i + 10);
        return end < 0 ? "file" : body.substring(i + 10, end);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
