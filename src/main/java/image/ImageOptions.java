package image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options built around one bitmap transformation. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
    public static ImageOptions transformOf(Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    public static ImageOptions ofTransform(Transformation<Bitmap> transformation) {
        return transformOf(transformation);
    }
}
