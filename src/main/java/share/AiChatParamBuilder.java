package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenverex.dls.R;

/**
 * The thumbnail a share carries: the picture at a url, or the app's share logo when there is no
 * url or the picture cannot be loaded. Network loads block, so callers run them off the main thread.
 */
public final class AiChatParamBuilder {

    private AiChatParamBuilder() {
    }

    /** The share thumbnail for pictureUrl ("" = the app's share logo). */
    public static Bitmap build(Context context, String pictureUrl) {
        Bitmap bitmap = BitmapLoader.loadBitmap(context, pictureUrl);
        return bitmap != null ? bitmap
                : BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
    }

    public static Bitmap buildPicture(Context context, String pictureUrl) {
        return build(context, pictureUrl);
    }

    /** The picture at url as it is, or null when it cannot be loaded. */
    public static Bitmap loadBitmap(Context context, String url) {
        return BitmapLoader.loadBitmap(context, url);
    }
}
