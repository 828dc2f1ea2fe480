/*
 * Lets a user fill in a lawyer business card (contact fields, firm, practice areas, education,
 * honors, positions, practice date, card photo and case files), then go on to
 * CardStepThreeActivity or save. initListener reads the launch extras and builds the list
 * adapters, initView wires the view-model observers that bring every server reply back into the
 * views, and initData picks the source that fills the form. The UserCardDto in card is the shared
 * model: fill methods copy it into the views and snapshot it as JSON, and collectFormData copies
 * the views back. Case files pass through picker, MD5, temporary upload URL, PUT upload and a save
 * call.
 */
package com.fenverex.dls.ui.my.view.card

import app.api.RetrofitProvider
import app.ui.binding.WisdomSearchBinding3
import permission.PermissionCallback
import app.upload3.FileViewModel
import app.util2.DateUtil2
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.StringUtils
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CardCommonListVO
import com.fenverex.dls.dto.vo.CardAddressCommonVO
import com.fenverex.dls.dto.CardIdDto
import com.fenverex.dls.dto.UploadFileDto
import com.fenverex.dls.dto.UploadImageDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.judge.CardCaseFileDto
import com.fenverex.dls.dto.judge.CardCaseImgDto
import com.fenverex.dls.dto.judge.CardCaseInfoDto
import com.fenverex.dls.dto.judge.CaseTypeRingDto
import com.fenverex.dls.dto.vo.CardAddressInfoVO
import com.fenverex.dls.dto.vo.CardCaseItemVO
import com.fenverex.dls.dto.vo.LawyerInfoVo
import com.fenverex.dls.dto.vo.UpdateCardListVO
import com.fenverex.dls.dto.vo.UploadCardImgVo
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.event.SaveCardInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.judgesearch.view.CaseTypeRingAdapter
import com.fenverex.dls.ui.my.userinfo.ChooseDutyDialog
import com.fenverex.dls.ui.my.view.card.adapter.CardCaseAdapter
import com.fenverex.dls.ui.my.view.card.adapter.CardCommonListAdapter
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity
import com.fenverex.dls.widget.CardServerDialog
import com.fenverex.dls.widget.CommonCardAddressDialog
import com.fenverex.dls.widget.CommonCardTextDialog
import com.fenverex.dls.widget.CommonCardTipDialog
import com.fenverex.dls.widget.CommonPhotoChooseDialog
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Subscribes to EventBus from initView until onDestroy, so any SaveCardInfoEvent posted while it
 * is alive closes it through saveCardInfo.
 */
class CardStepTwoActivity : BaseActivity<WisdomSearchBinding3>() {

    /**
     * Created in initListener over educationItems, honorItems, positionItems and caseItems. Any
     * method that touches these adapters must run after initListener, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var educationAdapter: CardCommonListAdapter
    private lateinit var honorAdapter: CardCommonListAdapter
    private lateinit var dutyAdapter: CardCommonListAdapter
    private lateinit var caseAdapter: CardCaseAdapter
    /**
     * Stays null until the first non-empty lawyerResult reply; later replies reuse the same
     * adapter and replace its data.
     */
    private var caseTypeAdapter: CaseTypeRingAdapter? = null

    // 页面模式：1=编辑名片，2=由 UploadCardImgVo 数据填充，其他=新建名片
    private var mode: Int = 0

    /**
     * Set to size + 1 before an add and to the real size after a removal. Only onAddEducationClick
     * compares it with a limit.
     */
    private var educationCount: Int = 0
    // submitCard 的请求类型：1=只校验姓名，其他=校验姓名和律所名称
    private var saveMode: Int = 0
    /**
     * Follows the same rule as educationCount, for honorItems, with a limit of 10 entries.
     */
    private var honorCount: Int = 0
    /**
     * Follows the same rule as educationCount, for positionItems, with a limit of 10 entries.
     */
    private var dutyCount: Int = 0
    /**
     * Taken from PARAM_SCROLL. When true, initData adds an empty case row and scrolls to it, and
     * fillCardInfo keeps the local caseItems rather than loading the card's caseList.
     */
    private var scrollToCase: Boolean = false
    /**
     * Starts true, so the first tap on row1Layout collapses row2Layout.
     */
    private var expanded: Boolean = true
    /**
     * Index in caseItems of the row whose file is being uploaded. savedFileState writes the saved
     * file into this index, so the row must still exist when that reply arrives.
     */
    private var caseIndex: Int = 0
    /**
     * True until the user confirms the case upload notice once. After that the file picker opens
     * without the dialog.
     */
    private var showUploadTip: Boolean = true
    private var paramId: String? = null
    /**
     * While true, onAddCaseClick adds no further empty case row. It is set when a row is added and
     * cleared on removal, on each upload error path, and when the save call finishes.
     */
    private var caseUploading: Boolean = false
    /**
     * Path and name of the picked case file, kept so uploadToOss and both saveTempFile calls can
     * use them after the asynchronous replies.
     */
    private var uploadFilePath: String? = null
    private var uploadFileName: String? = null
    /**
     * JSON text from PARAM_INFO. initData parses it as UserCardDto or as UploadCardImgVo depending
     * on mode and paramId.
     */
    private var paramInfo: String? = null
    /**
     * Used as the first argument of both saveTempFile calls, in uploadToOss and in uploadUrlState.
     */
    private var uploadUrl: String? = null
    /**
     * Gson snapshot of card, taken at the end of each fill method. onBackClick compares it with a
     * fresh serialisation to detect edits.
     */
    private var savedCardJson: String? = null
    /**
     * Created empty in initListener unless mode is 1. In mode 1 it stays null until initData
     * parses paramInfo or searchResults delivers the server card.
     */
    private var card: UserCardDto? = null
    /**
     * Built once in initData by initDatePicker, so its start value comes from card at that moment.
     */
    private var datePicker: TimePickerView? = null
    /**
     * Parsed only in the mode-2 branch of initData and read by fillUploadedCardImg.
     */
    private var uploadCardImg: UploadCardImgVo? = null
    /**
     * Target URI handed to the camera app. cameraLauncher reads it back because the result intent
     * is not used for the photo.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Reused for the practice-area notice and the case upload notice; each show replaces the
     * previous instance.
     */
    private var tipDialog: CommonCardTipDialog? = null
    /**
     * A null value makes the next profileResult reply open a new dialog; otherwise the reply only
     * replaces the open dialog's content.
     */
    private var textDialog: CommonCardTextDialog? = null
    private var photoChooseDialog: CommonPhotoChooseDialog? = null

    /**
     * Starts as an empty CardAddressInfoVO and is replaced when loadResult delivers, so the
     * address dialog may open with no data.
     */
    private var addressInfo: CardAddressInfoVO = CardAddressInfoVO()
    /**
     * Scratch lists rebuilt on every submitCard call, and honorNames also on saveLawyerProfile.
     * Clearing first keeps repeated calls from piling up names.
     */
    private var positionNames: MutableList<String> = ArrayList()
    private var honorNames: MutableList<String> = ArrayList()
    private var educationNames: MutableList<String> = ArrayList()
    /**
     * Back the education, honor and position adapters. They are changed in place and followed by
     * notifyDataSetChanged.
     */
    private var educationItems: MutableList<CardCommonListVO> = ArrayList()
    private var honorItems: MutableList<CardCommonListVO> = ArrayList()
    private var positionItems: MutableList<CardCommonListVO> = ArrayList()
    /**
     * Rows added in this activity start with type 0. Rows filled by an upload or loaded from the
     * card get type 2.
     */
    private var caseItems: MutableList<CardCaseItemVO> = ArrayList()

    /**
     * Scoped to this activity, so their LiveData observers set up in initView live as long as it
     * does.
     */
    private val cardViewModel by viewModels<CardViewModel>()
    private val fileViewModel by viewModels<FileViewModel>()

