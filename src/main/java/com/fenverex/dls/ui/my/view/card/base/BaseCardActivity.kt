/*
 * Gives card screens a view binding without per-screen inflation code. onCreate reads the binding
 * class from the subclass's generic argument, inflates it and sets its root as content.
 * onPostCreate then styles the status bar for night or day mode and runs initView before initData,
 * so both hooks can use mBinding.
 */
package com.fenverex.dls.ui.my.view.card.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.util3.StatusBarUtil
import java.lang.reflect.ParameterizedType

open class BaseCardActivity<VB: ViewBinding>: AppCompatActivity() {

  private var binding: VB? = null

  /**
   * Throws until onCreate has assigned binding, so read it only from onCreate onward.
   */
  val mBinding get() = binding!!

  private fun isNightMode(context: Context): Boolean {
    val currentNightMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
  }

  // Inflates the binding named as the first generic argument of the given class through its static inflate method
  @Suppress("UNCHECKED_CAST")
  fun <VB> inflateBinding(layoutInflater: LayoutInflater, clazz: Class<*>): VB {
    val type = clazz.genericSuperclass

    // This reads only the direct superclass, so it resolves only when the concrete class extends
    // BaseCardActivity itself; for example, class X : BaseCardActivity<XBinding>() yields
    // XBinding.
    val v = (type as ParameterizedType).actualTypeArguments[0]
    return (v as Class<VB>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = inflateBinding(layoutInflater, this::class.java)
    setContentView(mBinding.root)
  }


  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    StatusBarUtil.applyBaseStyle(this)
    if(isNightMode(this)) {
      StatusBarUtil.applyNightStyle(this)
    }else {
      StatusBarUtil.applyDayStyle(this)
    }

    initView()
    initData()
  }

  open fun initView() {

  }

  open fun initData() {

  }

}
