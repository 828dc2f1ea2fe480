/*
 * Handles JPush broadcasts. onReceive caches the notification manager on the first call, logs the
 * action and its extras, then branches on the action. Registration logs the registration ID, and a
 * received notification has its fields logged through logNotification. An opened notification goes
 * to openSplashFromExtras, which starts SplashActivity only when the extras string parses as JSON.
 */
package com.fenverex.dls.ui.push.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.fenverex.dls.dto.PushExtrasDto
import com.fenverex.dls.ui.main.view.SplashActivity
import com.google.gson.Gson
import log.Logger
import org.json.JSONObject

/**
 * @description: 极光推送
 */
class MyReceiver : BroadcastReceiver() {
    val tag = "MyReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        // The manager is fetched only on the first broadcast this instance handles, and the !!
        // needs context to be non-null at that point.
        if (notificationManager == null) {
            notificationManager =
                context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        // Both the intent and its extras are asserted non-null, so a broadcast without extras
        // throws before any branch runs.
        val bundle = intent!!.extras!!
        val extras = bundle.getString(JPushInterface.EXTRA_EXTRA)
        Logger.info(tag, "onReceive - " + intent.action + " extras: " + extras)

        if (JPushInterface.ACTION_REGISTRATION_ID == intent.action) {
            Logger.info(tag, "JPush 用户注册成功")
            Log.i("JPUSH_REGISTER_ID", JPushInterface.getRegistrationID(context))
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED == intent.action) {
            Logger.info(tag, "接受到推送下来的自定义消息")
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED == intent.action) {
            Logger.info(tag, "接受到推送下来的通知")
            logNotification(context, bundle)
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED == intent.action) {
            Logger.info(tag, "用户点击打开了通知")
            openSplashFromExtras(context, bundle)
        } else {
            Logger.info(tag, "Unhandled intent - " + intent.action)
        }
    }

    var notificationManager: NotificationManager? = null

    fun openSplashFromExtras(context: Context?, bundle: Bundle?) {
        val extras = if (bundle != null) bundle.getString(JPushInterface.EXTRA_EXTRA) else null
        Logger.error(tag, "extras: extras is not a valid json" + extras)

        // Only open the app when the extras parse as JSON
        try {
            // Malformed or missing extras make JSONObject throw, which the catch below turns into
            // a logged error and an early return, so no activity is started.
            val extrasJson = JSONObject(extras)
            extrasJson.optString("myKey")!!
        } catch (e: Exception) {
            Logger.error(tag, "Unexpected: extras is not a valid json", e)
            return
        }

        val intent = Intent(context, SplashActivity::class.java)
        // Every entry of the JPush bundle is copied onto the launch intent, in addition to the
        // parsed DTO added below.
        bundle?.apply { intent.putExtras(this) }
        // SplashActivity reads the payload as "pushExtra" and hands it on to MainActivity.
        intent.putExtra("pushExtra", Gson().fromJson(extras, PushExtrasDto::class.java))
        // The context here is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    /**
     * Only writes to the log, and a null bundle makes each value log as null.
     */
    fun logNotification(context: Context?, bundle: Bundle?) {
        val title = bundle?.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE)
        Logger.info(tag, " title : $title")
        val message = bundle?.getString(JPushInterface.EXTRA_ALERT)
        Logger.info(tag, "message : $message")
        val extras = bundle?.getString(JPushInterface.EXTRA_EXTRA)
        Logger.info(tag, "extras : $extras")
    }
}
