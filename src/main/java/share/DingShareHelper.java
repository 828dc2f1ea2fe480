package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page or an image to DingTalk through the installed DingTalk app.
 */
public final class DingShareHelper {

    public static final String DING_APP_ID = "dingoa_dls";

    private DingShareHelper() {
    }

    private static IDDShareApi api(Context context) {
        return DDShareApiFactory.createDDShareApi(context, DING_APP_ID, true);
    }

    public static boolean isDingtalkInstalled(Context context) {
        return api(context).isDDAppInstalled();
    }

    /** The page with its title, text and the thumbnail at imageUrl. toFriend is unused by DingTalk. */
    public static boolean shareLinkToDingtalk(boolean toFriend, Activity activity, String title, String content,
                                              String imageUrl, String link) {
        DDWebpageMessage page = new DDWebpageMessage();
        page.mUrl = link;
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = page;
        message.mTitle = title;
        message.mContent = content;
        message.mThumbUrl = imageUrl;
        return send(activity, message);
    }

    /** The page with its title and text, the bitmap as its thumbnail. */
    public static boolean shareImageToDingtalk(boolean toFriend, Activity activity, String title, String content,
                                               Bitmap thumb, String link) {
        DDWebpageMessage page = new DDWebpageMessage();
        page.mUrl = link;
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = page;
        message.mTitle = title;
        message.mContent = content;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            DDImageMessage image = new DDImageMessage();
            image.mImageData = out.toByteArray();
            message.mThumbData = image.mImageData;
        }
        return send(activity, message);
    }

    private static boolean send(Activity activity, DDMediaMessage message) {
        IDDShareApi api = api(activity);
        if (!api.isDDAppInstalled()) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "您还未安装钉钉客户端", Toast.LENGTH_SHORT).show());
            return false;
        }
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;
        return api.sendReq(req);
    }
}
