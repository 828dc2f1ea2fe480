/*
 * Receives WeChat payment results: the SDK is given the launching intent in onCreate and any later
 * one in onNewIntent. onResp posts WechatPayEvent(0) on success, logs every other code, and
 * finishes the activity.
 */
package com.fenverex.dls.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenverex.dls.event.WechatPayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import log.Logger
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)
        if (api != null) {
            try {
                // Failures are printed so onCreate completes even when the intent cannot be
                // handled.
                api!!.handleIntent(intent, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored so getIntent returns the latest intent before it goes to the SDK.
        setIntent(intent)
        if (api != null) {
            api!!.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq?) {
        Logger.log("BaseReq  $req")
    }

    override fun onResp(resp: BaseResp?) {
        // A null response gives a null code, which falls to the last branch and is only logged.
        val errCode = resp?.errCode
        if (errCode == 0) {
            Logger.log("succcess $errCode $resp")
            EventBus.getDefault().post(WechatPayEvent(0))
        } else if (errCode == -1) {
            Logger.log("errCode $errCode $resp")
        } else if (errCode == -2) {
            Logger.log("errCode $errCode $resp")
        } else {
            Logger.log("errCode ${resp?.errCode} $resp")
        }
        finish()
    }
}
