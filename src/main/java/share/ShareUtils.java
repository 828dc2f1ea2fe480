package share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.fenverex.dls.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: platform 1 to a chat, 2 to Moments. Without the WeChat app nothing
 * is sent and the user is told so.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Returns whether the share request went to WeChat. May run off the main thread. */
    public static boolean shareLinkWithImage(Activity activity, String link, String title, String content,
                                             Bitmap thumb, int platform) {
        IWXAPI api = MyApplication.instance.getWxApi() != null ? MyApplication.instance.getWxApi()
                : WXAPIFactory.createWXAPI(activity, MyApplication.wxAppId, true);
        if (!api.isWXAppInstalled()) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show());
            return false;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = platform == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
