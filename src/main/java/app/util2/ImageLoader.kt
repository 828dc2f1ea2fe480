/*
 * Loads images from URLs or paths into ImageViews through Glide, with every request caching all
 * variants on disk and skipping animation. Methods differ in priority, cropping, rounded corners
 * and whether R.drawable.default_img stands in while loading, on failure, or for a missing URL.
 */
package app.util2

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fenverex.dls.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

abstract class ImageLoader {
    companion object {
        @JvmStatic
        fun loadUrl(
            url: String,
            imageView: ImageView
        ) {
            // High priority and full disk caching with no placeholder or error drawable.
            val requestOptions = RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(imageView.context)
                .load(url)
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView)
        }

        @JvmStatic
        fun loadWithPlaceholder(
            url: String?,
            imageView: ImageView
        ) {
            // default_img shows while loading and replaces the image when the load fails,
            // including a null url.
            Glide.with(imageView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_img)
                .dontAnimate()
                .error(R.drawable.default_img)
                .into(imageView)
        }

        fun loadOrPlaceholder(
            url: String?,
            imageView: ImageView
        ) {
            // A null or empty url sets default_img directly and never starts a Glide request;
            // otherwise the request matches loadWithPlaceholder.
            if (url == null || TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.drawable.default_img)
            } else {
                Glide.with(imageView.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_img)
                    .dontAnimate()
                    .error(R.drawable.default_img)
                    .into(imageView)
            }
        }

        @JvmStatic
        fun loadWithPlaceholderAndError(
            url: String?,
            imageView: ImageView
        ) {
            // Builds the same request as loadWithPlaceholder.
            Glide.with(imageView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_img)
                .dontAnimate()
                .error(R.drawable.default_img)
                .into(imageView)
        }

        // 显示圆角图片
        @JvmStatic
        fun loadRounded(path: String?, imageView: ImageView) {
            // CenterCrop runs first, then RoundedCorners with a 10-pixel radius, so corners are
            // rounded on the cropped bitmap.
            val requestOptions = RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), RoundedCorners(10))
            // The request's own disk-cache setting matches the one inside requestOptions, which
            // apply merges in.
            Glide.with(imageView.context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().apply(requestOptions).into(imageView)
        }

        @JvmStatic
        fun loadCached(
            url: String?,
            imageView: ImageView
        ) {
            // Center crop, high priority and full disk caching with no placeholder;
            // loadCachedImage builds an identical request.
            val requestOptions = RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(imageView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView)
        }

        @JvmStatic
        fun loadCachedImage(
            url: String?,
            imageView: ImageView
        ) {
            val requestOptions = RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(imageView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView)
        }

    }
}
