package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.evmenex.dialog.LoadingDialog
import callback.ApiCallback
import network.ServiceLocator
import app.network.CallEnqueueHelper
import com.fenverex.dls.R
import retrofit2.Call
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var binding: VB? = null
    @JvmField
    var loadingHelper: LoadingDialog? = null


    /**
     * The direct superclass must be BaseBindingFragment with a concrete binding class as its first
     * type argument; a generic intermediate subclass breaks the cast below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 通过泛型参数的静态inflate方法反射创建绑定
        val type = javaClass.genericSuperclass as ParameterizedType?
        val aClass = type!!.actualTypeArguments[0] as Class<*>
        // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean), or
        // this throws NoSuchMethodException.
        val inflate: Method = aClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // false leaves attaching to the fragment manager; true would add the root to the container
        // a second time.
        binding = inflate.invoke(null, layoutInflater, container, false) as VB
        // Stays null without a context, and then the loading calls do nothing.
        loadingHelper = context?.let { LoadingDialog(it, false) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; getBinding throws until the next onCreateView.
        binding = null
        loadingHelper?.dismissDialog();
    }

    abstract fun onViewReady()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady()
    }

    fun getBinding(): VB {
        return binding!!
    }


    /**
     * 生成网络接口
     */
    open fun <T> createService(classz: Class<T>): T {
        return ServiceLocator.getInstance().create(classz)
    }

    /**
     * 发送异步请求
     * @param call：请求内容
     */
    open fun executeRequest(
        call: Call<*>,
        httpCallBack: ApiCallback<*>,
        isShowDialog: Boolean
    ) {
        // Requests from a fragment that is not added are dropped, so the callback never fires.
        if (isAdded) {
            CallEnqueueHelper.enqueueWithDialog(
                call,
                httpCallBack,
                isShowDialog,
                loadingHelper,
                activity,
                null,
                this
            )
        }
    }

    /**
     * 内嵌错误页面
     */
    fun replaceWithError(error: String?, imgRes: Int, replaceView: ViewGroup) {
        val errorView = View.inflate(context, R.layout.layout_error_view, null)
        val iv = errorView.findViewById<AppCompatImageView>(R.id.error_layout_img)
        val tv = errorView.findViewById<AppCompatTextView>(R.id.error_layout_text)
        iv.setImageResource(imgRes)
        tv.text = error
        // Clears earlier children so the error view fills the container alone; addErrorView
        // appends instead.
        replaceView.removeAllViews()
        replaceView.addView(
            errorView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        replaceView.visibility = View.VISIBLE
    }

    /**
     * 内嵌错误页面
     */
    fun createErrorView(error: String?, imgRes: Int): View {
        val errorView = View.inflate(context, R.layout.layout_error_view, null)
        val iv = errorView.findViewById<AppCompatImageView>(R.id.error_layout_img)
        val tv = errorView.findViewById<AppCompatTextView>(R.id.error_layout_text)
        iv.setImageResource(imgRes)
        tv.text = error
        return errorView
    }

    /**
     * 内嵌错误页面
     */
    fun addErrorView(error: String?, imgRes: Int, replaceView: ViewGroup) {
        val errorView = View.inflate(context, R.layout.layout_error_view, null)
        val iv = errorView.findViewById<AppCompatImageView>(R.id.error_layout_img)
        val tv = errorView.findViewById<AppCompatTextView>(R.id.error_layout_text)
        val load = errorView.findViewById<LinearLayout>(R.id.load)
        iv.setImageResource(imgRes)
        tv.text = error
        replaceView.addView(errorView)
        replaceView.visibility = View.VISIBLE
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        // requireContext throws when detached, hence the context check.
        if (context != null) {
            if (loadingHelper != null) {
                loadingHelper!!.showDialog(requireContext(), false)
            }
        }
    }

    /**
     * 消失加载框
     */
    fun dismissLoading() {
        if (loadingHelper != null) {
            loadingHelper!!.dismissDialog()
        }
    }


}
