package app.util2

import F2.d_2
import android.text.TextUtils
import android.widget.ImageView
import app.image.RoundCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.fenverex.dls.R
import q2.l_2

abstract class ImageLoader {
    companion object {
        /**
         * The only loader that takes a non-null url; the others accept null.
         */
        @JvmStatic
        fun loadUrl(
            url: String,
            imageView: ImageView
        ) {
            val requestOptions = d_2()
                .V(Priority.HIGH)
                .f(l_2.a)
            Glide.with(imageView.context)
                .load(url)
                .g()
                .a(requestOptions)
                .into(imageView)
        }

        /**
         * A null or empty url is handed straight to Glide here, unlike loadOrPlaceholder.
         */
        @JvmStatic
        fun loadWithPlaceholder(
            url: String?,
            imageView: ImageView
        ) {
            Glide.with(imageView.context)
                .load(url)
                .f(l_2.a)
                .U(R.drawable.default_img)
                .g()
                .i(R.drawable.default_img)
                .into(imageView)
        }

        fun loadOrPlaceholder(
            url: String?,
            imageView: ImageView
        ) {
            if (url == null || TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.drawable.default_img)
            } else {
                Glide.with(imageView.context)
                    .load(url)
                    .f(l_2.a)
                    .U(R.drawable.default_img)
                    .g()
                    .i(R.drawable.default_img)
                    .into(imageView)
            }
        }

        /**
         * Same request chain as loadWithPlaceholder, and the same as loadOrPlaceholder's non-empty
         * branch.
         */
        @JvmStatic
        fun loadWithPlaceholderAndError(
            url: String?,
            imageView: ImageView
        ) {
            Glide.with(imageView.context)
                .load(url)
                .f(l_2.a)
                .U(R.drawable.default_img)
                .g()
                .i(R.drawable.default_img)
                .into(imageView)
        }

        // 显示圆角图片
        @JvmStatic
        fun loadRounded(path: String?, imageView: ImageView) {
            // The 10 passed to RoundCornersTransform is the only difference from loadCached.
            val requestOptions = d_2()
                .c()
                .V(Priority.HIGH)
                .f(l_2.a)
                .h0(RoundCornersTransform(10))
            Glide.with(imageView.context).load(path).f(l_2.a)
                .g().a(requestOptions).into(imageView)
        }

        @JvmStatic
        fun loadCached(
            url: String?,
            imageView: ImageView
        ) {
            val requestOptions = d_2()
                .c()
                .V(Priority.HIGH)
                .f(l_2.a)
            Glide.with(imageView.context)
                .load(url)
                .f(l_2.a)
                .g()
                .a(requestOptions)
                .into(imageView)
        }

        @JvmStatic
        fun loadCachedImage(
            url: String?,
            imageView: ImageView
        ) {
            val requestOptions = d_2()
                .c()
                .V(Priority.HIGH)
                .f(l_2.a)
            Glide.with(imageView.context)
                .load(url)
                .f(l_2.a)
                .g()
                .a(requestOptions)
                .into(imageView)
        }

    }
}
