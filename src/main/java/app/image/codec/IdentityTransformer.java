package app.image.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An identity resource translator that simply returns the input resource.
 *
 */
public class IdentityTransformer implements ResourceTransformer {
    /**
     * The transformer holds no state, so one shared instance serves every caller.
     */
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    /**
     * Returns the shared instance.
     */
    public static ResourceTransformer getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same resource; nothing is copied or recycled, and ownership stays with the
     * caller.
     */
    @Override
    public Resource transform(Resource resource, Options options) {
        return resource;
    }
}
