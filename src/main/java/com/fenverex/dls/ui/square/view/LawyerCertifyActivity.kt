/*
 * Runs a lawyer certification form. It collects a personal photo and a certificate image from the
 * camera or gallery, plus text fields and a domain chosen in ChooseDutyDialog. On submit,
 * isInputValid checks the form, then two uploads run in a fixed chain: the photo first, then the
 * certificate, and then registerLawyer sends the returned URLs together with the field values.
 * pictureType is shared state that decides which slot the next picked image fills. cameraImageUri
 * carries the capture target across the camera activity.
 */
package com.fenverex.dls.ui.square.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.api.RetrofitProvider
import app.ui.binding.ProfileEditBinding
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UploadImageDto
import com.fenverex.dls.dto.vo.BaseBooleanVo
import com.fenverex.dls.ui.my.userinfo.ChooseDutyDialog
import com.fenverex.dls.ui.my.userinfo.InfoBottomSheetFragment
import app.network.GptApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import permission.PermissionCallback
import app.api2.DiscussRequests.toJsonBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import java.io.File

class LawyerCertifyActivity : BaseActivity<ProfileEditBinding>() {
    /**
     * A value of 1 sends the next picked image to the certificate slot; any other value sends it
     * to the personal photo slot. Click handlers set it before showPermissionDialog, and
     * handlePickedUri reads it.
     */
    private var pictureType = 0
    /**
     * Toggled between 0 and 1 by avatarBadge and sent as the "show" field in string form.
     */
    private var showFlag = 0
    /**
     * This is kept because a capture started with EXTRA_OUTPUT writes to this URI, and the result
     * is read back from here rather than from the returned Intent.
     */
    private var cameraImageUri: Uri? = null
    private lateinit var questionApi: GptApi

    /**
     * The two paths are local files that isInputValid checks. The two URLs are filled in by
     * uploadImage. An empty string means the value is not set yet.
     */
    var personPhotoPath = ""
    var certifyImagePath = ""
    var personPictureUrl = ""
    var lawyerCardUrl = ""

