/*
 * Receives Huawei HMS push callbacks and forwards each one unchanged to a single JPush plugin
 * service kept for the life of this service. JPush therefore handles the Huawei-channel messages,
 * send results and tokens. The only extra step is a debug log of each new token.
 */
package com.fenverex.dls.ui.push.service

import cn.jpush.android.service.PluginHuaweiPlatformsService
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import log.Logger

/**
 * @description: 华为厂商推送
 */
class MyHWPushService : HmsMessageService() {
    val huaweiPushService = PluginHuaweiPlatformsService()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        huaweiPushService.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(messageId: String?) {
        huaweiPushService.onMessageSent(messageId)
    }

    override fun onSendError(messageId: String?, exception: Exception?) {
        huaweiPushService.onSendError(messageId, exception)
    }

    override fun onNewToken(token: String?) {
        huaweiPushService.onNewToken(token)

        Logger.debug("MyHWPushService token $token")
    }

    override fun onDeletedMessages() {
        huaweiPushService.onDeletedMessages()
    }
}
