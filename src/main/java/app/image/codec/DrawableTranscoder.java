/*
 * Routes a drawable resource by its runtime type: a bitmap drawable's bitmap is rewrapped as a
 * pooled bitmap resource for one transformer, a gif drawable passes unchanged to another, and any
 * other drawable gives null. The output type depends entirely on the transformers passed in, for
 * example byte encoders.
 */
package app.image.codec;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link ResourceTransformer} that hands bitmap drawables and gif drawables
 * to the matching transformer.
 */
public final class DrawableTranscoder implements ResourceTransformer {
    public final BitmapPool bitmapPool;
    public final ResourceTransformer bitmapTransformer;
    public final ResourceTransformer gifTransformer;

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTransformer bitmapTransformer, ResourceTransformer gifTransformer) {
        this.bitmapPool = bitmapPool;
        this.bitmapTransformer = bitmapTransformer;
        this.gifTransformer = gifTransformer;
    }


    @Override
    public Resource transform(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();

        if (drawable instanceof BitmapDrawable) {
            // BitmapResource.obtain wraps the drawable's bitmap together with the pool, so
            // recycling that wrapper hands the bitmap back to the pool.
            return bitmapTransformer.transform(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTransformer.transform(identity(resource), options);
        }
        // Drawables of any other type give null, so callers must handle a null result.
        return null;
    }

    /**
     * Returns the given resource unchanged.
     */
    public static Resource identity(Resource resource) {
        return resource;
    }
}
