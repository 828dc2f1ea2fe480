package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenverex.dls.dto.DetailPointPayDto;
import com.fenverex.dls.dto.PayExpireDto;
import com.fenverex.dls.dto.UserDto;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.google.gson.Gson;

/**
 * The signed-in user's session, kept in PreferenceStore: access and refresh token, the current
 * corp (team) id, the user's profile, pay-expiry state and the point-pay texts, the last three as
 * JSON. A user counts as logged in while a token is stored.
 */
public final class UserSession {

    static final String KEY_TOKEN = "userToken";
    static final String KEY_REFRESH_TOKEN = "refreshToken";
    static final String KEY_CORP_ID = "corpId";
    static final String KEY_USER_INFO = "userInfo";
    static final String KEY_PAY_EXPIRE = "payExpire";
    static final String KEY_POINT_PAY_DETAIL = "pointPayDetail";

    private static final Gson GSON = new Gson();

    private UserSession() {
    }

    public static String getUserToken() {
        return (String) PreferenceStore.getPreference(KEY_TOKEN, "");
    }

    public static void setUserToken(String token) {
        PreferenceStore.putPreference(KEY_TOKEN, token);
    }

    public static void setRefreshToken(String refreshToken) {
        PreferenceStore.putPreference(KEY_REFRESH_TOKEN, refreshToken);
    }

    public static String getCoripId() {
        return (String) PreferenceStore.getPreference(KEY_CORP_ID, "");
    }

    public static void setCoripId(String corpId) {
        PreferenceStore.putPreference(KEY_CORP_ID, corpId);
    }

    /**
     * True while a token is stored. Otherwise the login screen is opened (when a context is given)
     * and false is returned.
     */
    public static boolean checkLoggedIn(Context context) {
        if (!TextUtils.isEmpty(getUserToken())) {
            return true;
        }
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }

    /** The stored profile; with none stored, a profile whose fields are all empty. */
    public static UserDto getUserInfo() {
        return read(KEY_USER_INFO, UserDto.class);
    }

    public static void saveUserInfo(UserDto user) {
        write(KEY_USER_INFO, user);
    }

    /** The stored pay-expiry state; with none stored, one whose expire flag is null. */
    public static PayExpireDto getPayExpire() {
        return read(KEY_PAY_EXPIRE, PayExpireDto.class);
    }

    public static void savePayExpire(PayExpireDto expire) {
        write(KEY_PAY_EXPIRE, expire);
    }

    public static DetailPointPayDto getPointPayDetail() {
        return read(KEY_POINT_PAY_DETAIL, DetailPointPayDto.class);
    }

    public static void savePointPayDetail(DetailPointPayDto detail) {
        write(KEY_POINT_PAY_DETAIL, detail);
    }

    /** Logout: forgets the tokens, the corp id, the profile and the pay state. */
    public static void clearSession() {
        PreferenceStore.putPreference(KEY_TOKEN, null);
        PreferenceStore.putPreference(KEY_REFRESH_TOKEN, null);
        PreferenceStore.putPreference(KEY_CORP_ID, null);
        PreferenceStore.putPreference(KEY_USER_INFO, null);
        PreferenceStore.putPreference(KEY_PAY_EXPIRE, null);
    }

    private static void write(String key, Object value) {
        PreferenceStore.putPreference(key, value == null ? null : GSON.toJson(value));
    }

    private static <T> T read(String key, Class<T> type) {
        String json = (String) PreferenceStore.getPreference(key, "");
        return GSON.fromJson(TextUtils.isEmpty(json) ? "{}" : json, type);
    }
}
