/*
 * Holds the fields of a verification response and derives values from them: getUserIdOrDefault
 * substitutes "0" for a null user id, isSuccess is true only for status "1", and getResultCode
 * maps the inherited validation flag and error code to 1, 2 or 3.
 */
package app.model;

import appkey.AppKeyUtils;

public class VerifyResult extends BaseResult {

    public String appKey;
    public String phone;
    public String status;
    public String userId;
    public String name;
    public String token;
    public String sign;
    public String appSecret;
    public String msg = "";

    public String getUserIdOrDefault() {
        return userId == null ? "0" : userId;
    }

    public boolean isSuccess() {
        return "1".equals(status);
    }

    /**
     * 返回校验结果码：
     * needsValidation 为 true 时，isBlocked(appKey) 成立返回 2，否则返回 1；
     * 否则错误码为 APPKEY_ERROR 时返回 3，其余返回 2。
     */
    public int getResultCode() {
        if (needsValidation) {
            if (AppKeyUtils.isBlocked(appKey)) return 2;
            return 1;
        }
        if ("APPKEY_ERROR".equals(errorCode)) {
            return 3;
        }
        return 2;
    }

}
