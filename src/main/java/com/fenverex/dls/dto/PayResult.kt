/*
 * Copies the status, memo and result strings out of a raw key-value map into fields.
 */
package com.fenverex.dls.dto

import android.text.TextUtils

class PayResult(rawResult: Map<String?, String?>?) {
    /**
     * 支付状态码
     */
    var resultStatus: String? = null

    /**
     * 返回码信息
     */
    var memo: String? = null

    /**
     * 支付结果信息
     */
    var result: String? = null

    init {
        // A null map leaves all three fields null.
        if (rawResult != null) {
            for (key in rawResult.keys) {
                // Keys must match exactly, so any other key is ignored, and a null key matches
                // none of the three.
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key]
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key]
                }
            }
        }
    }

}
