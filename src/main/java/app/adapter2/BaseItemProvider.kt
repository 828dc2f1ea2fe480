package app.adapter2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.openid.OpenIdRecord
import app.view2.ViewInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseItemProvider {

    /**
     * Created on first access. NONE skips locking, so access must stay on one thread.
     */
    val dataList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Any?>() }

    val extraList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Any?>() }

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Held weakly so the provider does not keep the listener alive. Callers must expect null once
     * it is collected.
     */
    private var listenerRef: WeakReference<OpenIdRecord?>? = null

    open fun getListener(): OpenIdRecord? {
        // Null when no listener was set, when null was set, or once the referent is gone.
        return listenerRef?.get()
    }

    fun setListener(value: OpenIdRecord?) {
        // A null value is wrapped too, so passing null clears the listener.
        listenerRef = WeakReference(value)
    }

    /**
     * Returns the live list, not a copy, so callers' changes are seen by the provider.
     */
    fun getDataItems(): ArrayList<Any?> {
        return dataList
    }

    fun getExtraItems(): ArrayList<Any?> {
        return extraList
    }

    abstract val itemType: Int

    @get:LayoutRes
    abstract val layoutResId: Int

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated with parent for layout params but not attached.
        return BaseViewHolder(ViewInflater.inflate2(parent, layoutResId))
    }

    /**
     * @param helper    A fully initialized helper.
     * @param item      The item that needs to be displayed.
     */
    abstract fun convert(helper: BaseViewHolder, item: Any?)

    /**
     * Override this to update the item with payloads.
     *
     * @param helper    A fully initialized helper.
     * @param item      The item that needs to be displayed.
     * @param payloads payloads info, if not payload, should not be null.
     *
     * the payloads list will not be null
     */
   open fun  convertPayloads(helper: BaseViewHolder, item: Any?, payloads: List<Any?>) {
    }

    /**
     * Called when the item is clicked.
     *
     * @param helper    A fully initialized helper.
     * @param view      The view that was clicked
     * @param data      The data of this item
     * @param position  The position of this item
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: Any?, position: Int) {

    }

    /**
     * Return true to consume the long click event.It will not call the root view's long click function.
     *
     * @return Return true to consume long click.
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: Any?, position: Int): Boolean {
        // Default false leaves the long click unconsumed.
        return false
    }

    /**
     *
     * @param helper    A fully initialized helper.
     * @param view      The view that was clicked
     * @param data      The data of this item
     * @param position  The position of this item
     */
    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: Any?, position: Int) {

    }

    /**
     * @return Return true to consume long click.
     */
    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: Any?, position: Int): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }

    open fun onViewRecycled(holder: BaseViewHolder, viewType: Int) {

    }
}
