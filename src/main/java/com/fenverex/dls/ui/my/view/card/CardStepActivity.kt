/*
 * Collects the front ("out") and back ("in") photos of a business card from the camera or the
 * gallery, then runs a chain for each image. First, CardViewModel.uploadBusinessCard recognises
 * it, and the result arrives in the cardUploadMessage observer. Then a Retrofit file upload
 * returns a URL, which is stored in the recognised UploadCardImgVo. The shared fields side and
 * uploadStep route results: side tells the camera and gallery handlers which slot to fill, and
 * uploadStep tells the observer and upload callback whether the front or back is being processed.
 * When the uploads finish, the card info goes to CardStepTwoActivity as JSON, and a
 * SaveCardInfoEvent later closes this screen.
 */
package com.fenverex.dls.ui.my.view.card

import app.api.RetrofitProvider
import databinding.ActivityCardStepBinding
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.util3.StatusBarUtil
import app.viewmodel3.CardViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UploadImageDto
import com.fenverex.dls.dto.vo.UploadCardImgVo
import com.fenverex.dls.event.SaveCardInfoEvent
import com.google.gson.Gson
import permission.PermissionCallback
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Callback
import retrofit2.Response

class CardStepActivity : BaseActivity<ActivityCardStepBinding>() {

    // side: 0=out, 1=in
    private var side = 0
    // uploadStep: 0=out image first, then in image
    private var uploadStep = 0
    /**
     * Set just before the camera is launched and read back in handleCameraResult, because the
     * capture intent writes to this URI and returns no data of its own.
     */
    private var cameraUri: Uri? = null
    private var inImagePath: String? = null
    private var outImagePath: String? = null
    /**
     * Filled from the recognition result of the front image. uploadFile dereferences it with !!,
     * so it must be set by the observer before any upload response arrives.
     */
    private var cardInfo: UploadCardImgVo? = null
    /**
     * Each flag starts true and turns false once an image is picked for its side. After that,
     * tapping the image itself no longer opens the picker, and only the now-visible change button
     * does.
     */
    private var inEnabled = true
    private var outEnabled = true
    private val viewModel: CardViewModel by viewModels()

    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleCameraResult(it) }

    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleGalleryResult(it) }

    override fun initData() {}

    override fun initListener() {
        // Reads the platform status bar height so the spacer view can fill the area behind the
        // status bar, which initView makes transparent.
        val statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android"),
        )
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight,
        )
        binding.statusBarView.layoutParams = layoutParams

        binding.backButton.setOnClickListener(::onBackClick)
        binding.tipButton.setOnClickListener(::showTipPanel)
        binding.manualInputButton.setOnClickListener(::openCardStepTwo)
        binding.tipCloseButton.setOnClickListener(::hideTipPanel)
        binding.stepOneOutChange.setOnClickListener(::showOutPicker)
        binding.stepOneOutImg.setOnClickListener(::showOutPickerIfEnabled)
        binding.stepOneInChange.setOnClickListener(::showInPicker)
        binding.stepOneInImg.setOnClickListener(::showInPickerIfEnabled)
        binding.nextButton.setOnClickListener(::submitOutImage)
        // A no-op listener makes the picker overlay consume its own taps instead of letting them
        // reach the views beneath it.
        binding.pickerLayout.setOnClickListener(::ignoreClick)
        binding.cameraButton.setOnClickListener(::onCameraChosen)
        binding.galleryButton.setOnClickListener(::onGalleryChosen)
        binding.pickerCancelButton.setOnClickListener(::hidePicker)
    }

    private fun onBackClick(view: android.view.View) {
        finish()
    }

    private fun showTipPanel(view: android.view.View) {
        binding.tipLayout.visibility = android.view.View.VISIBLE
    }

    private fun hideTipPanel(view: android.view.View) {
        binding.tipLayout.visibility = android.view.View.GONE
    }

    private fun openCardStepTwo(view: android.view.View) {
        CardStepTwoActivity.launch(this)
    }

    private fun showOutPicker(view: android.view.View) {
        side = 0
        binding.pickerLayout.visibility = android.view.View.VISIBLE
    }

    private fun showOutPickerIfEnabled(view: android.view.View) {
        if (outEnabled) {
            side = 0
            binding.pickerLayout.visibility = android.view.View.VISIBLE
        }
    }

    private fun showInPicker(view: android.view.View) {
        side = 1
        binding.pickerLayout.visibility = android.view.View.VISIBLE
    }

    private fun showInPickerIfEnabled(view: android.view.View) {
        if (inEnabled) {
            side = 1
            binding.pickerLayout.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Needs the front image but not the back one. Resetting uploadStep to 0 makes the observer and
     * upload callback treat the coming results as the front image.
     */
    private fun submitOutImage(view: android.view.View) {
        if (!TextUtils.isEmpty(outImagePath)) {
            binding.tipLayout.visibility = android.view.View.GONE
            showLoadingDialog()
            uploadStep = 0
            viewModel.uploadBusinessCard(outImagePath!!)
        } else {
            ToastUtil.show(this, "请上传名片的正面图片")
        }
    }

    private fun ignoreClick(view: android.view.View) {}

    private fun onCameraChosen(view: android.view.View) {
        binding.pickerLayout.visibility = android.view.View.GONE
        requestCameraPermission()
    }

    private fun onGalleryChosen(view: android.view.View) {
        binding.pickerLayout.visibility = android.view.View.GONE
        requestGalleryPermission()
    }

    private fun hidePicker(view: android.view.View) {
        binding.pickerLayout.visibility = android.view.View.GONE
    }

    fun requestCameraPermission() {
        PermissionRequester.requestCameraPermission(
            this,
            "APP请求打开相机的权限，进行拍照操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If no app can handle the capture intent, or the image file can't be created,
                    // nothing is launched and the user gets no message.
                    if (intent.resolveActivity(packageManager) != null) {
                        val photoFile = FileUtils2.createImageFile()
                        if (photoFile != null) {
                            cameraUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                    this@CardStepActivity,
                                    "$packageName.dls.fileProvider",
                                    photoFile,
                                )
                            } else {
                                Uri.fromFile(photoFile)
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                            cameraLauncher.launch(intent)
                        }
                    }
                }

                override fun onDenied() {}
            },
        )
    }

    private fun requestGalleryPermission() {
        PermissionRequester.requestStoragePermission(
            this,
            "APP请求访问相册的权限，进行图片选择的操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    val intent = Intent(Intent.ACTION_PICK, null)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    galleryLauncher.launch(intent)
                }

                override fun onDenied() {}
            },
        )
    }

    /**
     * Uploads the image at filePath as a multipart part named "file" and moves the chain forward
     * from the response. With both images chosen, it calls the view model for the back image and
     * is reached again for it, then opens step two. With only the front image, inImgUrl stays
     * unset.
     */
    private fun uploadFile(filePath: String) {
        val okHttpClient = RetrofitProvider.instance.buildHttpClient()
        val file = File(filePath)
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", MediaFileUtil.getFileNameFromPath(filePath), body)
            .build()

        val request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(requestBody)
            .url("https://files.example/api/app/v1/file/uploadFileIm")
            .build()
        okHttpClient.newCall(request)

        val multipartBody = MultipartBody.Part.createFormData("file", file.name, body)
        RetrofitProvider.instance.dlsApi.uploadImFile(multipartBody).enqueue(
            object : Callback<BaseDto<UploadImageDto?>?> {
                override fun onResponse(call: retrofit2.Call<BaseDto<UploadImageDto?>?>, response: Response<BaseDto<UploadImageDto?>?>) {
                    // Success needs HTTP 200, a non-null envelope with its success flag set, and a
                    // non-null payload. Any other case falls through to the failure toast below.
                    if (response.code() == 200 && response.body() != null && response.body()!!.success) {
                        if (response.body() != null && response.body()!!.body != null) {
                            if (uploadStep == 0) {
                                cardInfo!!.outImgUrl = (response.body()!!.body as UploadImageDto).url
                                if (!TextUtils.isEmpty(inImagePath)) {
                                    // Switching to step 1 before the second recognition call makes
                                    // the observer upload the back image instead of treating the
                                    // result as a front-image recognition.
                                    uploadStep = 1
                                    viewModel.uploadBusinessCard(inImagePath!!)
                                } else {
                                    dismissLoadingDialog()
                                    val json = Gson().toJson(cardInfo)
                                    CardStepTwoActivity.launch(this@CardStepActivity, "", json, 2)
                                }
                            } else {
                                cardInfo!!.inImgUrl = (response.body()!!.body as UploadImageDto).url
                                dismissLoadingDialog()
                                val json = Gson().toJson(cardInfo)
                                CardStepTwoActivity.launch(this@CardStepActivity, "", json, 2)
                            }
                            // Returning here skips the failure handling below, which runs only
                            // when one of the checks above fails.
                            return
                        }
                    }
                    dismissLoadingDialog()
                    ToastUtil.show(this@CardStepActivity, "上传失败")
                }

                override fun onFailure(call: retrofit2.Call<BaseDto<UploadImageDto?>?>, t: Throwable) {
                    dismissLoadingDialog()
                    ToastUtil.show(this@CardStepActivity, "上传失败")
                }
            },
        )
    }

    /**
     * Ignores a cancelled pick or a result without a URI. Otherwise it converts the URI to a file
     * path, stores it for the side chosen when the picker opened, and shows a preview.
     */
    private fun handleGalleryResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data?.data ?: return
        val path = MediaFileUtil.getPathFromUri(this, data)
        if (side == 1) {
            inEnabled = false
            inImagePath = path
            ImageLoader.loadCachedImage(path, binding.stepOneInImg)
            binding.stepOneInChange.visibility = android.view.View.VISIBLE
        } else {
            outEnabled = false
            outImagePath = path
            ImageLoader.loadCachedImage(path, binding.stepOneOutImg)
            binding.stepOneOutChange.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Works like handleGalleryResult, but takes the image from the URI prepared before launch,
     * since the camera result carries no data URI.
     */
    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val uri = cameraUri ?: return
        val path = MediaFileUtil.getPathFromUri(this, uri)
        if (side == 1) {
            inEnabled = false
            inImagePath = path
            ImageLoader.loadCachedImage(path, binding.stepOneInImg)
            binding.stepOneInChange.visibility = android.view.View.VISIBLE
        } else {
            outEnabled = false
            outImagePath = path
            ImageLoader.loadCachedImage(path, binding.stepOneOutImg)
            binding.stepOneOutChange.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Back closes the topmost overlay first, the picker and then the tip panel. It leaves the
     * screen only when neither overlay is visible.
     */
    override fun onBackPressed() {
        if (binding.pickerLayout.visibility == android.view.View.VISIBLE) {
            binding.pickerLayout.visibility = android.view.View.GONE
        } else if (binding.tipLayout.visibility == android.view.View.VISIBLE) {
            binding.tipLayout.visibility = android.view.View.GONE
        } else {
            finish()
            super.onBackPressed()
        }
    }

    override fun initView() {
        StatusBarUtil.setTransparentStatusBar(this)
        // Registers for SaveCardInfoEvent. The matching unregister is in onDestroy, so each
        // activity instance registers only once.
        EventBus.getDefault().register(this)
        // At step 0, a successful result with a body becomes cardInfo and starts the front image
        // upload. A missing body or a failed result stops the chain with a toast. At step 1, the
        // back image upload starts without checking the result.
        viewModel.cardUploadMessage.observe(this) { dto ->
            if (uploadStep == 0) {
                if (dto.success) {
                    if (dto.body != null) {
                        cardInfo = dto.body as UploadCardImgVo
                        uploadFile(outImagePath!!)
                    } else {
                        dismissLoadingDialog()
                        ToastUtil.show(this, "图片识别失败，请重新尝试")
                    }
                } else {
                    dismissLoadingDialog()
                    ToastUtil.show(this, "上传失败")
                }
            } else {
                uploadFile(inImagePath!!)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Called when the card info is saved, presumably from the next step, and closes this screen so
     * the user doesn't come back to it.
     */
    @Subscribe
    fun saveCardInfo(event: SaveCardInfoEvent) {
        finish()
    }

    /**
     * Opens this screen from any activity. It passes no extras, so the screen always starts with
     * no images chosen.
     */
    companion object Starter {
        fun start(act: Activity) {
            act.startActivity(Intent(act, CardStepActivity::class.java))
        }
    }
}
