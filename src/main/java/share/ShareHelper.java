package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.util2.WeiboApiHolder;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to Weibo through the installed Weibo app: a post with the title and the page.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static boolean shareLink(Activity activity, Context context, String title, String content, String link,
                                    Bitmap thumb) {
        IWBAPI api = WeiboApiHolder.INSTANCE.getApi();
        if (!api.isWBAppInstalled()) {
            activity.runOnUiThread(() -> Toast.makeText(context, "您还未安装微博客户端", Toast.LENGTH_SHORT).show());
            return false;
        }
        TextObject text = new TextObject();
        text.text = title + " " + link;
        WebpageObject page = new WebpageObject();
        page.identify = String.valueOf(System.currentTimeMillis());
        page.title = title;
        page.description = content;
        page.actionUrl = link;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            page.thumbData = out.toByteArray();
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = text;
        message.mediaObject = page;
        api.shareMessage(message, false);
        return true;
    }
}
