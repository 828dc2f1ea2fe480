/*
 * Sends a share to Weibo through the handle that WeiboApiHolder holds, and only when the Weibo app
 * is installed. Otherwise it shows a toast through ShareUtils.toast and returns false. A link
 * share posts the title and link as text, with a web page card that can carry a JPEG thumbnail. An
 * image share posts the bitmap alone. The share, shareWebPage and shareWebLink methods only pass
 * their arguments on to shareLink, and shareImage passes on to shareBitmap.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import app.util2.WeiboApiHolder;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares to Weibo through the installed Weibo app: a post with the title and the page, or a post
 * with an image.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * The toast uses context when it is not null and falls back to activity. The result is false
     * only when the Weibo app is missing. It is true as soon as the message is handed to
     * shareMessage, so it does not tell whether the user finished the post.
     */
    public static boolean shareLink(Activity activity, Context context, String title, String content, String link,
                                    Bitmap thumb) {
        IWBAPI api = WeiboApiHolder.INSTANCE.getApi();
        if (!api.isWBAppInstalled()) {
            ShareUtils.toast(context != null ? context : activity, "您还未安装微博客户端");
            return false;
        }
        TextObject text = new TextObject();
        // The text is the title and the link joined by one space, so title A and link L give "A
        // L".
        text.text = title + " " + link;
        WebpageObject page = new WebpageObject();
        // The card's identify is the current time in milliseconds, so two cards built in the same
        // millisecond get the same value.
        page.identify = String.valueOf(System.currentTimeMillis());
        page.title = title;
        page.description = content;
        page.actionUrl = link;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is encoded as JPEG at quality 85 without scaling, so the byte size
            // depends on the size of the caller's bitmap.
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            page.thumbData = out.toByteArray();
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = text;
        message.mediaObject = page;
        api.shareMessage(message, false);
        return true;
    }

    public static boolean share(Activity activity, Context context, String title, String content, String link,
                                Bitmap thumb) {
        return shareLink(activity, context, title, content, link, thumb);
    }

    public static boolean shareWebPage(Activity activity, Context context, String title, String content, String link,
                                       Bitmap thumb) {
        return shareLink(activity, context, title, content, link, thumb);
    }

    public static boolean shareWebLink(Activity activity, Context context, String title, String content, String link,
                                       Bitmap thumb) {
        return shareLink(activity, context, title, content, link, thumb);
    }

    /** A post with the image alone. */
    public static boolean shareBitmap(Activity activity, Bitmap bitmap) {
        // A null bitmap returns false before the app check, so no toast is shown.
        if (bitmap == null) {
            return false;
        }
        IWBAPI api = WeiboApiHolder.INSTANCE.getApi();
        if (!api.isWBAppInstalled()) {
            ShareUtils.toast(activity, "您还未安装微博客户端");
            return false;
        }
        ImageObject image = new ImageObject();
        image.setImageData(bitmap);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.imageObject = image;
        api.shareMessage(message, false);
        return true;
    }

    /**
     * This is the same as shareBitmap under another name.
     */
    public static boolean shareImage(Activity activity, Bitmap bitmap) {
        return shareBitmap(activity, bitmap);
    }
}
