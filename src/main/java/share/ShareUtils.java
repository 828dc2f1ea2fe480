/*
 * Sends a web page card or an image to WeChat through one IWXAPI handle and one send step. Every
 * share method first checks that WeChat is installed and, if it is not, shows a main-thread toast
 * and returns false. The message is then wrapped in a SendMessageToWX.Req with a timestamped
 * transaction and a scene chosen from the caller's flag. The result is what sendReq returns. The
 * many public names are aliases of three core methods: shareLinkWithImage, shareBitmap and
 * shareImageFile. ShareHelper reuses toast for its Weibo messages.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.util2.WeChatUtils;

import com.fenverex.dls.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page or an image to WeChat: platform 1 to a chat, 2 to Moments (for images,
 * toFriend true = a chat, false = Moments). Without the WeChat app nothing is sent and the user is
 * told so.
 */
public final class ShareUtils {

    /** The first WeChat support level that reads shared images through a content URI (FileProvider). */
    public static final int FILE_PROVIDER_SUPPORT_API = 0x27000D00;

    private ShareUtils() {
    }

    /**
     * This prefers the handle that the application holds. When there is none, it creates a fresh
     * handle for the app id with signature checking on, and does not keep it, so the next call
     * creates another.
     */
    private static IWXAPI api(Context context) {
        return MyApplication.instance.getWxApi() != null ? MyApplication.instance.getWxApi()
                : WXAPIFactory.createWXAPI(context, MyApplication.wxAppId, true);
    }

    /**
     * This checks through WeChatUtils, not through the IWXAPI handle that the share methods use
     * for their own install check.
     */
    public static boolean isWxInstalled(Context context) {
        return WeChatUtils.isWeChatInstalled(context);
    }

    /** Whether the installed WeChat can read an image handed over as a content URI. */
    public static boolean supportsFileProvider(Context context) {
        IWXAPI api = api(context);
        // An app that is not installed short-circuits to false before its support level is read.
        // Otherwise the level must be at least FILE_PROVIDER_SUPPORT_API.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= FILE_PROVIDER_SUPPORT_API;
    }

    /**
     * Both of these names are aliases of supportsFileProvider.
     */
    public static boolean supportsUriShare(Context context) {
        return supportsFileProvider(context);
    }

    public static boolean supportsFileShare(Context context) {
        return supportsFileProvider(context);
    }

    /** Returns whether the share request went to WeChat. May run off the main thread. */
    public static boolean shareLinkWithImage(Context context, String link, String title, String content,
                                             Bitmap thumb, int platform) {
        IWXAPI api = api(context);
        if (!api.isWXAppInstalled()) {
            notInstalled(context);
            return false;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        if (thumb != null) {
            // The thumbnail is forced to 120×120 whatever its aspect ratio, so a 600×300 image is
            // squeezed to half its width relative to its height.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        // Only platform 2 goes to Moments. Any other value, including 1 and unknown values, goes
        // to a chat.
        return send(api, "webpage", message, platform == 2);
    }

    /**
     * The six methods from here on pass their arguments unchanged to shareLinkWithImage, so each
     * of them sends a web page card, shareImage and shareCardImage included.
     */
    public static boolean shareWebPage(Context context, String link, String title, String content, Bitmap thumb,
                                       int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    public static boolean share(Context context, String link, String title, String content, Bitmap thumb,
                                int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    public static boolean shareToWechat(Context context, String link, String title, String content, Bitmap thumb,
                                        int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    public static boolean shareLink(Context context, String link, String title, String content, Bitmap thumb,
                                    int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    public static boolean shareImage(Context context, String link, String title, String content, Bitmap thumb,
                                     int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    public static boolean shareCardImage(Context context, String link, String title, String content, Bitmap thumb,
                                         int platform) {
        return shareLinkWithImage(context, link, title, content, thumb, platform);
    }

    /** The image itself, to a chat (toFriend) or to Moments. */
    public static boolean shareBitmap(Context context, Bitmap bitmap, boolean toFriend) {
        // A null bitmap returns false before the install check, so no toast is shown.
        if (bitmap == null) {
            return false;
        }
        IWXAPI api = api(context);
        if (!api.isWXAppInstalled()) {
            notInstalled(context);
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail keeps the aspect ratio at a width of 150. A 600×300 bitmap gives
        // 150×300/600 = 75 high. A 1000×5 bitmap gives 0 by integer division, which is raised to
        // 1. The inner max keeps a zero width from dividing by zero.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150,
                Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        // The flag is inverted for send: toFriend true means a chat and false means Moments.
        return send(api, "img", message, !toFriend);
    }

    public static boolean shareBitmapImage(Context context, Bitmap bitmap, boolean toFriend) {
        return shareBitmap(context, bitmap, toFriend);
    }

    public static boolean shareBitmapToWechat(Context context, Bitmap bitmap, boolean toFriend) {
        return shareBitmap(context, bitmap, toFriend);
    }

    public static boolean shareImage(Context context, Bitmap bitmap, boolean toFriend) {
        return shareBitmap(context, bitmap, toFriend);
    }

    public static boolean shareImageBitmap(Context context, Bitmap bitmap, boolean toFriend) {
        return shareBitmap(context, bitmap, toFriend);
    }

    public static boolean shareWithBitmap(Context context, Bitmap bitmap, boolean toFriend) {
        return shareBitmap(context, bitmap, toFriend);
    }

    /** An image saved under a content URI (given as its text) that WeChat may read. */
    public static boolean shareImageFile(Context context, String imageUri, boolean toFriend) {
        // A null URI returns false with no toast. This path sets no thumbnail and hands WeChat
        // only the path text.
        if (imageUri == null) {
            return false;
        }
        IWXAPI api = api(context);
        if (!api.isWXAppInstalled()) {
            notInstalled(context);
            return false;
        }
        WXImageObject image = new WXImageObject();
        image.imagePath = imageUri;
        return send(api, "img", new WXMediaMessage(image), !toFriend);
    }

    /**
     * Both of these names are aliases of shareImageFile.
     */
    public static boolean shareImageUri(Context context, String imageUri, boolean toFriend) {
        return shareImageFile(context, imageUri, toFriend);
    }

    public static boolean shareWithUri(Context context, String imageUri, boolean toFriend) {
        return shareImageFile(context, imageUri, toFriend);
    }

    private static boolean send(IWXAPI api, String kind, WXMediaMessage message, boolean toMoments) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the kind followed by the current milliseconds, so "img" at 12345
        // gives "img12345".
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = toMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True means the request was handed to WeChat. It does not mean the user completed the
        // share.
        return api.sendReq(req);
    }

    private static void notInstalled(Context context) {
        toast(context, "您还未安装微信客户端");
    }

    /** A short toast on the main thread, from whichever thread the share runs on. */
    static void toast(Context context, String text) {
        // The application context is preferred, so a posted toast does not hold on to an activity.
        // The given context is used only when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Posting to the main looper lets share methods call this from any thread. The toast
        // appears after this method has already returned.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
