package app.image.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for resolving {@link Resource}s containing one type
 * of data to {@link Resource}s containing another type of data.
 *
 */
public interface ResourceTransformer {

    /**
     * Implementations here may return null for unsupported input, and some recycle the input.
     */
    Resource transform(Resource resource, Options options);
}
