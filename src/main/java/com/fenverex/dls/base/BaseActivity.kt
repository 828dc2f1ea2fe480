/*
 * Base activity that builds its ViewBinding by reflection from the subclass's type argument, locks
 * the screen to portrait, registers itself with ActivityStack and creates the loading dialog
 * inside onCreate. Then it runs the hooks initExtras, initView, initListener and initData in that
 * order, so every hook can already use binding and loadingDialog. The two error-view helpers
 * inflate the same error layout into a container the caller passes in.
 */
package com.fenverex.dls.base

import androidx.viewbinding.ViewBinding
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import network.ServiceLocator
import app.evmenex.dialog.LoadingDialog
import app.util2.ActivityStack
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so calling showLoadingDialog or dismissLoadingDialog before onCreate
     * throws because the property is not yet set.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * 视图绑定实例
     */
    lateinit var binding: VB

    /**
     * Runs first of the hooks and gets the bundle passed to onCreate, which is null on a fresh
     * start.
     */
    open fun initExtras(savedInstanceState: Bundle?) {}

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    /**
     * Looks the class up in ServiceLocator; subclasses may override it to supply instances another
     * way.
     */
    open fun resolveInstance(classz: Class<*>): Any? {
        return ServiceLocator.getInstance().get(classz)
    }

    /**
     * 显示加载窗口
     */
    fun showLoadingDialog() {
        loadingDialog.showDialog(this, false)
    }

    /**
     * 关闭加载窗口
     */
    fun dismissLoadingDialog() {
        loadingDialog.dismissDialog()
    }


    /**
     * onCreate does not call this, so a subclass has to call it itself; because content is drawn
     * under the status bar, layouts may need their own top spacing.
     */
    open fun setTransparentStatusBar() {

        val window: Window = window
        val decorView: View = window.decorView
        // 布局延伸到状态栏下方，状态栏使用深色图标
        val vis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        decorView.systemUiVisibility = vis
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置竖屏显示
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 反射BINDING实例化View
        @Suppress("UNCHECKED_CAST")
        javaClass.genericSuperclass.let { superClass ->
            if (superClass is ParameterizedType) {
                // This only works when the direct superclass is generic, as in Foo :
                // BaseActivity<FooBinding>. For a subclass of such a subclass, genericSuperclass
                // is not a ParameterizedType, so binding is never set and no content view is
                // attached.
                val tClass = superClass.actualTypeArguments[0] as Class<VB>
                // Generated binding classes have a static inflate(LayoutInflater), so it is
                // invoked with a null receiver.
                val inflate = tClass.getMethod("inflate", LayoutInflater::class.java)
                binding = inflate.invoke(null, layoutInflater) as VB
                setContentView(binding.root)
            }
        }

        ActivityStack.getInstance().addActivity(this)

        loadingDialog = LoadingDialog(this, false)
        // 预置方法
        initExtras(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    /**
     * Removes existing children first, so the error view takes the container's place.
     */
    fun replaceWithErrorView(error: String, imgRes: Int, replaceView: ViewGroup) {
        val errorViewInflater = LayoutInflater.from(this)
        val errorView = errorViewInflater.inflate(R.layout.layout_request_error, null, false)
        val iv = errorView.findViewById<AppCompatImageView>(R.id.iv_error)
        val textView = errorView.findViewById<AppCompatTextView>(R.id.tv_error)
        iv.setImageResource(imgRes)
        textView.text = error
        replaceView.removeAllViews()
        replaceView.addView(errorView)
        replaceView.visibility = View.VISIBLE
    }

    fun showErrorView(error: String, imgRes: Int, replaceView: ViewGroup) {
        val errorViewInflater = LayoutInflater.from(this)
        val errorView = errorViewInflater.inflate(R.layout.layout_request_error, null, false)
        val iv = errorView.findViewById<AppCompatImageView>(R.id.iv_error)
        val textView = errorView.findViewById<AppCompatTextView>(R.id.tv_error)
        iv.setImageResource(imgRes)
        textView.text = error
        // Keeps existing children, so repeated calls stack several error views.
        replaceView.addView(errorView)
        replaceView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that may still be showing when the activity is destroyed.
        dismissLoadingDialog()
    }
}
