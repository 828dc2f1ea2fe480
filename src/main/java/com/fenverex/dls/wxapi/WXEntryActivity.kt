/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which reports
 * back through onReq or onResp, and onResp finishes the activity. Mini-program launch responses
 * carry extMsg, a URL-encoded JSON payload about files. That payload is routed by two global flags
 * in MyApplication, isX5Ready and wxAppId, and several branches clear the flag they acted on so it
 * applies only once. Other successful responses either post a login code or log a share result.
 * The companion creates and caches the shared IWXAPI and sends the login request whose answer
 * returns here.
 */
package com.fenverex.dls.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.Toast
import com.fenverex.dls.MyApplication
import com.fenverex.dls.dto.WxLoginResultEvent
import com.fenverex.dls.dto.vo.BookWeiFileVO
import com.fenverex.dls.dto.vo.UploadContractEvent
import com.fenverex.dls.dto.vo.WxMiniDataVO
import com.fenverex.dls.dto.vo.WxMiniUploadEvent
import com.fenverex.dls.event.AiWeiUploadEvent
import com.fenverex.dls.event.UploadFileEvent
import com.fenverex.dls.ui.evmenex.view.BookWebActivity
import com.fenverex.dls.ui.evmenex.view.DocumentWebActivity
import com.fenverex.dls.ui.evmenex.view.WriteWebActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import log.Logger
import org.greenrobot.eventbus.EventBus
import wechat.WxApiHolder
import java.net.URLDecoder
import java.net.URLEncoder