    // 拍照、相册选图、选择案例文件的结果回调
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // With the "output" extra set, the photo is written to cameraImageUri and the result
            // intent is not consulted.
            val uri = cameraImageUri
            if (uri != null) {
                // An empty path skips both the preview and the upload, so nothing changes.
                val filePath = MediaFileUtil.getPathFromUri(this, uri)
                if (!TextUtils.isEmpty(filePath)) {
                    ImageLoader.loadCachedImage(filePath, binding.icon5)
                    uploadLawyerCardImage(filePath!!)
                }
            }
        }
    }
    /**
     * Takes the chosen image URI from the result intent, shows it in icon5 and then uploads it. A
     * missing intent, URI or path does nothing.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uriData = intent.data
                if (uriData != null) {
                    val filePath = MediaFileUtil.getPathFromUri(this, uriData)
                    if (!TextUtils.isEmpty(filePath)) {
                        ImageLoader.loadCachedImage(filePath, binding.icon5)
                        uploadLawyerCardImage(filePath!!)
                    }
                }
            }
        }
    }
    /**
     * The picked file is first hashed. The MD5 goes to fileViewModel.fetchTempUploadUrl and is kept in
     * uploadUrl, because the later save call sends that same MD5 together with uploadFileName.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uriData = intent.data
                if (uriData != null) {
                    val filePath = MediaFileUtil.getPathFromUri(this, uriData)
                    // Stored before the emptiness check, so a failed pick still overwrites the
                    // previous path.
                    uploadFilePath = filePath
                    if (!TextUtils.isEmpty(filePath)) {
                        val fileMd5 = FileUtils2.getFileMd5(uploadFilePath)
                        uploadFileName = MediaFileUtil.getFileNameFromPath(uploadFilePath!!)
                        if (!TextUtils.isEmpty(fileMd5) && !TextUtils.isEmpty(uploadFileName)) {
                            showLoadingDialog()
                            uploadUrl = fileMd5
                            fileViewModel.fetchTempUploadUrl(fileMd5!!, uploadFileName!!)
                        } else {
                            // Clearing caseUploading allows a new row to be added; the empty row
                            // at caseIndex stays in the list.
                            caseUploading = false
                            ToastUtil.show(this, "选择文件的路径出错了")
                        }
                    } else {
                        caseUploading = false
                        ToastUtil.show(this, "选择文件的路径出错了")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every extra is read back in initListener with the same keys. Omitted arguments arrive as
         * null strings, type 0 (new card) and no scroll.
         */
        fun launch(act: Activity, id: String? = null, info: String? = null, type: Int = 0, scroll: Boolean = false) {
            val intent = Intent(act, CardStepTwoActivity::class.java)
            intent.putExtra("PARAM_ID", id)
            intent.putExtra("PARAM_TYPE", type)
            intent.putExtra("PARAM_INFO", info)
            intent.putExtra("PARAM_SCROLL", scroll)
            act.startActivity(intent)
        }
    }

    /**
     * Replaces null education, honor and position lists with an empty list, then fills the views.
     * It does not assign card, so callers set it first.
     */
    fun applyCardData(data: UserCardDto) {
        val emptyList = ArrayList<String>()
        if (data.educations == null) {
            data.educations = emptyList
        }
        if (data.honors == null) {
            data.honors = emptyList
        }
        if (data.positions == null) {
            data.positions = emptyList
        }
        fillCardInfo(data)
    }

    private fun requestCameraPermission() {
        // On grant, asks a camera app to write into a new image file. Denial does nothing.
        PermissionRequester.requestCameraPermission(this, "APP请求打开相机的权限，进行拍照操作。", object : PermissionCallback {
            override fun onGranted() {
                val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                // When no app handles the capture intent, nothing is launched and cameraImageUri
                // is left unchanged.
                if (captureIntent.resolveActivity(packageManager) != null) {
                    val tempFile = FileUtils2.createImageFile()
                    if (tempFile != null) {
                        // From Android N on, passing a file URI to another app throws
                        // FileUriExposedException, so a FileProvider content URI is used. Its
                        // authority must match a provider declared for this app, or getUriForFile
                        // throws.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            cameraImageUri = Uri.fromFile(tempFile)
                        } else {
                            cameraImageUri = FileProvider.getUriForFile(this@CardStepTwoActivity, packageName + ".dls.fileProvider", tempFile)
                        }
                        // "output" is the value of MediaStore.EXTRA_OUTPUT, which tells the camera
                        // app where to store the full-size image.
                        captureIntent.putExtra("output", cameraImageUri)
                        cameraLauncher.launch(captureIntent)
                    }
                }
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * On grant, opens the document picker; the reply goes to filePickerLauncher. Called only from
     * onCaseItemAction after caseIndex is set.
     */
    private fun requestFilePermission() {
        PermissionRequester.requestStoragePermission(this, "APP请求读写文件的权限，才能进行文件的读写操作。", object : PermissionCallback {
            override fun onGranted() {
                val intent = MediaFileUtil.createOpenDocumentIntent(this@CardStepTwoActivity)
                filePickerLauncher.launch(intent)
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * Choice 0 requests the camera and choice 1 the gallery; any other choice does nothing.
     */
    fun showPhotoChooseDialog() {
        photoChooseDialog = CommonPhotoChooseDialog(this) { type ->
            when (type) {
                0 -> {
                    requestCameraPermission()
                }
                1 -> {
                    requestGalleryPermission()
                }
            }
        }
        photoChooseDialog!!.show()
    }

    private fun requestGalleryPermission() {
        PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", object : PermissionCallback {
            override fun onGranted() {
                val pickIntent = Intent("android.intent.action.PICK", null)
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                galleryLauncher.launch(pickIntent)
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * The preview has already been shown by the caller. card.lawyerCardUrl changes only when the
     * response is HTTP 200 with success set and a body. On failure the card keeps its previous URL
     * and a message is shown. card must be non-null when the response arrives.
     */
    private fun uploadLawyerCardImage(filePath: String) {
        val retrofitProvider = RetrofitProvider.instance
        val okHttpClient = retrofitProvider.buildHttpClient()

        val imageFile = File(filePath)
        val mediaType = "multipart/form-data".toMediaType()
        val requestBody = imageFile.asRequestBody(mediaType)

        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", MediaFileUtil.getFileNameFromPath(filePath), requestBody)
        val builtMultipart = multipartBuilder.build()

        val builder = Request.Builder()
            .addHeader("Content-Type", "multipart/form-data")
        builder.post(builtMultipart)
        // 此调用只创建、不执行，图片实际经由下面的 Retrofit 接口上传
        okHttpClient.newCall(builder.url("https://upload.example/api/app/v1/file/uploadFileIm").build())

        // The same file body is sent as a multipart part named "file" through dlsApi.uploadImFile.
        val imagePart = MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        retrofitProvider.dlsApi.uploadImFile(imagePart).enqueue(object : Callback<BaseDto<UploadImageDto?>?> {
            override fun onResponse(call: Call<BaseDto<UploadImageDto?>?>, response: Response<BaseDto<UploadImageDto?>?>) {
                // The body is checked for null before success is read, so a 200 reply with no body
                // counts as a failure.
                if (response.code() == 200 && response.body() != null && response.body()!!.success) {
                    val dto = response.body()
                    if (dto != null) {
                        val uploadResult = dto.body
                        if (uploadResult != null) {
                            card!!.lawyerCardUrl = uploadResult.url
                        }
                    }
                } else {
                    ToastUtil.show(this@CardStepTwoActivity, "上传失败，请稍后再试")
                }
            }

            override fun onFailure(call: Call<BaseDto<UploadImageDto?>?>, t: Throwable) {
                ToastUtil.show(this@CardStepTwoActivity, "上传失败，请稍后再试")
            }
        })
    }

    /**
     * Sends the file as a raw octet stream with a PUT to the URL returned by fileViewModel.fetchTempUploadUrl,
     * with 60-second connect, read and write limits. Only an HTTP 200 goes on to register the
     * file. Every other outcome clears the loading dialog and caseUploading.
     */
    private fun uploadToOss(url: String, filePath: String) {
        val client = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()

        val fileToUpload = File(filePath)
        val mediaType = "application/octet-stream".toMediaType()
        val requestBody = fileToUpload.asRequestBody(mediaType)

        val request = Request.Builder()
            .addHeader("Content-Type", "application/octet-stream")
            .addHeader("x-oss-meta-author", "aliy")
            .put(requestBody)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                dismissLoadingDialog()
                caseUploading = false
                ToastUtil.show(this@CardStepTwoActivity, "上传失败，请稍后再试")
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The body is closed right away, since only the status code and message are used
                // afterwards.
                response.close()
                if (response.code == 200) {
                    // On success the file is registered under the kept MD5 and name; the reply
                    // arrives in savedFileState.
                    fileViewModel.saveTempFile(uploadUrl!!, uploadFileName!!)
                } else {
                    dismissLoadingDialog()
                    caseUploading = false
                    ToastUtil.show(this@CardStepTwoActivity, response.message)
                }
            }
        })
    }

    /**
     * Copies a server or launch card into the views, showing an empty string for each empty field
     * and the add-case image when no card photo URL exists. It does not copy view values back into
     * card.
     */
    private fun fillCardInfo(info: UserCardDto) {
        if (!TextUtils.isEmpty(info.nickName)) {
            binding.inputFour.setText(info.nickName)
        } else {
            binding.inputFour.setText("")
        }
        if (!TextUtils.isEmpty(info.encryptMobile)) {
            binding.inputSix.setText(info.encryptMobile)
        } else {
            binding.inputSix.setText("")
        }
        if (!TextUtils.isEmpty(info.encryptTel)) {
            binding.inputThree.setText(info.encryptTel)
        } else {
            binding.inputThree.setText("")
        }
        if (!TextUtils.isEmpty(info.email)) {
            binding.inputTwo.setText(info.email)
        } else {
            binding.inputTwo.setText("")
        }
        if (!TextUtils.isEmpty(info.address)) {
            binding.titleText.setText(info.address)
        } else {
            binding.titleText.setText("")
        }
        if (!TextUtils.isEmpty(info.workUnit)) {
            binding.inputOne.setText(info.workUnit)
        } else {
            binding.inputOne.setText("")
        }
        // Descriptions pass through stripMaskChars before display, here and for personalDesc
        // below.
        if (!TextUtils.isEmpty(info.workUnitDesc)) {
            val maskedText = StringUtils.instance.stripMaskChars(info.workUnitDesc)
            binding.editView.setText(maskedText)
        } else {
            binding.editView.setText("")
        }
        if (!TextUtils.isEmpty(info.lawyerCardNo)) {
            binding.inputFive.setText(info.lawyerCardNo)
        } else {
            binding.inputFive.setText("")
        }
        if (!TextUtils.isEmpty(info.lawyerCardUrl)) {
            ImageLoader.loadCached(info.lawyerCardUrl!!, binding.icon5)
        } else {
            binding.icon5.setImageResource(R.mipmap.dls_add_case)
        }
        if (!TextUtils.isEmpty(info.practiceAreas)) {
            binding.text5.setText(info.practiceAreas)
        } else {
            binding.text5.setText("")
        }
        if (!TextUtils.isEmpty(info.goodAtDomain)) {
            binding.subtitleText.setText(info.goodAtDomain)
        } else {
            binding.subtitleText.setText("")
        }
        if (!TextUtils.isEmpty(info.strPracticeDate)) {
            binding.text9.setText(info.strPracticeDate)
        } else {
            binding.text9.setText("")
        }
        // Each list is replaced only when the incoming list is non-empty. An empty list leaves the
        // rows already on screen as they are.
        if (info.educations != null && info.educations!!.isNotEmpty()) {
            if (educationItems.size > 0) {
                educationItems.clear()
            }
            for (edu in info.educations!!) {
                val eduVo = CardCommonListVO()
                eduVo.hintText = "请输入您的院校"
                eduVo.name = edu
                educationItems.add(eduVo)
            }
        }
        if (info.honors != null && info.honors!!.isNotEmpty()) {
            if (honorItems.size > 0) {
                honorItems.clear()
            }
            for (honorName in info.honors!!) {
                val honorVo = CardCommonListVO()
                honorVo.hintText = "请输入您取得的荣誉或成就"
                honorVo.name = honorName
                honorItems.add(honorVo)
            }
        }
        if (info.positions != null && info.positions!!.isNotEmpty()) {
            if (positionItems.size > 0) {
                positionItems.clear()
            }
            for (posName in info.positions!!) {
                val posVo = CardCommonListVO()
                posVo.hintText = "请输入您的社会职务"
                posVo.name = posName
                positionItems.add(posVo)
            }
        }
        if (!TextUtils.isEmpty(info.personalDesc)) {
            val unmaskedDesc = StringUtils.instance.stripMaskChars(info.personalDesc)
            binding.editView2.setText(unmaskedDesc)
        } else {
            binding.editView2.setText("")
        }
        // With scrollToCase set, the locally added rows win: they are written into card.caseList
        // instead of loading the server list.
        if (scrollToCase) {
            if (caseItems.size > 0) {
                val caseFiles = ArrayList<CardCaseFileDto>()
                for (item in caseItems) {
                    caseFiles.add(CardCaseFileDto(item.name, item.url, item.id, item.type))
                }
                card!!.caseList = caseFiles
            }
        } else {
            if (info.caseList != null && info.caseList!!.isNotEmpty()) {
                if (caseItems.size > 0) {
                    caseItems.clear()
                }
                for (caseFile in info.caseList!!) {
                    // Entries without a URL, or whose URL starts with "/storage" or "storage"
                    // ignoring case, are skipped, so only non-device paths are shown.
                    if (TextUtils.isEmpty(caseFile.url)) continue
                    if (caseFile.url!!.startsWith("/storage", ignoreCase = true)) continue
                    if (caseFile.url!!.startsWith("storage", ignoreCase = true)) continue
                    // A type-0 entry is also skipped when it has neither id nor name. Kept entries
                    // of any type become type-2 rows.
                    if (caseFile.type == 0) {
                        if (TextUtils.isEmpty(caseFile.id) && TextUtils.isEmpty(caseFile.name)) continue
                        var caseVo = CardCaseItemVO()
                        caseVo.type = 2
                        caseVo.id = caseFile.id
                        caseVo.url = caseFile.url
                        caseVo.name = caseFile.name
                        caseItems.add(caseVo)
                        continue
                    }
                    var caseVo = CardCaseItemVO()
                    caseVo.type = 2
                    caseVo.id = caseFile.id
                    caseVo.url = caseFile.url
                    caseVo.name = caseFile.name
                    caseItems.add(caseVo)
                }
                caseAdapter.notifyDataSetChanged()
            }
        }
        // The snapshot is taken after the views are filled, so later edits made by the user show
        // up as a difference in onBackClick.
        savedCardJson = Gson().toJson(card)
        educationAdapter.notifyDataSetChanged()
        honorAdapter.notifyDataSetChanged()
        dutyAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the views from the lawyer lookup. Only non-empty values are copied into card; for an
     * empty value the view is blanked but card keeps its old value. Requires card to be non-null.
     */
    fun fillLawyerInfo(lawyer: LawyerInfoVo.BodyBean) {
        if (!TextUtils.isEmpty(lawyer.name)) {
            card!!.nickName = lawyer.name
            binding.inputFour.setText(lawyer.name)
        } else {
            binding.inputFour.setText("")
        }
        if (!TextUtils.isEmpty(lawyer.encryptMobile)) {
            card!!.encryptMobile = lawyer.encryptMobile
            binding.inputSix.setText(lawyer.encryptMobile)
        } else {
            binding.inputSix.setText("")
        }
        if (!TextUtils.isEmpty(lawyer.workUnit)) {
            card!!.workUnit = lawyer.workUnit
            binding.inputOne.setText(lawyer.workUnit)
        } else {
            binding.inputOne.setText("")
        }
        if (!TextUtils.isEmpty(lawyer.lawyerCardNum)) {
            card!!.lawyerCardNo = lawyer.lawyerCardNum
            binding.inputFive.setText(lawyer.lawyerCardNum)
        } else {
            binding.inputFive.setText("")
        }
        if (!TextUtils.isEmpty(lawyer.lawyerCardUrl)) {
            card!!.lawyerCardUrl = lawyer.lawyerCardUrl
            ImageLoader.loadCached(lawyer.lawyerCardUrl!!, binding.icon5)
        } else {
            binding.icon5.setImageResource(R.mipmap.dls_add_case)
        }
        if (!TextUtils.isEmpty(lawyer.domains)) {
            card!!.goodAtDomain = lawyer.domains
            binding.subtitleText.setText(lawyer.domains)
        } else {
            binding.subtitleText.setText("")
        }
        // The snapshot includes the copied values, so they do not count as unsaved changes on
        // back.
        savedCardJson = Gson().toJson(card)
    }

    /**
     * Fills the views from the parsed UploadCardImgVo and copies each non-empty value into card.
     * landline maps to encryptTel and goodDomains to goodAtDomain. Requires both uploadCardImg and
     * card to be non-null.
     */
    fun fillUploadedCardImg() {
        if (!TextUtils.isEmpty(uploadCardImg!!.nickName)) {
            card!!.nickName = uploadCardImg!!.nickName
            binding.inputFour.setText(uploadCardImg!!.nickName)
        } else {
            binding.inputFour.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.encryptMobile)) {
            card!!.encryptMobile = uploadCardImg!!.encryptMobile
            binding.inputSix.setText(uploadCardImg!!.encryptMobile)
        } else {
            binding.inputSix.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.landline)) {
            card!!.encryptTel = uploadCardImg!!.landline
            binding.inputThree.setText(uploadCardImg!!.landline)
        } else {
            binding.inputThree.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.workUnit)) {
            card!!.workUnit = uploadCardImg!!.workUnit
            binding.inputOne.setText(uploadCardImg!!.workUnit)
        } else {
            binding.inputOne.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.email)) {
            card!!.email = uploadCardImg!!.email
            binding.inputTwo.setText(uploadCardImg!!.email)
        } else {
            binding.inputTwo.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.goodDomains)) {
            card!!.goodAtDomain = uploadCardImg!!.goodDomains
            binding.subtitleText.setText(uploadCardImg!!.goodDomains)
        } else {
            binding.subtitleText.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.practiceDate)) {
            card!!.strPracticeDate = uploadCardImg!!.practiceDate
            binding.text9.setText(uploadCardImg!!.practiceDate)
        } else {
            binding.text9.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.personalDesc)) {
            card!!.personalDesc = uploadCardImg!!.personalDesc
            val unmaskedDesc = StringUtils.instance.stripMaskChars(uploadCardImg!!.personalDesc)
            binding.editView2.setText(unmaskedDesc)
        } else {
            binding.editView2.setText("")
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.practiceAreas)) {
            card!!.practiceAreas = uploadCardImg!!.practiceAreas
            binding.text5.setText(uploadCardImg!!.practiceAreas)
        } else {
            binding.text5.setText("")
        }
        // cardCovers is always replaced. It holds up to two entries, one for outImgUrl and one for
        // inImgUrl, and is empty when both are empty.
        val covers = ArrayList<CardCaseImgDto>()
        if (!TextUtils.isEmpty(uploadCardImg!!.outImgUrl)) {
            covers.add(CardCaseImgDto(1, 1, uploadCardImg!!.outImgUrl, null))
        }
        if (!TextUtils.isEmpty(uploadCardImg!!.inImgUrl)) {
            covers.add(CardCaseImgDto(2, 2, uploadCardImg!!.inImgUrl, null))
        }
        card!!.cardCovers = covers
        savedCardJson = Gson().toJson(card)
    }

    /**
     * Adds a blank row with its hint text; the caller refreshes the adapter and enforces the
     * limit.
     */
    fun addEmptyEducation() {
        val edu = CardCommonListVO()
        edu.hintText = "请输入您的院校"
        edu.name = ""
        educationItems.add(edu)
    }

    fun addEmptyHonor() {
        val honor = CardCommonListVO()
        honor.hintText = "请输入您取得的荣誉或成就"
        honor.name = ""
        honorItems.add(honor)
    }

    fun addEmptyPosition() {
        val pos = CardCommonListVO()
        pos.hintText = "请输入您的社会职务"
        pos.name = ""
        positionItems.add(pos)
    }

    /**
     * Adds a type-0 row with no id, name or URL. onCaseItemAction then starts an upload for it.
     */
    fun addEmptyCase() {
        val caseItem = CardCaseItemVO()
        caseItem.type = 0
        caseItems.add(caseItem)
    }

    /**
     * Builds the practice-date picker, starting at card.strPracticeDate when it splits on "-" into
     * at least three parts, and at a fixed default date otherwise.
     */
    fun initDatePicker() {
        val selectedDate = Calendar.getInstance()
        if (card != null) {
            // Each part must be numeric, since toInt throws NumberFormatException on anything
            // else.
            if (!TextUtils.isEmpty(card!!.strPracticeDate) && card!!.strPracticeDate!!.contains("-")) {
                val dateParts = card!!.strPracticeDate!!.split("-")
                if (dateParts.size > 2) {
                    selectedDate.set(Calendar.YEAR, dateParts[0].toInt())
                    // Calendar.MONTH counts from zero, so a stored month of 3 becomes 2.
                    selectedDate.set(Calendar.MONTH, dateParts[1].toInt() - 1)
                    selectedDate.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())
                } else {
                    selectedDate.set(Calendar.YEAR, 2015)
                    selectedDate.set(Calendar.MONTH, 6)
                    selectedDate.set(Calendar.DAY_OF_MONTH, 1)
                }
            } else {
                selectedDate.set(Calendar.YEAR, 2015)
                selectedDate.set(Calendar.MONTH, 6)
                selectedDate.set(Calendar.DAY_OF_MONTH, 1)
            }
        } else {
            selectedDate.set(Calendar.YEAR, 2015)
            selectedDate.set(Calendar.MONTH, 6)
            selectedDate.set(Calendar.DAY_OF_MONTH, 1)
        }

        // The callback runs when returnData is called and writes the date formatted by DateUtil2
        // into text9. A null format result leaves text9 unchanged.
        val pickerBuilder = TimePickerBuilder(this) { date: Date?, view: View? ->
            val dateString = DateUtil2.formatWith(date!!, DateUtil2.getDateFormat())
            if (dateString != null) {
                binding.text9.setText(dateString)
            }
        }
        // Dates are limited to between DateUtil2.getEpochCalendar() and today. setType shows only
        // the year, month and day wheels.
        datePicker = pickerBuilder.setRangDate(DateUtil2.getEpochCalendar(), DateUtil2.todayCalendar())
            .setDate(selectedDate)
            .setLayoutRes(R.layout.dls_pickerview_custom_lunar) { clonedView: View? ->
                val confirmBtn = clonedView!!.findViewById<View>(R.id.tv_confirm) as AppCompatTextView
                // The custom layout replaces the picker's own buttons, so confirm must call
                // returnData itself before dismissing.
                val cancelBtn = clonedView.findViewById<View>(R.id.tv_cancel) as AppCompatTextView
                confirmBtn.setOnClickListener { v ->
                    datePicker?.returnData()
                    datePicker?.dismiss()
                }
                cancelBtn.setOnClickListener { v -> datePicker?.dismiss() }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(40, 0, -40, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(0x0D000000)
            .build()
    }

    /**
     * Asks the server for generated card text from the current form. saveMode 1 needs only the
     * name and sends type 1; any other saveMode needs name and firm and sends type 2. The reply
     * arrives in profileResult.
     */
    fun submitCard() {
        val lawyerName = binding.inputFour.text.toString().trim()
        val lawFirmName = binding.inputOne.text.toString().trim()
        val goodAtDomain = binding.subtitleText.text.toString().trim()
        val practiceAreas = binding.text5.text.toString().trim()
        val workUnitDesc = binding.editView.text.toString().trim()

        // Only non-empty names are sent, so blank rows in the lists are dropped.
        positionNames.clear()
        honorNames.clear()
        educationNames.clear()
        if (positionItems.isNotEmpty()) {
            for (item in positionItems) {
                if (!TextUtils.isEmpty(item.name)) {
                    positionNames.add(item.name)
                }
            }
        }
        if (honorItems.isNotEmpty()) {
            for (item in honorItems) {
                if (!TextUtils.isEmpty(item.name)) {
                    honorNames.add(item.name)
                }
            }
        }
        if (educationItems.isNotEmpty()) {
            for (item in educationItems) {
                if (!TextUtils.isEmpty(item.name)) {
                    educationNames.add(item.name)
                }
            }
        }

        if (saveMode == 1) {
            if (!TextUtils.isEmpty(lawyerName)) {
                showLoadingDialog()
                cardViewModel.polishCardProfile(1, lawyerName, lawFirmName, practiceAreas, goodAtDomain, workUnitDesc, educationNames, honorNames, positionNames)
            } else {
                ToastUtil.show(this, "姓名不能为空")
            }
        } else if (!TextUtils.isEmpty(lawyerName) && !TextUtils.isEmpty(lawFirmName)) {
            showLoadingDialog()
            cardViewModel.polishCardProfile(2, lawyerName, lawFirmName, practiceAreas, goodAtDomain, workUnitDesc, educationNames, honorNames, positionNames)
        } else {
            ToastUtil.show(this, "姓名和律所的名称不能为空")
        }
    }

    /**
     * Scrolls scrollArea so the top of divider is at the top of the view.
     */
    private fun scrollToUploadSection() {
        val dividerTop = binding.divider.top
        binding.scrollArea.scrollTo(0, dividerTop)
    }

    /**
     * Copies the trimmed view values into card. It requires card to be non-null and is called only
     * after validateForm passes.
     */
    fun collectFormData() {
        var inputValue = binding.inputFour.text.toString().trim()
        card!!.nickName = inputValue
        inputValue = binding.inputSix.text.toString().trim()
        card!!.encryptMobile = inputValue
        inputValue = binding.inputTwo.text.toString().trim()
        card!!.email = inputValue
        inputValue = binding.titleText.text.toString().trim()
        card!!.address = inputValue
        inputValue = binding.inputOne.text.toString().trim()
        card!!.workUnit = inputValue
        inputValue = binding.inputThree.text.toString().trim()
        // The empty-check branches store "" where the trimmed text is empty.
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.encryptTel = inputValue
        } else {
            card!!.encryptTel = ""
        }
        inputValue = binding.editView.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.workUnitDesc = inputValue
        } else {
            card!!.workUnitDesc = ""
        }
        inputValue = binding.inputFive.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.lawyerCardNo = inputValue
        } else {
            card!!.lawyerCardNo = ""
        }
        inputValue = binding.text5.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.practiceAreas = inputValue
        } else {
            card!!.practiceAreas = ""
        }
        inputValue = binding.subtitleText.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.goodAtDomain = inputValue
        } else {
            card!!.goodAtDomain = ""
        }
        inputValue = binding.text9.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.strPracticeDate = inputValue
        } else {
            card!!.strPracticeDate = ""
        }
        inputValue = binding.editView2.text.toString().trim()
        if (!TextUtils.isEmpty(inputValue)) {
            card!!.personalDesc = inputValue
        } else {
            card!!.personalDesc = ""
        }
        // Each list is written only when its adapter has rows. With no rows, card keeps its
        // previous list, and blank names are left out.
        val educations = (educationAdapter.getItems() as List<CardCommonListVO>?)
        if (educations != null && educations.size > 0) {
            val eduNames = ArrayList<String>()
            for (item in educations) {
                val name = item.name
                if (!TextUtils.isEmpty(name)) {
                    eduNames.add(name!!)
                }
            }
            card!!.educations = eduNames
        }
        val honors = (honorAdapter.getItems() as List<CardCommonListVO>?)
        if (honors != null && honors.size > 0) {
            val honorNames = ArrayList<String>()
            for (item in honors) {
                val name = item.name
                if (!TextUtils.isEmpty(name)) {
                    honorNames.add(name!!)
                }
            }
            card!!.honors = honorNames
        }
        val positions = (dutyAdapter.getItems() as List<CardCommonListVO>?)
        if (positions != null && positions.size > 0) {
            val posNames = ArrayList<String>()
            for (item in positions) {
                val name = item.name
                if (!TextUtils.isEmpty(name)) {
                    posNames.add(name!!)
                }
            }
            card!!.positions = posNames
        }
        // caseList is rebuilt from every case row, including empty type-0 rows. With no rows, the
        // previous list stays.
        if (caseItems.size > 0) {
            val caseFiles = ArrayList<CardCaseFileDto>()
            for (item in caseItems) {
                caseFiles.add(CardCaseFileDto(item.name, item.url, item.id, item.type))
            }
            card!!.caseList = caseFiles
        }
    }

    /**
     * Checks, in order, name, phone, email, city and firm name, and stops at the first empty field
     * with a toast.
     */
    fun validateForm(): Boolean {
        val lawyerName = binding.inputFour.text.toString().trim()
        if (TextUtils.isEmpty(lawyerName)) {
            ToastUtil.show(this, "请输入您的姓名")
            return false
        } else {
            val phoneNumber = binding.inputSix.text.toString().trim()
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.show(this, "请输入您的手机号")
                return false
            } else if (!phoneNumber.startsWith("1")) {
                ToastUtil.show(this, "您输入的手机号不正确")
                return false
            } else {
                val email = binding.inputTwo.text.toString().trim()
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(this, "请输入您的邮箱")
                    return false
                } else {
                    val address = binding.titleText.text.toString().trim()
                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.show(this, "请选择您所在的城市")
                        return false
                    } else {
                        val workUnit = binding.inputOne.text.toString().trim()
                        if (TextUtils.isEmpty(workUnit)) {
                            ToastUtil.show(this, "请输入您所在的律所名称")
                            return false
                        } else {
                            return true
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard before a dialog or picker opens over the form.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Treats the keyboard as open when more than a third of the root height is hidden. For
     * example, with a root of 2400 and a visible bottom of 1400, 1000 > 800, so row3Layout is
     * hidden.
     */
    private fun onKeyboardVisibilityChanged() {
        val displayRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(displayRect)
        val screenHeight = window.decorView.rootView.height
        if (screenHeight - displayRect.bottom > screenHeight / 3) {
            binding.row3Layout.setVisibility(View.GONE)
        } else {
            binding.row3Layout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Posting waits for a layout pass, so divider.top is measured before it is used.
     */
    fun scrollToCaseSection() {
        binding.scrollArea.post { scrollToUploadSection() }
    }

    /**
     * The listener runs on every global layout pass and keeps row3Layout's visibility in step with
     * the keyboard.
     */
    fun bindKeyboardListener() {
        binding.row3Layout.viewTreeObserver.addOnGlobalLayoutListener { onKeyboardVisibilityChanged() }
    }

    /**
     * Sends name, firm, personal description, domains, areas and honors for a generated personal
     * description. Name and firm are required. The reply replaces editView2 through updateResult.
     */
    fun saveLawyerProfile() {
        val lawyerName = binding.inputFour.text.toString().trim()
        val lawFirmName = binding.inputOne.text.toString().trim()
        val personalDesc = binding.editView2.text.toString().trim()
        val goodAtDomain = binding.subtitleText.text.toString().trim()
        val practiceAreas = binding.text5.text.toString().trim()

        honorNames.clear()
        if (honorItems.isNotEmpty()) {
            for (item in honorItems) {
                if (!TextUtils.isEmpty(item.name)) {
                    honorNames.add(item.name)
                }
            }
        }
        if (!TextUtils.isEmpty(lawyerName) && !TextUtils.isEmpty(lawFirmName)) {
            showLoadingDialog()
            cardViewModel.polishPersonalProfile(personalDesc, lawyerName, lawFirmName, practiceAreas, goodAtDomain, honorNames)
        } else {
            ToastUtil.show(this, "姓名和律所的名称不能为空")
        }
    }

    /**
     * Requests a generated firm description from the firm name and current text. The reply
     * replaces editView through firmResult.
     */
    fun saveLawFirm() {
        val workUnitDesc = binding.editView.text.toString().trim()
        val lawFirmName = binding.inputOne.text.toString().trim()
        if (!TextUtils.isEmpty(lawFirmName)) {
            showLoadingDialog()
            cardViewModel.polishLawFirm(lawFirmName, workUnitDesc)
        } else {
            ToastUtil.show(this, "律所的名称不能为空")
        }
    }

    /**
     * The removal helpers take an adapter position, which must be in range of the list, and update
     * the matching counter.
     */
    private fun removeEducation(position: Int) {
        educationItems.removeAt(position)
        educationCount = educationItems.size
        educationAdapter.notifyDataSetChanged()
    }

    private fun removeHonor(position: Int) {
        honorItems.removeAt(position)
        honorCount = honorItems.size
        honorAdapter.notifyDataSetChanged()
    }

    private fun removePosition(position: Int) {
        positionItems.removeAt(position)
        dutyCount = positionItems.size
        dutyAdapter.notifyDataSetChanged()
    }

    /**
     * Registers EventBus and the observers that turn each view-model reply into view updates.
     * Every path that shows the loading dialog has an observer here that dismisses it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        // Keeps the city data that onAddressClick passes to the address dialog. Errors and
        // failures are ignored.
        cardViewModel.loadResult.observe(this, object : IStateObserver<CardAddressInfoVO>(null) {
            @RequiresApi(23)
            override fun onDataChange(data: CardAddressInfoVO?) {
                if (data != null) {
                    addressInfo = data
                }
            }

            override fun onError(error: Throwable?) {
            }

            override fun onFailed(result: BaseDto<CardAddressInfoVO>?) {
            }
        })

        cardViewModel.keywordResult.observe(this, object : IStateObserver<List<CardAddressCommonVO>>(null) {
            override fun onDataChange(data: List<CardAddressCommonVO>?) {
            }
        })

        // Reply to queryCardInfoV2 in initData. Null lists are replaced with empty ones, and the
        // result becomes card before the views are filled.
        cardViewModel.searchResults.observe(this, object : IStateObserver<UserCardDto>(null) {
            override fun onError(error: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<UserCardDto>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            @RequiresApi(23)
            override fun onDataChange(data: UserCardDto?) {
                dismissLoadingDialog()
                if (data != null) {
                    val emptyList = ArrayList<String>()
                    if (data.educations == null) {
                        data.educations = emptyList
                    }
                    if (data.honors == null) {
                        data.honors = emptyList
                    }
                    if (data.positions == null) {
                        data.positions = emptyList
                    }
                    card = data
                    fillCardInfo(data)
                }
            }
        })

        // Reply to loadLawyerInfo for a new card. It fills the views through fillLawyerInfo.
        cardViewModel.optionsResult.observe(this, object : IStateObserver<LawyerInfoVo.BodyBean>(null) {
            override fun onError(error: Throwable?) {
                dismissLoadingDialog()
            }

            override fun onFailed(result: BaseDto<LawyerInfoVo.BodyBean>?) {
                dismissLoadingDialog()
            }

            override fun onDataChange(data: LawyerInfoVo.BodyBean?) {
                dismissLoadingDialog()
                if (data != null) {
                    fillLawyerInfo(data)
                }
            }
        })

        // Reply to onVerifyClick. An empty or missing causeInfos list changes nothing, and
        // row5Layout shows only when data arrives.
        cardViewModel.lawyerResult.observe(this, object : IStateObserver<CardCaseInfoDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<CardCaseInfoDto>?) {
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            override fun onDataChange(data: CardCaseInfoDto?) {
                if (data?.causeInfos != null && data.causeInfos!!.isNotEmpty()) {
                    binding.row5Layout.setVisibility(View.VISIBLE)
                    val caseTypeRingList = ArrayList<CaseTypeRingDto>()
                    for (info in data.causeInfos!!) {
                        // Each cause becomes a ring entry with its count and name, and an empty
                        // middle value.
                        caseTypeRingList.add(CaseTypeRingDto(info.count, "", info.causeName))
                    }
                    binding.ringJudgeView.updateContent("总办案件数", caseTypeRingList)

                    if (caseTypeAdapter == null) {
                        caseTypeAdapter = CaseTypeRingAdapter(caseTypeRingList)
                        binding.resultList.setAdapter(caseTypeAdapter)
                    } else {
                        val adapter = caseTypeAdapter
                        adapter!!.data.clear()
                        adapter.addData(caseTypeRingList)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // Reply to saveCardWithCases from onBackClick. The three events tell other screens to
        // refresh, and this activity then finishes.
        cardViewModel.cardSaveResult.observe(this, object : IStateObserver<CardIdDto>(null) {
            override fun onError(error: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<CardIdDto>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            override fun onDataChange(data: CardIdDto?) {
                dismissLoadingDialog()
                EventBus.getDefault().post(UpdateCardListVO())
                EventBus.getDefault().post(VipCommonUpdateVO())
                EventBus.getDefault().post(SaveCardInfoEvent(""))
                ToastUtil.show(this@CardStepTwoActivity, "保存成功")
                finish()
            }
        })

        // Reply to submitCard. The first reply opens a dialog; later replies, while textDialog is
        // set, only change its content.
        cardViewModel.profileResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<String>?) {
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            override fun onDataChange(content: String?) {
                if (content != null) {
                    if (textDialog == null) {
                        textDialog = CommonCardTextDialog(this@CardStepTwoActivity, content) { type, text ->
                            if (type == 0) {
                                // Action 0 copies the dialog text to the clipboard when it is not
                                // empty.
                                if (!TextUtils.isEmpty(text)) {
                                    val clipboardManager = getSystemService("clipboard") as ClipboardManager
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText("DATA", text))
                                    ToastUtil.show(this@CardStepTwoActivity, "复制成功")
                                }
                            } else {
                                // Any other action calls submitCard again with the same saveMode.
                                // Its reply updates the open dialog through setContent.
                                submitCard()
                            }
                        }
                        textDialog!!.show()
                    } else {
                        textDialog!!.setContent(content)
                    }
                }
            }
        })

        cardViewModel.firmResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<String>?) {
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            // The generated firm text replaces editView, which also updates the length counter in
            // text4.
            override fun onDataChange(text: String?) {
                if (text != null) {
                    val unmaskedText = StringUtils.instance.stripMaskChars(text)
                    binding.editView.setText(unmaskedText)
                }
            }
        })

        cardViewModel.updateResult.observe(this, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<String>?) {
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            // The generated personal text replaces editView2, which also updates text8.
            override fun onDataChange(content: String?) {
                if (content != null) {
                    val unmaskedContent = StringUtils.instance.stripMaskChars(content)
                    binding.editView2.setText(unmaskedContent)
                }
            }
        })

        // Reply to fetchTempUploadUrl from the file picker. Errors and failures clear
        // caseUploading so another row can be added.
        fileViewModel.uploadUrlState.observe(this, object : IStateObserver<String>(null) {
            override fun onError(error: Throwable?) {
                dismissLoadingDialog()
                caseUploading = false
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<String>?) {
                dismissLoadingDialog()
                caseUploading = false
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            override fun onDataChange(data: String?) {
                // An empty reply skips the PUT upload and registers the file under its MD5 and
                // name straight away.
                if (TextUtils.isEmpty(data)) {
                    fileViewModel.saveTempFile(uploadUrl!!, uploadFileName!!)
                } else {
                    // A non-empty reply is the upload target URL for uploadToOss.
                    uploadToOss(data!!, uploadFilePath!!)
                }
            }
        })

        // onDissmiss clears the loading dialog and caseUploading for every outcome of
        // saveTempFile.
        fileViewModel.savedFileState.observe(this, object : IStateObserver<UploadFileDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
                caseUploading = false
            }

            override fun onError(error: Throwable?) {
                ToastUtil.show(this@CardStepTwoActivity, error?.message)
            }

            override fun onFailed(result: BaseDto<UploadFileDto>?) {
                ToastUtil.show(this@CardStepTwoActivity, result?.msg)
            }

            override fun onDataChange(data: UploadFileDto?) {
                if (data != null) {
                    // The row chosen in onCaseItemAction takes the saved file's id, name and URL
                    // and becomes type 2. card.caseList is then rebuilt from all rows.
                    caseItems[caseIndex].id = data.fileId
                    caseItems[caseIndex].name = data.name
                    caseItems[caseIndex].url = data.url
                    caseItems[caseIndex].type = 2

                    val caseFiles = ArrayList<CardCaseFileDto>()
                    for (item in caseItems) {
                        caseFiles.add(CardCaseFileDto(item.name, item.url, item.id, item.type))
                    }
                    card!!.caseList = caseFiles
                    caseAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.show(this@CardStepTwoActivity, "上传失败，请稍后再试")
                }
            }
        })
    }

    /**
     * Unregisters before super.onDestroy, matching the registration in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Finishes on any SaveCardInfoEvent, including the ones posted by this activity.
     */
    @Subscribe
    fun saveCardInfo(event: SaveCardInfoEvent) {
        finish()
    }

    /**
     * Relies on mode, paramId, paramInfo, scrollToCase and caseAdapter set by initListener, so it
     * must run after it. The date picker is built before any card is loaded, so it starts from the
     * default date unless card already holds a date.
     */
    override fun initData() {
        initDatePicker()
        cardViewModel.loadCityList()
        if (scrollToCase) {
            addEmptyCase()
            caseUploading = true
            caseAdapter.notifyDataSetChanged()
            scrollToCaseSection()
        }

        // In mode 1, JSON passed at launch is used directly; without it, the card is queried from
        // the server.
        if (mode == 1 && !TextUtils.isEmpty(paramId)) {
            if (!TextUtils.isEmpty(paramInfo)) {
                card = Gson().fromJson(paramInfo, UserCardDto::class.java)
                applyCardData(card!!)
            } else {
                showLoadingDialog()
                cardViewModel.queryCardInfoV2(paramId!!, 2)
            }
        } else if (!TextUtils.isEmpty(paramId) && !TextUtils.isEmpty(paramInfo)) {
            card = Gson().fromJson(paramInfo, UserCardDto::class.java)
            applyCardData(card!!)
        } else if (mode == 2) {
            uploadCardImg = Gson().fromJson(paramInfo, UploadCardImgVo::class.java)
            fillUploadedCardImg()
        } else {
            // Otherwise the form is prefilled from the lawyer lookup through optionsResult.
            cardViewModel.loadLawyerInfo()
        }
    }

    /**
     * Reads the launch extras, sets the title, creates an empty card when not editing, wires every
     * click handler and builds the four list adapters.
     */
    override fun initListener() {
        bindKeyboardListener()

        paramId = intent.getStringExtra("PARAM_ID")
        paramInfo = intent.getStringExtra("PARAM_INFO")
        mode = intent.getIntExtra("PARAM_TYPE", 0)
        scrollToCase = intent.getBooleanExtra("PARAM_SCROLL", false)

        // Only mode 1 leaves card null here, because it will be replaced by launch JSON or the
        // server card.
        if (mode == 1) {
            binding.text3.setText("编辑名片")
        } else {
            binding.text3.setText("新建名片")
            card = UserCardDto()
        }

        binding.headerLayout.setOnClickListener { v -> onBackClick(v) }
        binding.row3Text.setOnClickListener { v -> onConfirmSaveClick(v) }
        binding.titleContainer.setOnClickListener { v -> onAddressClick(v) }
        binding.layout3Group.setOnClickListener { v -> onSaveAsDraftClick(v) }
        binding.icon1.setOnClickListener { v -> onSaveLawFirmClick(v) }
        binding.icon2.setOnClickListener { v -> onLawFirmConfirmClick(v) }
        binding.icon5.setOnClickListener { v -> onAvatarClick(v) }
        binding.layout4Group.setOnClickListener { v -> onPositionClick(v) }
        binding.contentContainer.setOnClickListener { v -> onGoodAtDomainClick(v) }
        binding.layout6Group.setOnClickListener { v -> onDateClick(v) }
        binding.row1Layout.setOnClickListener { v -> onToggleExpandClick(v) }
        binding.icon3.setOnClickListener { v -> onAddEducationClick(v) }
        binding.icon4.setOnClickListener { v -> onAddHonorClick(v) }
        binding.icon8.setOnClickListener { v -> onAddPositionClick(v) }
        binding.layout5Group.setOnClickListener { v -> onSaveAsFormalClick(v) }
        binding.icon6.setOnClickListener { v -> onSaveEditClick(v) }
        binding.icon7.setOnClickListener { v -> onSaveNewClick(v) }
        binding.row4Icon.setOnClickListener { v -> onAddCaseClick(v) }
        binding.row2Text.setOnClickListener { v -> onCloseClick(v) }
        binding.text6.setOnClickListener { v -> onNextClick(v) }
        binding.row4Layout.setOnClickListener { v -> onServerClick(v) }
        binding.searchTitle.setOnClickListener { v -> onVerifyClick(v) }

        binding.editView.addTextChangedListener(object : TextWatcher {
            // Shows the current character count of editView in text4; editView2 below does the
            // same in text8.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.text4.setText(s.length.toString() + "")
                } else {
                    binding.text4.setText("0")
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.editView2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.text8.setText(s.length.toString() + "")
                } else {
                    binding.text8.setText("0")
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        val educationLayoutManager = LinearLayoutManager(this)
        educationAdapter = CardCommonListAdapter(this, educationItems) { position: Int -> removeEducation(position) }
        binding.list2.setLayoutManager(educationLayoutManager)
        binding.list2.setAdapter(educationAdapter)

        val honorLayoutManager = LinearLayoutManager(this)
        honorAdapter = CardCommonListAdapter(this, honorItems) { position: Int -> removeHonor(position) }
        binding.list3.setLayoutManager(honorLayoutManager)
        binding.list3.setAdapter(honorAdapter)

        val positionLayoutManager = LinearLayoutManager(this)
        dutyAdapter = CardCommonListAdapter(this, positionItems) { position: Int -> removePosition(position) }
        binding.list4.setLayoutManager(positionLayoutManager)
        binding.list4.setAdapter(dutyAdapter)

        val caseLayoutManager = LinearLayoutManager(this)
        // The case adapter reports row actions as position and action type, handled by
        // onCaseItemAction.
        caseAdapter = CardCaseAdapter(this, true, caseItems) { position: Int, actionType: Int -> onCaseItemAction(this, position, actionType) }
        binding.searchList.setLayoutManager(caseLayoutManager)
        binding.searchList.setAdapter(caseAdapter)
    }

    private fun onSaveEditClick(v: View) { saveLawyerProfile() }
    private fun onSaveNewClick(v: View) { saveLawyerProfile() }

    /**
     * Only one empty row can wait for an upload at a time, since caseUploading blocks further
     * adds.
     */
    private fun onAddCaseClick(v: View) {
        if (!caseUploading) {
            addEmptyCase()
            caseUploading = true
            caseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Posts SaveCardInfoEvent without saving anything, then finishes.
     */
    private fun onConfirmSaveClick(v: View) {
        EventBus.getDefault().post(SaveCardInfoEvent(""))
        finish()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * After validation copies the form into card and goes to step three with card, the snapshot
     * and mode. An empty goodAtDomain first shows a notice.
     */
    private fun onNextClick(v: View) {
        if (validateForm()) {
            collectFormData()
            if (!TextUtils.isEmpty(card!!.goodAtDomain)) {
                CardStepThreeActivity.start(this, card, savedCardJson, mode)
            } else {
                tipDialog = CommonCardTipDialog(this, "专业领域填写提示", "您的专业领域还未填写，是否进行补充？后期可用于精准领域推荐客户资源。", "忽略", "去填写", true) { type ->
                    if (type == -1) {
                        // Only action -1 continues to step three; any other action keeps the user
                        // on this screen.
                        CardStepThreeActivity.start(this@CardStepTwoActivity, card, savedCardJson, mode)
                    }
                }
                tipDialog!!.show()
            }
        }
    }

    private fun onServerClick(v: View) {
        CardServerDialog(this).show()
    }

    /**
     * Requests case statistics for the given name and firm; the reply fills the ring chart in
     * lawyerResult.
     */
    private fun onVerifyClick(v: View) {
        val lawyerName = binding.inputFour.text.toString().trim()
        val lawFirmName = binding.inputOne.text.toString().trim()
        if (!TextUtils.isEmpty(lawyerName) && !TextUtils.isEmpty(lawFirmName)) {
            showLoadingDialog()
            cardViewModel.loadLawyerCaseInfo(lawyerName, lawFirmName)
        } else {
            ToastUtil.show(this, "姓名和律所全称不能为空")
        }
    }

    /**
     * Action -1 removes the row, 1 opens the case detail, and any other action starts a file pick
     * for that row.
     */
    private fun onCaseItemAction(activity: CardStepTwoActivity, position: Int, actionType: Int) {
        when (actionType) {
            -1 -> {
                // Removing a row also clears caseUploading, so a new row can be added.
                caseUploading = false
                if (caseItems.size > 0) {
                    caseItems.removeAt(position)
                }
                caseAdapter.notifyDataSetChanged()
            }
            1 -> {
                // Opens the case detail with the row's URL, name and id.
                LawReportDetailActivity.launchWithButton(activity, caseItems[position].url, caseItems[position].name, caseItems[position].id, false)
            }
            else -> {
                if (showUploadTip) {
                    tipDialog = CommonCardTipDialog(activity, "代表案例上传提示", "律师需确认上传案例的真实性，且不存在法定不允许公开情形，一经上传，平台将视为律师同意授权示例公司在对当事人信息进行脱敏处理示例系列产品用户公开案例信息，同时，示例公司有权不公开展示相关案例。") { type ->
                        if (type == 0) {
                            // Only confirming with action 0 turns the notice off and opens the
                            // picker; other actions leave both unchanged.
                            showUploadTip = false
                            caseIndex = position
                            requestFilePermission()
                        }
                    }
                    tipDialog!!.show()
                } else {
                    caseIndex = position
                    requestFilePermission()
                }
            }
        }
    }

    private fun onAddressClick(v: View) {
        CommonCardAddressDialog(this, cardViewModel, addressInfo) { id: Int, title: String?, province: String? ->
            if (!TextUtils.isEmpty(province)) {
                // Only the province text is kept; the id and title from the dialog are ignored.
                binding.titleText.setText(province)
            } else {
                binding.titleText.setText("")
            }
        }.show()
    }

    /**
     * Resets textDialog so the reply opens a new dialog, and requests type 2 text, which needs
     * name and firm.
     */
    private fun onSaveAsDraftClick(v: View) {
        saveMode = 0
        if (textDialog != null) {
            textDialog = null
        }
        submitCard()
    }

    private fun onSaveLawFirmClick(v: View) { saveLawFirm() }
    private fun onLawFirmConfirmClick(v: View) { saveLawFirm() }
    private fun onAvatarClick(v: View) { showPhotoChooseDialog() }

    /**
     * Opens ChooseDutyDialog with the trimmed text5 value and 0. The next handler does the same
     * with subtitleText and 1.
     */
    private fun onPositionClick(v: View) {
        hideKeyboard()
        val dialog = ChooseDutyDialog.newInstance(binding.text5.text.toString().trim(), 0)
        dialog.setOnConfirmListener(FirstFieldTextSetter(this))
        dialog.show(this.getSupportFragmentManager(), "")
    }

    private fun onGoodAtDomainClick(v: View) {
        hideKeyboard()
        val dialog = ChooseDutyDialog.newInstance(binding.subtitleText.text.toString().trim(), 1)
        dialog.setOnConfirmListener(SecondFieldTextSetter(this))
        dialog.show(this.getSupportFragmentManager(), "")
    }

    /**
     * Does nothing if initDatePicker has not run.
     */
    private fun onDateClick(v: View) {
        hideKeyboard()
        if (datePicker != null) {
            datePicker!!.show()
        }
    }

    /**
     * Flips between collapsed and expanded, swapping the label, the arrow and row2Layout's
     * visibility.
     */
    private fun onToggleExpandClick(v: View) {
        if (expanded) {
            binding.headerText.setText("点击展开")
            binding.headerIcon.setImageResource(R.mipmap.dls_arrow_down)
            binding.row2Layout.setVisibility(View.GONE)
        } else {
            binding.headerText.setText("点击收起")
            binding.headerIcon.setImageResource(R.mipmap.dls_arrow_up)
            binding.row2Layout.setVisibility(View.VISIBLE)
        }
        expanded = !expanded
    }

    /**
     * size + 1 must stay below 6, so at most 5 rows. With 5 rows the count is 6 and a toast is
     * shown instead.
     */
    private fun onAddEducationClick(v: View) {
        educationCount = educationItems.size + 1
        if (educationCount < 6) {
            addEmptyEducation()
            educationAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.show(this, "最多可添加5条")
        }
    }

    /**
     * At most 10 honor rows, since the count must stay below 11.
     */
    private fun onAddHonorClick(v: View) {
        honorCount = honorItems.size + 1
        if (honorCount < 11) {
            addEmptyHonor()
            honorAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.show(this, "最多可添加10条")
        }
    }

    /**
     * Same limit of 10 rows for positions.
     */
    private fun onAddPositionClick(v: View) {
        dutyCount = positionItems.size + 1
        if (dutyCount < 11) {
            addEmptyPosition()
            dutyAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.show(this, "最多可添加10条")
        }
    }

    /**
     * Resets textDialog and requests type 1 text, which needs only the name.
     */
    private fun onSaveAsFormalClick(v: View) {
        saveMode = 1
        if (textDialog != null) {
            textDialog = null
        }
        submitCard()
    }

    /**
     * Outside mode 1 it closes at once. In mode 1, an invalid form keeps the screen open with a
     * toast; a valid form is saved into card and compared with the snapshot.
     */
    private fun onBackClick(v: View) {
        if (mode == 1) {
            if (validateForm()) {
                collectFormData()
                // Any difference from the snapshot, even one made by collectFormData itself, opens
                // the save prompt.
                if (Gson().toJson(card) != savedCardJson) {
                    CommonCardTipDialog(this, "信息保存确认", "是否保存您当前已填写的信息？", "不保存", "保存", true) { type ->
                        if (type == 0) {
                            // Saving goes through saveCardWithCases; cardSaveResult finishes the
                            // activity on success.
                            showLoadingDialog()
                            cardViewModel.saveCardWithCases(card)
                        } else {
                            // Any action other than 0 closes without saving.
                            finish()
                        }
                    }.show()
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }
    }
}
