/*
 * Turns a gif drawable back into its encoded bytes and wraps them as a BytesResource, leaving the
 * input resource unrecycled.
 */
package app.image.codec;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * A class for encoding {@link GifDrawable}s
 */
public class GifBytesEncoder implements ResourceTransformer{


    @Override
    public Resource transform(Resource resource, Options options) {
        GifDrawable drawable = (GifDrawable) resource.get();

        // getBuffer gives the gif's encoded data, so no re-encoding takes place.
        ByteBuffer byteBuffer = drawable.getBuffer();

        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
