/*
 * A ViewPager adapter that builds one ImageView per page when the pager asks for it and removes it
 * when the page leaves. The view itself serves as the page key. A null path list yields no pages.
 */
package preview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util2.ImageLoader

/**
 * Pages of the pictures at the given paths, one full-size image each; a tap on a picture calls
 * the close listener.
 */
class PreviewPagerAdapter(private val context: Context, private val paths: List<String>?) : PagerAdapter() {

    private var closeListener: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    override fun getCount(): Int = paths?.size ?: 0

    /**
     * instantiateItem returns the view as the key, so matching is by identity.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // getCount is 0 for a null list, so pages are requested only when paths is set.
        ImageLoader.loadCached(paths!![position], image)
        image.setOnClickListener { closeListener?.invoke() }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
