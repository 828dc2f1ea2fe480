package app.image.codec;

import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

/**
 * Transforms a resource with the help of the given {@link Resources}.
 */
public class ResourceDrawableDecoder implements ResourceTransformer {
    public final Resources resources;

    /**
     * A null Resources fails here at construction rather than on the first transform.
     */
    public ResourceDrawableDecoder(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // Options are not consulted; all work is delegated to LazyBitmapDrawableResource.obtain with
        // the held Resources.
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
