/*
 * Lets the user replace their avatar by taking a photo or picking one from the gallery, cropping
 * it to a square, uploading it, and then saving the uploaded address as the profile avatar.
 * Control moves from the bottom sheet shown in initListener, through a permission request, to the
 * camera or the gallery. It returns in onActivityResult, goes to startCrop, and comes back again
 * as the crop result. The cropped file goes to viewModel.uploadFile, whose uploadResult observer
 * calls updateUserInfo; the resultData observer then posts an update event, returns RESULT_OK and
 * closes the screen. photoUri is shared between openCamera and the camera branch of
 * onActivityResult.
 */
package com.fenverex.dls.ui.my.userinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import permission.PermissionCallback
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.event.UpdateUserInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import app.ui.binding.ImageTextBinding
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.viewmodel3.FileViewModel
import java.io.File

class CheckAvatarActivity : BaseActivity<ImageTextBinding>() {
    companion object {

        /**
         * Opens the screen for a result. value is the current avatar address, which initListener
         * shows as a preview when it is not empty. The caller gets RESULT_OK under req_code only
         * after the new avatar has been saved.
         */
        fun start(act: Activity, request: String, value: String?, req_code: Int) {
            val intent = Intent(act, CheckAvatarActivity::class.java)
            intent.putExtra("request", request)
            intent.putExtra("value", value)
            act.startActivityForResult(intent, req_code)
        }
    }

    var requestType: String? = null

    var extraValue: String? = null

    /**
     * Set by openCamera before the camera starts, because the camera writes to this URI and the
     * photo is later found here rather than in the result intent.
     */
    var photoUri: Uri? = null
    private val viewModel: FileViewModel by viewModels<FileViewModel>()

    override fun initView() {
        requestType = intent.getStringExtra("request")
        extraValue = intent.getStringExtra("value")

        // Observers are registered here, before any upload can start, so each result of uploadFile
        // and updateUserInfo reaches them.
        viewModel.uploadResult.observe(this, Observer { result ->
            if (result == null) {
                dismissLoadingDialog()
                return@Observer
            }
            // The loading dialog is dismissed and shown again so that it stays visible across the
            // second request. The upload body is taken as the new avatar address and passed as
            // updateUserInfo's fourth argument, with every other argument null.
            if (result.success) {
                dismissLoadingDialog()
                showLoadingDialog()
                // 上传成功后用返回的地址更新头像
                viewModel.updateUserInfo(null, null, null, result.body as String, null, null, null, null, null)
            } else {
                dismissLoadingDialog()
                ToastUtil.show(this, "上传失败")
            }
        })
        viewModel.resultData.observe(this, object : IStateObserver<String?>(null) {
            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CheckAvatarActivity, error?.message)
            }

            override fun onFailed(data: BaseDto<String?>?) {
                ToastUtil.show(this@CheckAvatarActivity, data?.msg)
            }

            // Reached only after updateUserInfo succeeds, so the avatar update event is posted
            // before this screen closes with RESULT_OK.
            override fun onDataChange(data: String?) {
                EventBus.getDefault().post(UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_AVATAR))//上传成功，更新用户信息
                this@CheckAvatarActivity.setResult(Activity.RESULT_OK)
                this@CheckAvatarActivity.finish()
            }

