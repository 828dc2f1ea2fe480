/*
 * Pairs a numeric error code with a message; fromResult builds one from an fa.a_2 instance and
 * returns null for null input.
 */
package app.openinstall;

import android.text.TextUtils;

import io.openinstall.sdk.fa;

/**
 * 错误信息
 */
public final class ErrorInfo {
    /**
     * 可根据错误码处理错误
     */
    public int code;
    /**
     * 错误描述信息
     */
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorInfo fromResult(fa.a_2 result) {
        if (result == null) return null;
        String message = result.j;
        // When result.l is non-empty it is appended after a full-width colon, so j "A" and l "B"
        // give "A：B"; the code comes from result.i.
        if (!TextUtils.isEmpty(result.l)) message += "：" + result.l;
        return new ErrorInfo(result.i, message);
    }

    @Override
    public String toString() {
        return "Error {code=" + code + ", msg='" + message + "'}";
    }
}
