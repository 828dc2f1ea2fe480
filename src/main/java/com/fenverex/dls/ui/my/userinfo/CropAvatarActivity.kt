/*
 * Shows the image whose URI string arrives in the "value" intent extra, using an item-card
 * binding. Tapping the name view closes the screen, and tapping the value view does nothing.
 */
package com.fenverex.dls.ui.my.userinfo

import android.net.Uri
import android.view.View

import app.ui.binding.ItemCardBinding
import com.fenverex.dls.base.BaseActivity
import log.Logger

class CropAvatarActivity : BaseActivity<ItemCardBinding>() {
    private var requestType:String?=null //request  跳转过来的request类型
    private var  imageUri:String?=null

    companion object {}


    override fun initView() {

        requestType = intent.getStringExtra("request")
        imageUri = intent.getStringExtra("value")

    }

    override fun initData() {

    }

    override fun initListener() {
        binding.name.setOnClickListener { onBackClick(it) }
        binding.value.setOnClickListener { onEmptyClick(it) }

        // With no "value" extra, the image view is left unchanged; the string is parsed as given
        // and passed straight to setImageURI.
        imageUri?.let {
            val parse = Uri.parse(it)
            Logger.debug("Uri:$parse")
            binding.image.setImageURI(parse)
        }



    }



    private fun onBackClick(v:View){
        finish()
    }
    private fun onEmptyClick(v:View){

    }


}
