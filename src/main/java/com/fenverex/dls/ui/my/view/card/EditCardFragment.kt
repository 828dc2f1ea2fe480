/*
 * Edits one user card in one of three forms, chosen by an integer argument: 0, 1 and 2 save as
 * card types 1, 2 and 3. onViewReady registers for EventBus, wires the view-model observers, sets
 * section visibility and listeners, and loads the card through requestSave. The searchResults
 * observer keeps the loaded dto in userCard, keeps a normalized copy in originalUserCard and binds
 * both into the form. The avatar goes from camera or gallery, through the cropper, to
 * uploadCardPicture. Grid photos go into uploadQueue and are uploaded one at a time by the
 * businessCardMessage observer, then moved into photoList. submitCard writes the form back and
 * calls saveCard, and a successful save posts a CardSaveEvent.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PerfectMomentDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.event.CardSaveEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.login.view.addAfterTextChangedListener
import com.fenverex.dls.ui.my.userinfo.InfoBottomSheetFragment
import com.fenverex.dls.ui.my.userinfo.MyUCropActivity
import com.fenverex.dls.ui.my.view.album.AlbumActivity
import com.fenverex.dls.ui.my.view.album.PhotoBean
import com.yalantis.ucrop.UCrop
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import app.ui.binding.TimeRecordFormBinding
import app.evmenex.dialog.MessageDialog
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.PermissionCallback
import app.util2.DateUtil2
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * userCard is the working dto that the form reads from and writes into. originalUserCard is the
 * copy taken at load time, and hasChanged compares against it.
 */
class EditCardFragment : BaseBindingFragment<TimeRecordFormBinding>() {
    /**
     * Read from the arguments in onCreate. It chooses the visible sections, the fields that are
     * saved, the cardType written (value plus one) and the queryCardInfo argument. Any other value
     * saves nothing.
     */
    private var paramType = 0
    private var extraText: String? = null

    private var timePicker: TimePickerView? = null
    /**
     * Replaced by each searchResults result. submitCard or an avatar upload creates an empty one
     * if no card was loaded. hasChanged dereferences it with !!, so a card must be loaded or
     * created before hasChanged is called.
     */
    private var userCard: UserCardDto? = null
    /**
     * A copy of the loaded card, normalized by clearEmptyFields so that blank strings and empty
     * lists are null. hasChanged applies the same normalization to userCard before the equality
     * check.
     */
    private var originalUserCard: UserCardDto? = null
    /**
     * Index into uploadQueue of the photo being uploaded. The businessCardMessage observer
     * advances it and resets it to 0 when the queue is drained.
     */
    var currentPhotoIndex = 0
    /**
     * Output target handed to the camera for the avatar. onCameraResult reads it back, because the
     * captured image is written there rather than returned in the result intent.
     */
    private var cameraUri: Uri? = null
    /**
     * Output target for a grid-photo capture, read back by onCameraPhotoResult.
     */
    private var photoUri: Uri? = null
    var pictureAdapter: PhotoGridAdapter? = null
    private var perfectMomentAdapter: PerfectMomentAdapter? = null
    /**
     * Only setSelectedPosition writes it. It travels, together with savePosition, in the
     * CardSaveEvent posted after a successful save.
     */
    var selectedPosition = 0
        private set
    private val viewModel: CardViewModel by viewModels()
    /**
     * Backing list handed to PerfectMomentAdapter when the adapter is built in initRecyclerViews.
     */
    private val perfectMoments = mutableListOf<PerfectMomentDto>()
    /**
     * Photos already uploaded and shown in the grid. Their urlLink values become the pictures of a
     * new moment on save. The album picker is limited to 9 minus its size.
     */
    val photoList = mutableListOf<PhotoBean>()
    /**
     * Photos waiting to upload. They are uploaded in order and then appended to photoList all at
     * once.
     */
    val uploadQueue = mutableListOf<PhotoBean>()
    /**
     * The toPosition given to submitCard, echoed back in CardSaveEvent. The default of -1 makes
     * cardSaveEvent ignore the event.
     */
    var savePosition = -1

