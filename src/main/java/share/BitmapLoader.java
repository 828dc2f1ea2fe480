package share;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import log.Logger;

/** Loads an image from the network as a bitmap, on the caller's (worker) thread. */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The image at url, or null when it cannot be loaded. */
    public static Bitmap loadBitmap(Context context, String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }
    }
}
