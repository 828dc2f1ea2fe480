/*
 * Builds DingTalk share messages and sends them through the DingTalk SDK. Each call creates a new
 * IDDShareApi with the fixed app id; nothing is kept between calls. send checks the install, shows
 * a toast and returns false when DingTalk is missing, and otherwise wraps the message in a
 * request. Link shares carry the thumbnail either as a url or as JPEG bytes, and image shares
 * carry the encoded image. The many same-signature public methods only delegate.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;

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

    /**
     * This id is passed to the SDK for every api instance.
     */
    public static final String DING_APP_ID = "dingoa_dls";

    private DingShareHelper() {
    }

    private static IDDShareApi api(Context context) {
        // A fresh api object is made on each call rather than cached.
        return DDShareApiFactory.createDDShareApi(context, DING_APP_ID, true);
    }

    /**
     * isInstalled, isAvailable, isDingInstalled and isAppInstalled all forward here.
     */
    public static boolean isDingtalkInstalled(Context context) {
        return api(context).isDDAppInstalled();
    }

    public static boolean isInstalled(Context context) {
        return isDingtalkInstalled(context);
    }

    public static boolean isAvailable(Context context) {
        return isDingtalkInstalled(context);
    }

    public static boolean isDingInstalled(Context context) {
        return isDingtalkInstalled(context);
    }

    public static boolean isAppInstalled(Context context) {
        return isDingtalkInstalled(context);
    }

    /** The page with its title, text and the thumbnail at imageUrl. toFriend is unused by DingTalk. */
    public static boolean shareLinkToDingtalk(boolean toFriend, Context context, String title, String content,
                                              String imageUrl, String link) {
        DDWebpageMessage page = new DDWebpageMessage();
        page.mUrl = link;
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = page;
        message.mTitle = title;
        message.mContent = content;
        // The thumbnail is passed as a url, not as bytes.
        message.mThumbUrl = imageUrl;
        return send(context, message);
    }

    /**
     * This and the next three methods forward unchanged to shareLinkToDingtalk.
     */
    public static boolean shareLink(boolean toFriend, Context context, String title, String content,
                                    String imageUrl, String link) {
        return shareLinkToDingtalk(toFriend, context, title, content, imageUrl, link);
    }

    public static boolean share(boolean toFriend, Context context, String title, String content,
                                String imageUrl, String link) {
        return shareLinkToDingtalk(toFriend, context, title, content, imageUrl, link);
    }

    public static boolean shareWebPage(boolean toFriend, Context context, String title, String content,
                                       String imageUrl, String link) {
        return shareLinkToDingtalk(toFriend, context, title, content, imageUrl, link);
    }

    public static boolean shareToDing(boolean toFriend, Context context, String title, String content,
                                      String imageUrl, String link) {
        return shareLinkToDingtalk(toFriend, context, title, content, imageUrl, link);
    }

    /** The page with its title and text, the bitmap as its thumbnail. */
    public static boolean shareImageToDingtalk(boolean toFriend, Context context, String title, String content,
                                               Bitmap thumb, String link) {
        // Like shareLinkToDingtalk, this sends a web page message, but the thumbnail is JPEG
        // bytes; a null bitmap sends the page without one.
        DDWebpageMessage page = new DDWebpageMessage();
        page.mUrl = link;
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = page;
        message.mTitle = title;
        message.mContent = content;
        if (thumb != null) {
            message.mThumbData = jpeg(thumb);
        }
        return send(context, message);
    }

    /** The image itself. */
    public static boolean shareBitmap(Context context, Bitmap bitmap) {
        // A null bitmap returns false before the SDK is touched, and no toast appears.
        if (bitmap == null) {
            return false;
        }
        return shareImageBytes(context, jpeg(bitmap));
    }

    /** An image given as its encoded bytes. */
    public static boolean shareImageBytes(Context context, byte[] imageBytes) {
        DDImageMessage image = new DDImageMessage();
        // The bytes go into the message as given, without decoding or size checks.
        image.mImageData = imageBytes;
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = image;
        return send(context, message);
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 of 100 is lossy, and transparency is lost because JPEG has no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static boolean send(Context context, DDMediaMessage message) {
        IDDShareApi api = api(context);
        // The install is checked again at send time, so every share path reports a missing app the
        // same way.
        if (!api.isDDAppInstalled()) {
            ShareUtils.toast(context, "您还未安装钉钉客户端");
            return false;
        }
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;
        return api.sendReq(req);
    }
}