    // Launchers for results
    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onAlbumResult(result) }
    /**
     * All launchers are property initializers, so they are registered before the fragment is
     * created, as the Activity Result API requires. photoCaptureLauncher feeds the grid upload
     * queue, while cameraLauncher feeds the avatar crop.
     */
    private val photoCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraPhotoResult(result) }
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraResult(result) }
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onGalleryResult(result) }
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCropResult(result) }

    /**
     * Opens the picker seeded with the current text. A null result leaves the text as it is.
     * submitCard later maps the two known labels to gender codes.
     */
    private fun onGenderClick(view: View) {
        val fragment = GenderPickerFragment.newInstance(
            binding.startTimeRecord.getRightText().toString(), ""
        )
        fragment.setListener { content ->
            if (content != null) {
                binding.startTimeRecord.setRightText(content)
            }
        }

        fragment.show(childFragmentManager, "")
    }

    private fun onPracticeDateClick(view: View) {
        timePicker?.show()
    }

    /**
     * Same pattern for the practice area: the dialog is seeded with the current text, and a null
     * choice changes nothing.
     */
    private fun onPracticeAreaClick(view: View) {
        DialogBottomCardPositionFragment.newInstance(binding.startRecord.getRightText().toString(), "")
            .apply {
                setOnConfirmListener { content ->
                    if (content != null) {
                        binding.startRecord.setRightText(content)
                    }
                }
            }
            .show(childFragmentManager, "")
    }

    /**
     * iconImage.isSelected serves as the "may add more" flag kept by updateHonorsState. It is true
     * while there are fewer than five honor rows; when it is false, this shows a dialog instead of
     * adding a row.
     */
    private fun onAddHonorClick(view: View) {
        if (binding.iconImage.isSelected) {
            addHonorInput(null, true)
        } else {
            MessageDialog.Builder(requireContext())
                .setTitle("最多添加5项荣誉")
                .setCancelButton("知道了") { dialog, which ->
                    dialog?.dismiss()
                }.create().show()
        }
    }

    /**
     * An empty selection calls resetRightText instead of writing an empty string, so the row goes
     * back to its default state.
     */
    private fun onGoodAtClick(view: View) {
        DialogBottomGoodAtFragment.newInstance(binding.endTimeRecord.getRightText(), "")
            .apply {
                setOnSelectListener {
                    if (TextUtils.isEmpty(it)) {
                        binding.endTimeRecord.resetRightText()
                    } else {
                        binding.endTimeRecord.setRightText(it)
                    }
                }
            }
            .show(childFragmentManager, "")
    }

    /**
     * Avatar source chooser. The positive choice requests camera permission with type 0 (the
     * avatar path); the negative choice opens the gallery directly. Both paths end in startCrop.
     */
    private fun onPhotoSourceClick(view: View) {
        InfoBottomSheetFragment.newInstance("", "").apply {
            show(this@EditCardFragment.childFragmentManager, "")
            setPositiveListener {
                requestCameraPermission(0)
            }
            setNegativeListener {
                launchGalleryPicker()
            }
        }
    }

    /**
     * A cancelled pick, a missing intent or a null URI is ignored. Otherwise the picked image goes
     * straight to the cropper.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                Logger.log("Uri:" + uri)
                if (uri != null) {
                    // 成功获取图片URI
                    startCrop(uri)
                }
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        // The !! is paired with the null check in the same condition; the URI was stored by
        // launchCamera before the launch.
        if (result.resultCode == Activity.RESULT_OK && cameraUri != null) {
            startCrop(cameraUri!!)
        }
    }

    /**
     * The cropped file is turned into a path and uploaded as the avatar, and the
     * cardPictureMessage observer handles the reply. If the path resolves to null, nothing is
     * uploaded and no loading indicator is shown.
     */
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val resultUri = UCrop.getOutput(data)
                val path = MediaFileUtil.getPathFromUri(context, resultUri)
                path?.let {
                    showLoading()
                    viewModel.uploadCardPicture(it)
                    Logger.log("path:$path")
                }
            }
        }
    }

    /**
     * The album returns PhotoBeans under this key. They are appended to uploadQueue and the first
     * upload starts; the observer chains the rest. Example: three photos give uploads at index 0,
     * 1 and 2, after which all three are appended to photoList.
     */
    private fun onAlbumResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val photoList = data?.getParcelableArrayListExtra<PhotoBean>("KEYALLBUMPHOTOSRESULT")
            if (photoList != null) {
                currentPhotoIndex = 0
                uploadQueue.addAll(photoList)
                uploadPhoto(uploadQueue[0].path)
            }
        }
    }

    private fun onCameraPhotoResult(result: ActivityResult) {
        // A local copy lets the null check smart-cast, since the property is a mutable var.
        val photoUri = this.photoUri
        if (result.resultCode == Activity.RESULT_OK && photoUri != null) {
            val path = MediaFileUtil.getPathFromUri(context, photoUri)
            // A single capture is wrapped in a PhotoBean with its resolved path and queued like
            // album photos, so the same observer chain uploads it.
            val photoBean = PhotoBean(null, path, photoUri, null)
            uploadQueue.add(photoBean)
            currentPhotoIndex = 0
            uploadPhoto(uploadQueue[0].path)
        }
    }

    /**
     * Removing a row can change the delete-icon and add-button rules, so updateHonorsState runs
     * afterwards.
     */
    private fun onRemoveHonorClick(honorView: View) {
        binding.topPanel.removeView(honorView)
        updateHonorsState()
    }

    /**
     * type selects the action after permission is granted: 1 (the default) captures a grid photo
     * and 0 captures the avatar. Other values and denials do nothing.
     */
    private fun requestCameraPermission(type: Int = 1) {
        PermissionRequester.requestCameraPermission(
            context,
            "APP请求打开相机的权限，进行拍照操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    if (type == 1) {
                        launchPhotoCapture()
                    } else if (type == 0) {
                        launchCamera()
                    }
                }

                override fun onDenied() {}
            })
    }

    private fun requestAlbumPermission() {
        PermissionRequester.requestStoragePermission(
            context,
            "APP请求访问相册的权限，进行图片选择的操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    val intent = Intent(activity, AlbumActivity::class.java)
                    // The remaining grid slots: with 4 photos already shown, the album allows 9 -
                    // 4 = 5 more.
                    intent.putExtra("KEYALBUMPHOTONUMMAX", 9 - photoList.size)
                    albumLauncher.launch(intent)
                }

                override fun onDenied() {}
            })
    }

    /**
     * Creates an image file and passes its URI as EXTRA_OUTPUT. If no camera app resolves the
     * intent or the file cannot be created, nothing happens.
     */
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            val photoFile = FileUtils2.createImageFile()
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.cameraUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".dls.fileProvider",
                        photoFile
                    )
                } else {
                    this.cameraUri = Uri.fromFile(photoFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                cameraLauncher.launch(intent)
            }
        }
    }

    /**
     * Same steps as launchCamera, but the URI goes into photoUri and the result into
     * photoCaptureLauncher, so the image joins the grid upload queue instead of being cropped.
     */
    fun launchPhotoCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            val photoFile = FileUtils2.createImageFile()
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".dls.fileProvider",
                        photoFile
                    )
                } else {
                    photoUri = Uri.fromFile(photoFile)
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                photoCaptureLauncher.launch(intent)
            }
        }
    }

    /**
     * ACTION_PICK over the external image collection; onGalleryResult handles the reply.
     */
    fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        galleryLauncher.launch(intent)
    }

    /**
     * Copies the shared fields from the form into userCard, creating one if needed. It then adds
     * the fields for the current type and calls saveCard; the cardInfo observer receives the
     * outcome.
     */
    fun submitCard(toPosition: Int = -1) {
        if (userCard == null) {
            userCard = UserCardDto()
        }
        with(userCard!!) {
            // The binding names do not match the fields they fill, for example emailInput holds
            // nickName. bindUserCard uses the same pairing, so the two methods must be changed
            // together.
            nickName = binding.emailInput.text.toString().trim()
            // Gender is only written when the text equals one of the two labels; otherwise the
            // previous gender value is kept.
            if ("男" == binding.startTimeRecord.getRightText()) {
                gender = "1"
            } else if ("女" == binding.startTimeRecord.getRightText()) {
                gender = "2"
            }
            workUnit = binding.quantityInput.text.toString().trim()
            practiceAreas = binding.startRecord.getRightText()
            encryptMobile = binding.remarkInput.text.toString().trim()
            email = binding.phoneInput.text.toString().trim()
            address = binding.nameInput.text.toString().trim()
            savePosition = toPosition
            // Type 0 saves only the shared fields. Type 1 adds honors. Type 2 adds honors, moments
            // and the detail fields.
            when (paramType) {
                0 -> {
                    showLoading()
                    userCard!!.cardType = 1
                    viewModel.saveCard(userCard)
                }

                1 -> {
                    userCard!!.honors = collectHonors()
                    showLoading()
                    userCard!!.cardType = 2
                    viewModel.saveCard(userCard)
                }

                2 -> {
                    userCard!!.cardType = 3
                    userCard!!.honors = collectHonors()
                    val pics = mutableListOf<String>()
                    for (photoBean in photoList) {
                        pics.add(photoBean.urlLink)
                    }
                    val inputCode = binding.codeInput.text.toString().trim()
                    // Copies the adapter list into a new ArrayList, so inserting the new moment
                    // does not change the displayed list, and the cast below applies to this copy.
                    userCard!!.perfectMomentInfos = perfectMomentAdapter?.data?.let { ArrayList(it) }
                    // A new moment is built only when the code text is non-blank or at least one
                    // photo is uploaded. It is inserted at index 0, ahead of older ones. Example:
                    // empty text and two photos give a moment with two picture URLs.
                    if (!TextUtils.isEmpty(inputCode) || pics.size > 0) {
                        val perfectMomentDto =
                            PerfectMomentDto(binding.codeInput.text.toString(), pics)
                        if (userCard!!.perfectMomentInfos == null) {
                            userCard!!.perfectMomentInfos = mutableListOf()
                        }
                        (userCard!!.perfectMomentInfos!! as ArrayList<PerfectMomentDto>).add(0, perfectMomentDto)
                    }
                    val pd = binding.endRecord.getRightText()
                    userCard?.strPracticeDate = pd
                    userCard?.personalDesc = binding.unitInput.text.toString().trim()
                    userCard?.academy = binding.amountInput.text.toString().trim()
                    userCard?.goodAtDomain = binding.endTimeRecord.getRightText()
                    showLoading()
                    viewModel.saveCard(userCard)
                }
            }
        }
    }

    fun setSelectedPosition(positon: Int) {
        selectedPosition = positon
    }

    /**
     * Fills the form from the dto. Empty fields leave the current view text untouched. Honors are
     * shown for types 1 and 2, and the detail fields for type 2 only.
     */
    fun bindUserCard(data: UserCardDto) {
        if (!TextUtils.isEmpty(data.portrait)) {
            ImageLoader.loadRounded(data.portrait, binding.avatarImage)
        }
        if (!TextUtils.isEmpty(data.nickName)) {
            binding.emailInput.setText(data.nickName)
        }
        if ("1" == data.gender) {
            binding.startTimeRecord.setRightText("男")
        } else if ("2" == data.gender) {
            binding.startTimeRecord.setRightText("女")
        }
        if (!TextUtils.isEmpty(data.workUnit)) {
            binding.quantityInput.setText(data.workUnit)
        }
        if (!TextUtils.isEmpty(data.practiceAreas)) {
            binding.startRecord.setRightText(data.practiceAreas!!)
        }
        if (!TextUtils.isEmpty(data.encryptMobile)) {
            binding.remarkInput.setText(data.encryptMobile)
        }
        if (!TextUtils.isEmpty(data.email)) {
            binding.phoneInput.setText(data.email)
        }
        if (!TextUtils.isEmpty(data.address)) {
            binding.nameInput.setText(data.address)
        }

        if (paramType == 1 || paramType == 2) {
            showHonors(data.honors)
        }
        if (paramType == 2) {
            bindDetailFields(data)
        }
    }

    /**
     * 清空空文本字段
     */
    fun clearEmptyFields() {
        // Changes only originalUserCard, the copy taken in onDataChange. Empty strings and empty
        // lists become null, so that comparing it with the userCard normalized in hasChanged is
        // like with like.
        originalUserCard?.run {
            if (TextUtils.isEmpty(address)) address = null
            if (TextUtils.isEmpty(email)) email = null
            if (TextUtils.isEmpty(encryptMobile)) encryptMobile = null
            if (TextUtils.isEmpty(practiceAreas)) practiceAreas = null
            if (TextUtils.isEmpty(workUnit)) workUnit = null
            if (TextUtils.isEmpty (nickName)) nickName = null
            if (honors == null ) {
                honors = null
            } else {
                if (honors?.size == 0) {
                    honors = null
                }
            }
            if (perfectMomentInfos == null) {
                perfectMomentInfos = null
            } else {
                if (perfectMomentInfos?.size == 0) {
                    perfectMomentInfos = null
                }
            }
            if (TextUtils.isEmpty(strPracticeDate)) strPracticeDate = null
            if (TextUtils.isEmpty(personalDesc)) personalDesc = null
            if (TextUtils.isEmpty(academy)) academy = null
            if (TextUtils.isEmpty(goodAtDomain)) goodAtDomain = null
        }
    }

    /**
     * Date and good-at text are set whenever they are non-null. The amount and unit inputs are set
     * even when null. Moments replace the adapter's contents only when the list is non-null.
     */
    fun bindDetailFields(data: UserCardDto) {
        data.strPracticeDate?.let { binding.endRecord.setRightText(it) }
        data.goodAtDomain?.let { binding.endTimeRecord.setRightText(it) }
        binding.amountInput.setText(data.academy)
        binding.unitInput.setText(data.personalDesc)

        // Update perfect moments
        val moments = data.perfectMomentInfos
        moments?.let {
            perfectMomentAdapter?.data?.clear()
            perfectMomentAdapter?.data?.addAll(it)
            perfectMomentAdapter?.notifyDataSetChanged()
        }

        if (!TextUtils.isEmpty(data.strPracticeDate)) {
            binding.endRecord.setRightText(data.strPracticeDate!!)
        }
        if (!TextUtils.isEmpty(data.goodAtDomain)) {
            binding.endTimeRecord.setRightText(data.goodAtDomain!!)
        }

        // The label shows the moment count, for example 3 moments give "以往高光时刻（共 3 条）". It is
        // hidden when there are none.
        if (data.perfectMomentInfos == null || data.perfectMomentInfos!!.size == 0) {
            binding.labelThreeText.visibility = View.GONE
        } else {
            binding.labelThreeText.visibility = View.VISIBLE
            binding.labelThreeText.text =
                "以往高光时刻（共 ${data.perfectMomentInfos?.size}" + " 条）"
        }
    }

    /**
     * Crops to a square PNG of at most 1440x2960 and hands the result to onCropResult.
     */
    fun startCrop(sourceUri: Uri) {
        // 假设你有一个外部图片 Uri （可以是相机拍照或相册选取）

        // 创建裁剪的输出目标 Uri
        val destFileName = "${System.currentTimeMillis()}.png"
        // The output goes into the cache directory, under a name taken from the current
        // milliseconds, so repeated crops do not overwrite one another.
        val destinationUri = Uri.fromFile(File(context?.cacheDir, destFileName))

        // 创建并配置 UCrop 对象
        val uCrop = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)  // 设置裁剪比例
            .withMaxResultSize(1440, 2960)  // 最大结果尺寸

        //UCrop的参数设置
        val options = UCrop.Options()
        options.setAllowedGestures(
            3,  // 设置裁剪过程中允许的手势
            0,
            0
        )
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setShowCropGrid(false)
        options.setCropFrameStrokeWidth(3)
        options.setCircleDimmedLayer(true)
        options.setDimmedLayerColor(
            ContextCompat.getColor(
                requireContext(), R.color.transparent60
            )
        )
        options.setShowCropFrame(false)
        options.setCropFrameColor(Color.parseColor("#000000"))
        options.setFreeStyleCropEnabled(false)

        // 设置 UCrop 选项
        uCrop.withOptions(options)
        val intent = uCrop.getIntent(requireContext())
        // Replaces the intent's target with MyUCropActivity while keeping the extras that UCrop
        // put on it.
        intent.setClass(requireContext(), MyUCropActivity::class.java)
        cropLauncher.launch(intent)
    }


    /**
     * With one row, its delete icon is hidden so the last row cannot be removed. With more rows,
     * every icon is shown. With zero rows, neither branch runs.
     */
    fun updateHonorsState() {
        if (binding.topPanel.childCount == 1) {
            binding.topPanel.getChildAt(0).findViewById<AppCompatImageView>(R.id.honorDeleteImage).visibility = View.INVISIBLE
        } else if (binding.topPanel.childCount > 1) {
            for (it in binding.topPanel.children) {
                it.findViewById<AppCompatImageView>(R.id.honorDeleteImage).let {
                    if (it.visibility == View.INVISIBLE)
                        it.visibility = View.VISIBLE
                }
            }
        }
        // At five or more rows, the button switches to the gray close icon and isSelected becomes
        // false, which blocks onAddHonorClick. Example: adding a fifth row blocks further adds,
        // and removing one re-enables them.
        if (binding.topPanel.childCount >= 5) {
            binding.iconImage.isSelected = false
            binding.iconImage.setImageResource(R.drawable.board_item_gray_close_icon)
        } else {
            binding.iconImage.isSelected = true
            binding.iconImage.setImageResource(R.drawable.board_item_gray_add_icon)
        }
    }

    /**
     * The result arrives in the businessCardMessage observer, which stores the URL and uploads the
     * next queued photo.
     */
    fun uploadPhoto(path: String) {
        showLoading()
        viewModel.uploadCardPictureWithSuffix(path)
    }

    /**
     * Adds one honor row, prefilled when data is non-null. With smool set, it scrolls to the
     * bottom of the honor panel if the new row is not visible.
     */
    fun addHonorInput(data: String?, smool: Boolean = false) {
        val honorItem =
            LayoutInflater.from(context).inflate(R.layout.item_input_honor_input, null)
        val deleteImageView = honorItem.findViewById<AppCompatImageView>(R.id.honorDeleteImage)
        val honorEdit = honorItem.findViewById<AppCompatEditText>(R.id.honorEdit)
        honorEdit.hint = "请输入您取得的荣誉或成就"
        if (data != null) {
            honorEdit.setText(data)
        }
        // Each row gets its own generated id, so the repeated inflated layouts do not share one.
        honorItem.id = View.generateViewId()
        binding.topPanel.addView(honorItem)
        deleteImageView.setOnClickListener { v: View -> onRemoveHonorClick(honorItem) }
        updateHonorsState()
        if (smool) {
            val childRect = Rect()
            binding.contentScroll.getHitRect(childRect)
            // getLocalVisibleRect overwrites childRect and returns false when no part of the row
            // is visible within the scroll view.
            if (!honorItem.getLocalVisibleRect(childRect)) {
                binding.contentScroll.scrollTo(0, binding.topPanel.bottom)
                Logger.log("不可见")
            } else {
                Logger.log("可见")
            }
        }
    }

    /**
     * Registered in onViewReady and unregistered in onDestroyView, so events arrive only while the
     * view exists. A toPosition of -1 is ignored. Any other value reloads the card, including this
     * fragment's own event after a save started with a position.
     */
    @Subscribe
    fun cardSaveEvent(event: CardSaveEvent) {
        if (event.toPosition != -1) {
            requestSave()
        }
    }


    /**
     * Writes the form into userCard, mutating the working dto, and normalizes blanks to null. It
     * returns false only when no new moment text or photos are pending and userCard equals
     * originalUserCard. Pending moment input always returns true.
     */
    fun hasChanged(): Boolean {
        with(userCard!!) {
            nickName = binding.emailInput.text.toString().trim()
            if ("男" == binding.startTimeRecord.getRightText()) {
                gender = "1"
            } else if ("女" == binding.startTimeRecord.getRightText()) {
                gender = "2"
            }
            workUnit = binding.quantityInput.text.toString().trim()
            practiceAreas = binding.startRecord.getRightText()
            encryptMobile = binding.remarkInput.text.toString().trim()
            email = binding.phoneInput.text.toString().trim()
            address = binding.nameInput.text.toString().trim()
            if (TextUtils.isEmpty(address)) address = null
            if (TextUtils.isEmpty(email)) email = null
            if (TextUtils.isEmpty(encryptMobile)) encryptMobile = null
            if (TextUtils.isEmpty(practiceAreas)) practiceAreas = null
            if (TextUtils.isEmpty(workUnit)) workUnit = null
            if (TextUtils.isEmpty (nickName)) nickName = null
            // Type 0 has no honor rows in its form, so it keeps the loaded honors, turning an
            // empty list into null. The other types take the current rows.
            if (paramType == 0) {
                if (userCard?.honors == null) {
                    userCard?.honors = null
                } else {
                    if (userCard?.honors!!.size == 0) {
                        userCard?.honors = null
                    }
                }
            } else {
                val list = collectHonors()
                if (list != null && list.size > 0) {
                    userCard?.honors = collectHonors()
                } else {
                    userCard?.honors = null
                }

            }
            val pics = mutableListOf<String>()
            for (photoBean in photoList) {
                pics.add(photoBean.urlLink)
            }
            val inputCode = binding.codeInput.text.toString().trim()
            // Takes the adapter's live list, not a copy, and turns an empty list into null as
            // clearEmptyFields does.
            if (perfectMomentAdapter?.data != null) {
                val sizer = perfectMomentAdapter?.data?.size!!
                if (sizer > 0) {
                    userCard?.perfectMomentInfos = perfectMomentAdapter?.data
                } else {
                    userCard?.perfectMomentInfos = null
                }
            } else {
                userCard?.perfectMomentInfos = null
            }
            if (TextUtils.isEmpty(inputCode) && pics.size <= 0) {
                val pd = binding.endRecord.getRightText()
                if (TextUtils.isEmpty(pd)) {
                    if (TextUtils.isEmpty(userCard?.strPracticeDate)) {
                        userCard?.strPracticeDate = null
                    } else {
                        userCard?.strPracticeDate = pd
                    }
                } else {
                    userCard?.strPracticeDate = pd
                }
                val personalDesc = binding.unitInput.text.toString().trim()
                userCard?.personalDesc = if (!TextUtils.isEmpty(personalDesc)) personalDesc else null

                val academy = binding.amountInput.text.toString().trim()
                userCard?.academy = if (!TextUtils.isEmpty(academy)) academy else null
                val goodAt = binding.endTimeRecord.getRightText()
                userCard?.goodAtDomain = if (!TextUtils.isEmpty(goodAt)) goodAt else null
                Logger.log("paramType $paramType  userCardDto ${userCard} \n  originalUserCardDto ${originalUserCard}")
                if (userCard == originalUserCard) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Loads the card whose type matches paramType (1, 2 or 3); the searchResults observer handles
     * the reply. It runs at setup and on a CardSaveEvent with a position.
     */
    fun requestSave() {
        when (paramType) {
            0 -> {
                showLoading()
                viewModel.queryCardInfo(1)
            }

            1 -> {
                showLoading()
                viewModel.queryCardInfo(2)
            }

            2 -> {
                showLoading()
                viewModel.queryCardInfo(3)
            }
        }
    }

    /**
     * Collects the trimmed, non-blank row texts in row order. It returns null instead of an empty
     * list, which matches the normalized form used in the hasChanged comparison.
     */
    fun collectHonors(): List<String>? {
        val honors = mutableListOf<String>()
        for (childView in binding.topPanel.children) {
            val honorValue =
                childView.findViewById<AppCompatEditText>(R.id.honorEdit).text.toString()
                    .trim()
            if (!TextUtils.isEmpty(honorValue)) {
                honors.add(honorValue)
            }
        }
        return if (honors.size > 0) honors else null
    }

    /**
     * Builds the three-column photo grid and the moment list. The adapters must exist before
     * requestSave's result is bound, because bindDetailFields writes into the moment adapter.
     */
    fun initRecyclerViews() {
        val virtualGrid = GridLayoutManager(context, 3)
        binding.secondListView.layoutManager = virtualGrid
        pictureAdapter = PhotoGridAdapter(photoList)
        binding.secondListView.adapter = pictureAdapter
        pictureAdapter?.setOnDeleteListener { position ->
            photoList.removeAt(position)
            pictureAdapter?.notifyDataSetChanged()
        }
        // A position at or past the end of photoList is treated as the add tile. It opens the
        // source chooser, where the camera uses type 1 and the album asks for storage permission
        // first.
        pictureAdapter?.setOnItemClickListener { position ->
            // 处理图片点击事件
            if (position < photoList.size) {
                val paths = ArrayList<String>()
                for (i in photoList.indices) {
                    if (photoList[i].uri != null) {
                        paths.add(photoList[i].uri.toString())
                    }
                }
                Logger.log("position = $position")
            } else {
                // 添加图片
                InfoBottomSheetFragment.newInstance("", "").apply {
                    show(this@EditCardFragment.childFragmentManager, "")
                    setPositiveListener {
                        requestCameraPermission(1)
                    }
                    setNegativeListener {
                        requestAlbumPermission()
                    }
                }
            }
        }
        perfectMomentAdapter = PerfectMomentAdapter(perfectMoments)
        binding.listView.adapter = perfectMomentAdapter
        binding.listView.layoutManager = LinearLayoutManager(context)
        // Only these two child ids are routed to onPerfectMomentItemClick.
        perfectMomentAdapter?.addChildClickViewIds(R.id.itemDeleteImageView, R.id.ivPhoto)
        perfectMomentAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onPerfectMomentItemClick(adapter, view, position)
        }
    }

    /**
     * Delete removes the moment at that position from the adapter's data and refreshes the list. A
     * photo tap opens a preview of that moment's picture URLs, starting at index 0.
     */
    private fun onPerfectMomentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (view.id) {
            R.id.itemDeleteImageView -> {
                perfectMomentAdapter?.data?.removeAt(position)
                perfectMomentAdapter?.notifyDataSetChanged()
            }

            R.id.ivPhoto -> {
                val dto = perfectMomentAdapter?.data
                val idDtos = dto?.get(position)
                val vhotos = if (dto != null && idDtos != null) {
                    idDtos.pictureUrls
                } else null
                PicturePreviewActivity.start(requireActivity(), 0, vhotos as ArrayList<String>)
            }
        }
    }

    /**
     * The picker shows year, month and day only, as set by the boolean type flags. The custom
     * layout supplies its own buttons, which bindTimePickerButtons wires up.
     */
    private fun initTimePicker() {
        val calendar = Calendar.getInstance()
        calendar.set(2015, 6, 1)
        timePicker = TimePickerBuilder(context) { date, v ->
            onDateSelected(
                date,
                v
            )
        }
            .setDate(calendar)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                bindTimePickerButtons(
                    v
                )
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
     * Formats the chosen date with DateUtil2.dateFormat into endRecord. submitCard and hasChanged
     * read it back as strPracticeDate.
     */
    private fun onDateSelected(date: Date, v: View) {
        val time = DateUtil2.formatWith(date, DateUtil2.dateFormat)
        if (time != null) {
            binding.endRecord.setRightText(time)
        }
    }

    private fun bindTimePickerButtons(v: View) {
        val tvSubmit = v.findViewById<AppCompatTextView>(R.id.tv_finish)
        val ivCancel = v.findViewById<AppCompatTextView>(R.id.iv_cancel)
        tvSubmit.setOnClickListener { view: View? -> onTimePickerConfirm(view) }
        ivCancel.setOnClickListener { view: View? -> onTimePickerCancel(view) }
    }

    /**
     * returnData fires the builder's select callback, which is onDateSelected, before the dialog
     * closes. Cancel closes it without calling onDateSelected.
     */
    private fun onTimePickerConfirm(view: View?) {
        timePicker?.returnData()
        timePicker?.dismiss()
    }

    private fun onTimePickerCancel(view: View?) {
        timePicker?.dismiss()
    }

    /**
     * Without arguments, paramType stays 0 and the form shows only the shared fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramType = it.getInt(ARG_PARAM1)
            extraText = it.getString(ARG_PARAM2)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Registration and observers come before setupListeners, because setupListeners ends with
     * requestSave, whose reply needs the observers. The picker is built last; until then,
     * onPracticeDateClick does nothing because timePicker is null.
     */
    override fun onViewReady() {
        EventBus.getDefault().register(this)
        observeViewModel()
        updateVisibilityByType()
        setupListeners()
        initTimePicker()
    }

    /**
     * Type 0 hides the date and footer sections, type 1 shows the date section, and type 2 shows
     * both. Views a branch does not touch keep their layout defaults.
     */
    fun updateVisibilityByType() {
        when (paramType) {
            0 -> {
                if (binding.dateLayout.visibility == View.VISIBLE) binding.dateLayout.visibility =
                    View.GONE
                if (binding.footerLayout.visibility == View.VISIBLE) binding.footerLayout.visibility =
                    View.GONE
                binding.dividerEight.visibility = View.GONE
            }

            1 -> {
                binding.dateLayout.visibility = View.VISIBLE
                if (binding.footerLayout.visibility == View.VISIBLE) binding.footerLayout.visibility =
                    View.GONE
                binding.dividerEight.visibility = View.VISIBLE
                binding.dividerOne.visibility = View.VISIBLE
            }

            2 -> {
                binding.dateLayout.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.VISIBLE
                binding.dividerOne.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the honor rows, one per non-blank entry. A null or empty list still gets one empty
     * row to type into. A list holding only blank entries ends with zero rows.
     */
    fun showHonors(honors: List<String>?) {
        binding.topPanel.removeAllViews()
        if (honors == null || honors.size == 0) {
            addHonorInput(null)
        } else {
            for (data in honors) {
                if (!TextUtils.isEmpty(data)) {
                    addHonorInput(data)
                }
            }
        }
    }

    /**
     * Four streams: searchResults brings the loaded card, cardInfo the save result,
     * businessCardMessage each grid-photo upload and cardPictureMessage the avatar upload.
     */
    fun observeViewModel() {
        viewModel.searchResults.observe(viewLifecycleOwner, object : IStateObserver<UserCardDto>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<UserCardDto>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: UserCardDto?) {
                if (data != null) {
                    userCard = data
                    // The copy is taken before binding, and clearEmptyFields normalizes only the
                    // copy, so userCard keeps the values as loaded.
                    originalUserCard = data.copy()
                    clearEmptyFields()
                    bindUserCard(data)
                }
            }
        })
        viewModel.cardInfo.observe(viewLifecycleOwner, object : IStateObserver<String>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<String>?) {
                ToastUtil.show(context, data?.msg)
            }

            override fun onDataChange(data: String?) {
                ToastUtil.show(context, "保存成功")
                // Echoes savePosition and selectedPosition. cardSaveEvent reloads the card when
                // savePosition is not -1.
                EventBus.getDefault().post(CardSaveEvent(savePosition, selectedPosition))
            }
        })
        viewModel.businessCardMessage.observe(viewLifecycleOwner) { idDtoBaseDto ->
            if (idDtoBaseDto?.success == null) {
                dismissLoading()
                return@observe
            }
            if (idDtoBaseDto.success) {
                dismissLoading()
                // Stores the returned URL on the current item, then uploads the next one or, after
                // the last, moves the whole queue into photoList. Example: with two items, index 0
                // succeeds, 2 > 1 so index 1 uploads; it succeeds, 2 > 2 is false, so both move
                // and the index resets to 0.
                if (uploadQueue.size > currentPhotoIndex) {
                    uploadQueue[currentPhotoIndex].urlLink = idDtoBaseDto.body
                }
                if (uploadQueue.size > (currentPhotoIndex + 1)) {
                    currentPhotoIndex++
                    uploadPhoto(uploadQueue[currentPhotoIndex].path)
                } else {
                    photoList.addAll(uploadQueue)
                    pictureAdapter?.notifyDataSetChanged()
                    uploadQueue.clear()
                    currentPhotoIndex = 0
                }
            } else {
                dismissLoading()
                ToastUtil.show(context, "上传失败")
            }
        }
        viewModel.cardPictureMessage.observe(viewLifecycleOwner) { idDtoBaseDto ->
            if (idDtoBaseDto?.success == null) {
                dismissLoading()
                return@observe
            }
            if (idDtoBaseDto.success) {
                dismissLoading()
                // The avatar URL is kept as portrait, creating an empty card if none was loaded,
                // so a later submitCard sends it.
                if (userCard == null) {
                    userCard = UserCardDto()
                }
                userCard!!.portrait = idDtoBaseDto.body
                val url = idDtoBaseDto.body
                ImageLoader.loadRounded(url, binding.avatarImage)
            } else {
                dismissLoading()
                ToastUtil.show(context, "上传失败")
            }
        }
    }

    fun setupListeners() {
        // 设置各种监听器
        binding.startTimeRecord.setOnClickListener { onGenderClick(it) }
        binding.endRecord.setOnClickListener { onPracticeDateClick(it) }
        binding.startRecord.setOnClickListener { onPracticeAreaClick(it) }
        binding.iconImage.setOnClickListener { onAddHonorClick(it) }
        // The counters show the current length over 200 and over 50.
        binding.unitInput.addAfterTextChangedListener { s: String ->
            binding.valueThreeText.text =
                s.length.toString() + "/200"
        }
        binding.codeInput.addAfterTextChangedListener { s: String ->
            binding.labelOneText.text =
                s.length.toString() + "/50"
        }
        binding.endTimeRecord.setOnClickListener { onGoodAtClick(it) }
        binding.subtitleText.setOnClickListener { onPhotoSourceClick(it) }
        // The adapters are created before requestSave, because the loaded card's moments are
        // written into the moment adapter.
        initRecyclerViews()
        requestSave()
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Type and extra text go into the arguments Bundle, which onCreate reads. Fragment
         * arguments are kept when the system recreates the fragment.
         */
        fun newInstance(param1: Int, param2: String): EditCardFragment {
            val fragment = EditCardFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
