package app.image.codec;

import app.image.util.Preconditions;

import android.content.res.Resources;

import app.image.options.Options;
import app.image.resource.Resource;
import app.image.bitmap.ResourceBitmapUtils;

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
        // Options are not consulted; all work is delegated to ResourceBitmapUtils.obtain with the
        // held Resources.
        return ResourceBitmapUtils.obtain(resources, resource);
    }
}
