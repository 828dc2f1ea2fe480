package share;

import android.content.Context;
import android.graphics.Bitmap;

/** The thumbnail of a shared page (see AiChatParamBuilder.build). */
public final class ShareThumbUtil {

    private ShareThumbUtil() {
    }

    public static Bitmap getThumb(Context context, String pictureUrl) {
        return AiChatParamBuilder.build(context, pictureUrl);
    }
}