class WXEntryActivity : Activity(), IWXAPIEventHandler {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A fresh api is built here with its own app id literal rather than the one cached by
        // createApi.
        WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true).handleIntent(getIntent(), this)
    }

    /**
     * Only calls super: the new intent is neither stored nor handed to the SDK.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onReq(req: BaseReq?) {
        Logger.log("p0 $req")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.debug("resp?.errCode " + resp?.errCode)
        // The type is checked before the cast, so only mini-program launch results reach this
        // branch.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProResp =
                resp as WXLaunchMiniProgram.Resp// 拉起小程序时可以通过这个字段获取开发者自定义传入数据信息
            try {
                // An empty extMsg skips all routing; the activity still finishes below.
                if (!TextUtils.isEmpty(launchMiniProResp.extMsg)) {
                    val fileJS = URLDecoder.decode(launchMiniProResp.extMsg, "UTF-8")
                    // The flag is cleared before use, so a later response takes the else branch
                    // unless something sets the flag again.
                    if (MyApplication.isX5Ready) {
                        MyApplication.isX5Ready = false
                        // CONTRACT posts the decoded JSON string unchanged.
                        if (MyApplication.wxAppId == "CONTRACT") {
                            MyApplication.wxAppId = ""
                            EventBus.getDefault().post(UploadContractEvent(fileJS))
                        } else {
                            // lawType keeps the id from before it is cleared below. The files list
                            // is re-serialized to JSON and sent only when non-empty, while wxAppId
                            // is cleared either way.
                            if (MyApplication.wxAppId == "AI" || MyApplication.wxAppId == "AI_PAGE" || MyApplication.wxAppId=="QUESTION_PAGE" || MyApplication.wxAppId == "COMPANY_PAGE") {
                                var lawType = MyApplication.wxAppId
                                val vo = Gson().fromJson(
                                    fileJS,
                                    BookWeiFileVO::class.java
                                )

                                if (vo.files!=null && !vo.files.isEmpty()) {
                                    var files = Gson().toJson(vo.files)
                                    EventBus.getDefault().post(AiWeiUploadEvent(lawType, files))
                                }

                                MyApplication.wxAppId = ""
                            } else {
                                val vo = Gson().fromJson(
                                    fileJS,
                                    BookWeiFileVO::class.java
                                )

                                // Defaults stay empty when vo is null, so the routes below still
                                // get strings; files becomes URL-encoded JSON for passing into a
                                // web page.
                                var prompt = ""
                                var scene = ""
                                var origin = ""
                                var files = ""
                                if (vo != null) {
                                    scene = vo.scene
                                    prompt = vo.prompt
                                    origin = vo.origin
                                    if(vo.files!=null &&  !vo.files.isEmpty()){
                                        files = URLEncoder.encode(Gson().toJson(vo.files), "UTF-8")
                                    }
                                }

                                // External origin: WRITE_WEB opens the writer with only files,
                                // while any other id posts the whole decoded payload as
                                // UploadFileEvent and keeps wxAppId.
                                if (!TextUtils.isEmpty(origin) && origin == "external") {
                                    if (MyApplication.wxAppId == "WRITE_WEB") {
                                        MyApplication.wxAppId = ""
                                        WriteWebActivity.start(
                                            this,
                                            "ask",
                                            "",
                                            "",
                                            "",
                                            "",
                                            files
                                        )
                                    } else {
                                        EventBus.getDefault().post(UploadFileEvent(fileJS))
                                    }
                                } else {
                                   // Non-external origin: DOCUMENT and WRITE_WEB each clear
                                   // wxAppId and open their page. Any other id opens
                                   // BookWebActivity with scene, prompt and files and leaves
                                   // wxAppId set.
                                   if ( MyApplication.wxAppId == "DOCUMENT" ) {
                                        MyApplication.wxAppId = ""
                                        DocumentWebActivity.start(
                                            this,
                                            "ask",
                                            scene,
                                            prompt,
                                            files,
                                           true
                                        )
                                    } else if (MyApplication.wxAppId == "WRITE_WEB") {
                                        MyApplication.wxAppId = ""
                                        WriteWebActivity.start(
                                            this,
                                            "ask",
                                            "",
                                            "",
                                            "",
                                            "",
                                            files
                                        )
                                    } else {
                                        BookWebActivity.start(this, "ask", scene, prompt, files)
                                    }
                                }
                            }
                        }
                    }else {
                        // When isX5Ready is false, both branches do the same steps. Each parses
                        // the payload as WxMiniDataVO and, if fileHash is non-empty, posts extMsg
                        // as it arrived, still URL-encoded, not the decoded fileJS. Neither flag
                        // is changed.
                        if (MyApplication.wxAppId =="CONTRACT")  {
                            val vo = Gson().fromJson(
                                fileJS,
                                WxMiniDataVO::class.java
                            )
                            if(!TextUtils.isEmpty(vo.fileHash)) {
                                EventBus.getDefault().post(launchMiniProResp.extMsg?.let {
                                    WxMiniUploadEvent(
                                        it
                                    )
                                })
                            }
                        } else {
                            val vo = Gson().fromJson(
                                fileJS,
                                WxMiniDataVO::class.java
                            )

                            if(!TextUtils.isEmpty(vo.fileHash)) {
                                EventBus.getDefault().post(launchMiniProResp.extMsg?.let {
                                    WxMiniUploadEvent(
                                        it
                                    )
                                })
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            val errCode = resp?.errCode
            if (errCode != null) {
                // Only errCode 0 is handled; any other code just finishes the activity.
                if (errCode == 0) {
                    val type = resp?.type
                    if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                        try {
                            // A null response or code throws and is caught here, so no login event
                            // is posted.
                            val sendResp = resp as SendAuth.Resp?
                            val code = sendResp!!.code
                            EventBus.getDefault().post(WxLoginResultEvent(code!!))
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Every other successful type is read as a share result and only logged.
                        val sendResp = resp as SendMessageToWX.Resp?
                        val respMessage = sendResp!!.errStr
                        Logger.log("---$respMessage")
                    }
                }
            }
        }
        // Reached on every path through onResp, so the activity lives for one callback.
        finish()
    }

    companion object {
        /**
         * The first call creates and registers the api and stores it in WxApiHolder. Later calls
         * return that cached instance whatever id they pass. An empty id only shows a toast and
         * does not stop creation.
         */
        fun createApi(context: Context, weixin_app_id: String): IWXAPI? {
            if (TextUtils.isEmpty(weixin_app_id)) {
                Toast.makeText(
                    context.applicationContext, "app_id 不能为空", Toast.LENGTH_SHORT
                ).show()
            }
            if (WxApiHolder.api == null) {
                WxApiHolder.api = WXAPIFactory.createWXAPI(context, weixin_app_id, true)
                WxApiHolder.api?.registerApp(weixin_app_id)
            }
            Log.e("WXEntryActivity", "initWeiXin")
            return WxApiHolder.api
        }

        /**
         * Shows a toast and returns if WeChat is not installed. Otherwise it sends an auth request
         * whose reply reaches onResp as COMMAND_SENDAUTH and becomes a WxLoginResultEvent.
         */
        fun sendLoginRequest(context: Context, api: IWXAPI) {
            Log.e("WXEntryActivity", "loginWeixin")
            if (!api.isWXAppInstalled) {
                Toast.makeText(
                    context.applicationContext,
                    "您还未安装微信客户端！", Toast.LENGTH_SHORT
                ).show()
                return
            }
            val request = SendAuth.Req()
            //授权读取用户信息
            request.scope = "snsapi_userinfo"
            //自定义信息
            request.state = "app_wechat"
            //向微信发送请求
            api.sendReq(request)
        }
    }
}
