// Stand-in for JPush's Huawei channel plugin (cn.jiguang.sdk:jpush, not served): the app forwards
// HMS push callbacks to it. With no JPush connection the forwarded calls go nowhere.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String messageId) {
    }

    public void onSendError(String messageId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }
}
