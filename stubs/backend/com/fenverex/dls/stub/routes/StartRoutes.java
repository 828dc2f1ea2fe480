package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonObject;

/** The start path: the app's base info (links, QR code) and the signed-in user's info (with the count of their cards). */
public class StartRoutes implements Routes {
    @Override
    public void register(StubBackend backend) {
        Store store = backend.store();
        backend.get("/dls/api/app/v1/component/appBaseInfo", r -> store.doc("appBaseInfo"));
        backend.get("/dls/api/app/v1/user/info", r -> {
            JsonObject session = session(store, r);
            if (session == null) {
                return Reply.json(401, Reply.envelopeJson(false, 401, "未登录", null));
            }
            String userId = session.get("userId").getAsString();
            JsonObject user = store.find("users", "userId", userId);
            if (user == null) {
                return null;
            }
            user = user.deepCopy();
            user.addProperty("cardCount", store.filter("cards", c -> c.has("userId") && userId.equals(c.get("userId").getAsString())).size());
            return user;
        });
    }

    /**
     * The session of the request's token (header authorization), or null. Sessions live in the
     * store's collection "sessions" {token, userId}; the sign-in routes add to it.
     */
    public static JsonObject session(Store store, Request r) {
        String token = r.header("authorization");
        return token == null || token.isEmpty() ? null : store.find("sessions", "token", token);
    }

    /** Whether the stored user's use has expired: always for no user or one without the flag. */
    public static boolean expired(JsonObject user) {
        return user == null || !user.has("expire") || user.get("expire").getAsBoolean();
    }
}