    override fun initView() {}

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, LawyerCertifyActivity::class.java)
            act.startActivity(intent)
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Request code 1001 is matched in onActivityResult, where the picked content URI arrives in
     * data.data.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 1001)
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            val imageFile = FileUtils2.createImageFile()
            if (imageFile != null) {
                cameraImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, packageName + ".dls.fileProvider", imageFile)
                } else {
                    Uri.fromFile(imageFile)
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                startActivityForResult(cameraIntent, 1000)
            }
        }
    }

    override fun initData() {
        // This must run before submitCertify, since questionApi is lateinit and reading it earlier
        // throws.
        questionApi = resolveInstance(GptApi::class.java) as GptApi
    }

    override fun initListener() {
        binding.nameRow.setOnClickListener { finish() }

        // Both of these views target the personal photo slot (pictureType 0).
        binding.avatarRow.setOnClickListener {
            pictureType = 0
            showPermissionDialog()
        }
        binding.certifyPhotoView.setOnClickListener {
            pictureType = 0
            showPermissionDialog()
        }
        // The keyboard is hidden first so it does not cover the dialog. The current trimmed text
        // is passed in as the preselection, and an empty result clears the field.
        binding.nameHint.setOnClickListener {
            hideKeyboard()
            val dialog = ChooseDutyDialog.newInstance(binding.nameHint.text.toString().trim(), 1)
            dialog.setOnConfirmListener { s ->
                if (TextUtils.isEmpty(s)) {
                    binding.nameHint.text = ""
                } else {
                    binding.nameHint.text = s
                }
            }
            dialog.show(supportFragmentManager, "")
        }
        binding.phoneRow.setOnClickListener {
            // Only this view targets the certificate slot.
            pictureType = 1
            showPermissionDialog()
        }
        binding.avatarBadge.setOnClickListener {
            if (showFlag == 0) {
                showFlag = 1
                binding.avatarBadge.setImageResource(R.drawable.ic_font_arrow_bottom)
            } else {
                showFlag = 0
                binding.avatarBadge.setImageResource(R.drawable.ic_font_arrow_right)
            }
        }
        // Starts the submit chain. The loading dialog stays up until a chain step fails or the
        // registration call returns.
        binding.avatarLabel.setOnClickListener {
            if (isInputValid) {
                showLoadingDialog()
                uploadImage(0, personPhotoPath)
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Both images are checked before
     * any text field. A text failure colours that field's label and hint with kl_p0 and shows a
     * toast; an image failure only shows a toast.
     */
    val isInputValid: Boolean
        get() {
            if (TextUtils.isEmpty(personPhotoPath)) {
                ToastUtil.show(this, "请上传您的头像")
                return false
            }
            if (TextUtils.isEmpty(certifyImagePath)) {
                ToastUtil.show(this, "请上传您的执业证照片")
                return false
            }
            if (TextUtils.isEmpty(binding.emailInput.text.toString().trim())) {
                binding.emailLabel.setTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                binding.emailInput.setHintTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                ToastUtil.show(this, "请输入您的真实姓名")
                return false
            }
            if (TextUtils.isEmpty(binding.phoneInput.text.toString().trim())) {
                binding.phoneLabel.setTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                binding.phoneInput.setHintTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                ToastUtil.show(this, "请输入您的单位名称")
                return false
            }
            if (TextUtils.isEmpty(binding.addressInput.text.toString().trim())) {
                binding.addressLabel.setTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                binding.addressInput.setHintTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                ToastUtil.show(this, "请输入您的执业证号")
                return false
            }
            if (TextUtils.isEmpty(binding.nameInput.text.toString().trim())) {
                binding.nameLabel.setTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                binding.nameInput.setHintTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                ToastUtil.show(this, "请输入您的工作地区")
                return false
            }
            if (TextUtils.isEmpty(binding.nameHint.text.toString().trim())) {
                binding.nameError.setTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                binding.nameHint.setHintTextColor(ContextCompat.getColor(this, R.color.kl_p0))
                ToastUtil.show(this, "请选择您的专业领域")
                return false
            }
            return true
        }

    /**
     * The sheet's positive action leads to the camera and its negative action to the gallery. Each
     * one requests its permission first, and a denial does nothing.
     */
    fun showPermissionDialog() {
        val infoSheet = InfoBottomSheetFragment.newInstance("", "")
        infoSheet.show(supportFragmentManager, "")
        infoSheet.setPositiveListener {
            PermissionRequester.requestCameraPermission(this, "APP请求打开相机的权限，进行拍照操作。",
                object : PermissionCallback {
                    override fun onGranted() {
                        openCamera()
                    }

                    override fun onDenied() {
                    }
                })
        }
        infoSheet.setNegativeListener {
            PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。",
                object : PermissionCallback {
                    override fun onGranted() {
                        openGallery()
                    }

                    override fun onDenied() {
                    }
                })
        }
    }

    /**
     * Called only at the end of the upload chain, so lawyerCardUrl and personPictureUrl hold the
     * URLs returned by the uploads.
     */
    fun submitCertify() {
        val body: MutableMap<String, String> = mutableMapOf()
        body["name"] = binding.emailInput.text.toString().trim()
        body["workUnit"] = binding.phoneInput.text.toString().trim()
        body["lawyerCardNum"] = binding.addressInput.text.toString().trim()
        body["lawyerCardUrl"] = lawyerCardUrl
        body["province"] = binding.nameInput.text.toString().trim()
        body["city"] = binding.nameInput.text.toString().trim()
        body["personPictureUrl"] = personPictureUrl
        body["domains"] = binding.nameHint.text.toString().trim()
        body["show"] = showFlag.toString()
        questionApi.registerLawyer(toJsonBody(body)).enqueue(object : Callback<BaseBooleanVo> {
            override fun onResponse(call: Call<BaseBooleanVo>, response: Response<BaseBooleanVo>) {
                // Registration counts as successful only if the HTTP status is successful, the
                // body is present, and its boolean body is true; success closes the screen.
                // Otherwise the server message is shown, or a generic toast when that message is
                // empty.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.body) {
                        finish()
                    } else {
                        if (!TextUtils.isEmpty(response.body()!!.msg)) {
                            ToastUtil.show(this@LawyerCertifyActivity, response.body()!!.msg)
                        } else {
                            ToastUtil.show(this@LawyerCertifyActivity, "注册失败")
                        }
                    }
                } else {
                    ToastUtil.show(this@LawyerCertifyActivity, "注册失败")
                }
                // The loading dialog from the submit click is dismissed on both callback paths.
                dismissLoadingDialog()
            }

            override fun onFailure(call: Call<BaseBooleanVo>, t: Throwable) {
                ToastUtil.show(this@LawyerCertifyActivity, "网络出现问题，请稍后再试")
                dismissLoadingDialog()
            }
        })
    }

    /**
     * If the URI cannot be resolved to a file path, the pick is ignored with no message. On
     * success, the preview view for that slot is shown and its placeholder row is hidden.
     */
    fun handlePickedUri(uri: Uri) {
        val filePath = MediaFileUtil.getPathFromUri(this@LawyerCertifyActivity, uri)
        if (!TextUtils.isEmpty(filePath)) {
            if (pictureType == 1) {
                certifyImagePath = filePath!!
                ImageLoader.loadCached(filePath, binding.certifyImageShow)
                binding.certifyImageShow.visibility = View.VISIBLE
                binding.emailRow.visibility = View.GONE
            } else {
                personPhotoPath = filePath!!
                ImageLoader.loadCached(filePath, binding.certifyPhotoView)
                binding.certifyPhotoView.visibility = View.VISIBLE
                binding.avatarRow.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. For a camera result (1000) the stored cameraImageUri is
        // used, because the capture was written there.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    cameraImageUri?.let { uri ->
                        handlePickedUri(uri)
                    }
                }

                1001 -> {
                    data?.data?.let { uri ->
                        handlePickedUri(uri)
                    }
                }
            }
        }
    }

    /**
     * type 0 uploads the personal photo and type 1 uploads the certificate. Success for type 0
     * starts uploadImage(1, certifyImagePath), and success for type 1 calls submitCertify, so one
     * tap produces photo upload, then certificate upload, then registration.
     */
    fun uploadImage(type: Int, filePath: String) {
        val api = RetrofitProvider
        val httpClient = api.buildHttpClient()
        val file = File(filePath)
        val fileRequest = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", MediaFileUtil.getFileNameFromPath(filePath), fileRequest)
            .build()

        val request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(requestBody)
            .url("https://upload.example/api/app/v1/file/uploadFileIm")
            .build()

        // The call is created but never executed; the upload goes through uploadFileIm below
        httpClient.newCall(request)
        // The form part is named "file" and carries the file's own name.
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileRequest)
        api.dlsApi.uploadImFile(filePart).enqueue(object : Callback<BaseDto<UploadImageDto?>?> {
            override fun onResponse(call: Call<BaseDto<UploadImageDto?>?>, response: Response<BaseDto<UploadImageDto?>?>) {
                // Success requires status 200 exactly, a present body, and its success flag. If
                // the inner body is null, the URL field keeps its old value but the chain still
                // continues.
                if (response.code() == 200 && response.body() != null && response.body()!!.success) {
                    if (type == 1) {
                        response.body()?.body?.let { lawyerCardUrl = it.url }
                        submitCertify()
                    } else {
                        response.body()?.body?.let { personPictureUrl = it.url }
                        uploadImage(1, certifyImagePath)
                    }
                } else {
                    // A failure toast names the image that failed, and the chain stops there. A
                    // new tap on avatarLabel restarts from the personal photo.
                    if (type == 1) {
                        ToastUtil.show(this@LawyerCertifyActivity, "上传执业证照片失败，请重新上传")
                    } else {
                        ToastUtil.show(this@LawyerCertifyActivity, "上传头像失败，请重新上传")
                    }
                    dismissLoadingDialog()
                }
            }

            override fun onFailure(call: Call<BaseDto<UploadImageDto?>?>, t: Throwable) {
                if (type == 1) {
                    ToastUtil.show(this@LawyerCertifyActivity, "上传执业证照片失败，请重新上传")
                } else {
                    ToastUtil.show(this@LawyerCertifyActivity, "上传头像失败，请重新上传")
                }
                dismissLoadingDialog()
            }
        })
    }
}