            override fun onDissmiss() {
                this@CheckAvatarActivity.dismissLoadingDialog()
            }

        })
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.bottomLayout.setOnClickListener { finish() }
        binding.iconSecond.setOnClickListener { checkPermissions() }

        if (!TextUtils.isEmpty(extraValue)) { //如果有原头像，则显示原头像
            ImageLoader.loadRounded(extraValue, binding.iconFirst)
        } else { //否则显示默认的边框
            binding.iconFirst.setBackgroundResource(R.mipmap.icon_avatar_firme)
        }
        // Called here as well as from the iconSecond click, so the choice sheet appears as soon as
        // the screen opens.
        checkPermissions()
    }

    @SuppressLint("IntentReset")
    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app can handle image capture or when the image file cannot be
        // created.
        if (intent.resolveActivity(packageManager) != null) {
            val photoFile: File? = FileUtils2.createImageFile()
            if (photoFile != null) {
                // From Android N on, the camera gets a content URI from the FileProvider with
                // authority packageName plus ".dls.fileProvider"; older versions get a plain file
                // URI.
                photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, packageName + ".dls.fileProvider", photoFile)
                } else {
                    Uri.fromFile(photoFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(intent, 1000)
            }
        }
    }

    @SuppressLint("IntentReset")
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1001)
    }

    fun checkPermissions() {
        val bottomSheet = InfoBottomSheetFragment.newInstance("", "")
        bottomSheet.show(supportFragmentManager, "")
        // The positive button leads to the camera and the negative button to the gallery, each
        // behind its own permission request; a denial does nothing and shows no message.
        bottomSheet.setPositiveListener { PermissionRequester.requestCameraPermission(this, "APP请求打开相机的权限，进行拍照操作。", object : PermissionCallback {
            override fun onGranted() {
                openCamera()
            }

            override fun onDenied() {
            }

        }) }
        bottomSheet.setNegativeListener { PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", object : PermissionCallback {
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied() {
            }

        }) }
    }

    fun startCrop(uri: Uri) {
        // The millisecond timestamp gives each crop its own PNG in the cache directory, so a later
        // crop does not overwrite an earlier one.
        val fileName = "${System.currentTimeMillis()}.png"
        val outFile = Uri.fromFile(File(cacheDir, fileName))
        val uCrop = UCrop.of(uri, outFile)
        // The 1:1 ratio, with free-style cropping turned off below, keeps the result square;
        // withMaxResultSize caps it at 1440 by 2960 pixels, so a square output is at most 1440 on
        // a side.
        uCrop.withAspectRatio(1F, 1F)
        uCrop.withMaxResultSize(1440, 2960)
        val options = UCrop.Options()
        // The scale tab allows all gestures, while the rotate and aspect-ratio tabs allow none.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.NONE)
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setShowCropGrid(false)
        options.setCropFrameStrokeWidth(3)
        options.setCircleDimmedLayer(true)
        options.setDimmedLayerColor(ContextCompat.getColor(this, R.color.black_50))
        options.setShowCropFrame(false)
        options.setCropFrameColor(Color.parseColor("#000000"))
        options.setFreeStyleCropEnabled(false)
        uCrop.withOptions(options)

        val intent = uCrop.getIntent(this)
        // The intent built by UCrop keeps its extras but is sent to MyUCropActivity instead, and
        // its result still comes back under UCrop.REQUEST_CROP.
        intent.setClass(this, MyUCropActivity::class.java)
        startActivityForResult(intent, UCrop.REQUEST_CROP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are acted on; a cancelled camera, gallery or crop screen leaves
        // this screen open with nothing changed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) { //拍照
                val uri = photoUri
                // photoUri is used because the camera saved the photo to the EXTRA_OUTPUT location
                // given in openCamera.
                if (uri != null) {
                    //如果是拍照，则使用intent提供的输出URI
                    startCrop(uri)
                }
            } else if (requestCode == 1001) { //从相册中选择
                if (data != null) {
                    val uri = data?.data
                    Logger.log("Uri:$uri")
                    if (uri != null) {
                        startCrop(uri)
                    }
                }
            } else if (UCrop.REQUEST_CROP == requestCode) {
                if (data != null) {
                    val cropUri = UCrop.getOutput(data)
                    // The crop output URI is turned into a file path for the upload; when no path
                    // is found, nothing is uploaded and no dialog is shown.
                    val path = MediaFileUtil.getPathFromUri(this, cropUri)
                    if (path != null) {
                        showLoadingDialog()
                        // The loading dialog shown just before this call is dismissed by the
                        // uploadResult observer in initView.
                        viewModel.uploadFile(path)
                        Logger.log("path:$path")
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                var cropError: Throwable? = null
                if (data != null) {
                    cropError = UCrop.getError(data)
                }
                Logger.log("cropError:$cropError")
            }
        }
    }
}
