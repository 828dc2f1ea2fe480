package share;

import android.content.Context;
import android.graphics.Bitmap;

/** The thumbnail of a shared page (see AiChatParamBuilder.build). */
public final class ShareThumbUtils {

    private ShareThumbUtils() {
    }

    public static Bitmap buildThumb(Context context, String pictureUrl) {
        return AiChatParamBuilder.build(context, pictureUrl);
    }
}
