package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;

import log.Logger;

/** Loads an image from the network as a bitmap, on the caller's (worker) thread. */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The image at url, or null when it cannot be loaded; without a url, the app's share logo. */
    public static Bitmap loadBitmap(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_logo);
        }
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }
    }
}
