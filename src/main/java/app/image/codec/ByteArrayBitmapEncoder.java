/*
 * Compresses a decoded Bitmap into an in-memory byte array and wraps the bytes as a Glide
 * BytesResource, recycling the input resource along the way.
 */
package app.image.codec;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * A simple encoder that writes Bitmaps to a byte array using the
 * specified format and quality.
 */
public class ByteArrayBitmapEncoder implements ResourceTransformer {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public ByteArrayBitmapEncoder() {
        // The default is JPEG at quality 100, the top of the 0 to 100 quality range that
        // Bitmap.compress accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public ByteArrayBitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }


    @Override
    public Resource transform(Resource resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);
        // The input is recycled only after compress has written its pixels into the stream, so
        // callers must not use it after this call.
        resource.recycle();

        return new BytesResource(bos.toByteArray());
    }
}
