/*
 * Runs the last editing step of a card. Here the user picks a layout and background template,
 * replaces the card avatar, or generates a portrait from a photo and a description, and then saves
 * or previews the card. Photos come from the gallery, which goes through a crop screen, or from
 * the camera. pickSource decides whether a photo becomes the avatar, which is uploaded at once, or
 * the source photo for generation. Generation takes two calls: loadExtra reports a remaining count
 * in infoResult, and only a positive count triggers generateCardImage, whose result arrives in
 * uploadResult. Every choice is written into userCard, and leaving compares its Gson JSON with the
 * JSON from the intent to decide whether to offer saving.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ContentLayoutBinding
import app.util2.EventTracker
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import app.util3.StatusBarUtil
import app.viewmodel3.CardViewModel
import adapter.ImageCheckAdapter
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.CardIdDto
import com.fenverex.dls.dto.CommonImageCheckDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.dto.vo.CommonTabVO
import com.fenverex.dls.dto.vo.UpdateCardListVO
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.event.SaveCardInfoEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.my.userinfo.MyUCropActivity
import com.fenverex.dls.ui.my.view.card.adapter.CardTabListAdapter
import com.fenverex.dls.widget.CommonCardTipDialog
import com.fenverex.dls.widget.CommonImageDialog
import com.fenverex.dls.widget.CommonPhotoChooseDialog
import com.fenverex.dls.widget.OneButtonDialog
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import permission.PermissionCallback
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.text.trim

class CardStepThreeActivity : BaseActivity<ContentLayoutBinding>() {

    /**
     * Mode read from PARAM_TYPE. 1 edits an existing card and restores its template choices in
     * initData, 2 hides the bottom layout, and any other value is treated as a new card.
     */
    private var cardType = 0
    /**
     * 0 when the photo is for the card avatar (the sheet opened from avatarView), 1 when it is the
     * source photo for generation (the photo choose dialog). Both launcher callbacks branch on it.
     */
    private var pickSource = 0
    /**
     * Cleared once a generation photo is chosen, so tapping iconImage no longer reopens the
     * chooser; rightLayout sets it back to true.
     */
    private var canEditPhoto = true
    /**
     * True when generation is started from nameText, which swaps nameText for tagLayout once the
     * count check passes; false when started from valueText.
     */
    private var isGenerateFront = false
    /**
     * Local path of the photo chosen for generation. nameText and valueText refuse to start
     * without it, and saveDescription dereferences it.
     */
    private var selectedImagePath: String? = null
    /**
     * Target URI given to the camera as EXTRA_OUTPUT. The camera result carries no image, so
     * cameraLauncher reads the photo back through this field.
     */
    private var cameraImageUri: Uri? = null
    /**
     * URL of the last generated portrait; it reaches userCard only when detailText is tapped.
     */
    private var portraitPath: String? = null
    /**
     * Card JSON received as PARAM_CARD; isCardChanged compares against it.
     */
    private var originalCardJson: String? = null
    /**
     * Card being edited, read from PARAM_DATA in initListener. Template, avatar and portrait
     * choices mutate it in place, and it is passed whole to save or preview.
     */
    private var userCard: UserCardDto? = null

    private var backgroundAdapter: ImageCheckAdapter? = null
    private var layoutAdapter: ImageCheckAdapter? = null
    private var tabListAdapter: CardTabListAdapter? = null

    private var tabItems: MutableList<CommonTabVO> = ArrayList()
    private var backgroundItems: MutableList<CommonImageCheckDto> = ArrayList()
    private var layoutItems: MutableList<CommonImageCheckDto> = ArrayList()

    private var photoChooseDialog: CommonPhotoChooseDialog? = null
    private val viewModel: CardViewModel by viewModels()

    /**
     * The launchers are property initializers, so they are registered before the activity starts,
     * as the Activity Result API requires. Gallery picks go on to the crop screen instead of being
     * used directly.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data?.data != null) {
            startCrop(result.data?.data!!)
        }
    }

    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // UCrop.getOutput returns the destination URI that startCrop put into the intent, so
            // the result is the cached PNG file.
            val resultUri = UCrop.getOutput(result.data!!)
            val filePath = MediaFileUtil.getPathFromUri(this, resultUri)
            if (!TextUtils.isEmpty(filePath)) {
                // Avatar photos are shown at once and uploaded, and the uploaded URL arrives in
                // cardPictureMessage. Generation photos are only stored and shown, and they lock
                // iconImage.
                if (pickSource == 0) {
                    ImageLoader.loadCachedImage(filePath, binding.avatarView)
                    viewModel.uploadCardPicture(filePath!!)
                } else {
                    canEditPhoto = false
                    binding.contentLayout.visibility = View.VISIBLE
                    selectedImagePath = filePath
                    ImageLoader.loadCachedImage(filePath, binding.iconImage)
                }
            }
        }
    }

    /**
     * Camera shots skip cropping and are read from cameraImageUri, which requestCameraPermission
     * sets before launching.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && cameraImageUri != null) {
            val filePath = MediaFileUtil.getPathFromUri(this, cameraImageUri)
            if (pickSource == 0) {
                if (!TextUtils.isEmpty(filePath)) {
                    ImageLoader.loadCachedImage(filePath, binding.avatarView)
                    viewModel.uploadCardPicture(filePath!!)
                }
            } else {
                canEditPhoto = false
                selectedImagePath = filePath
                binding.contentLayout.visibility = View.VISIBLE
                ImageLoader.loadCachedImage(filePath, binding.iconImage)
            }
        }
    }

    override fun initView() {
        // Paired with unregister in onDestroy. While registered, saveCardInfo finishes this screen
        // on any SaveCardInfoEvent.
        EventBus.getDefault().register(this)

        // Remaining generation count; a positive count starts the generation
        viewModel.infoResult.observe(this) { dto ->
            if (dto.success) {
                if (dto.body != null) {
                    // The body is taken as a Number, so an Int, Long or Double count all work. For
                    // example, 3 starts generation and 0 shows the daily limit dialog. On the
                    // positive path the loading dialog stays up until uploadResult dismisses it.
                    if ((dto.body as Number).toInt() > 0) {
                        if (isGenerateFront) {
                            binding.nameText.visibility = View.GONE
                            binding.tagLayout.visibility = View.VISIBLE
                        }
                        saveDescription()
                    } else {
                        dismissLoadingDialog()
                        OneButtonDialog(this@CardStepThreeActivity, "今日生成次数已用完，可明日再尝试使用。") {}.show()
                    }
                } else {
                    dismissLoadingDialog()
                    ToastUtil.show(this@CardStepThreeActivity, "生成失败，请稍后再试")
                }
            } else {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepThreeActivity, "生成失败，请稍后再试")
            }
        }

        // Result of uploadCardPicture: the server URL replaces the card portrait. If the upload
        // fails or returns empty, the old portrait stays on the card even though avatarView
        // already shows the local file.
        viewModel.cardPictureMessage.observe(this) { dto ->
            if (dto.success && !TextUtils.isEmpty(dto.body)) {
                userCard!!.portrait = dto.body
            }
        }

        // Result of generateCardImage. A success with a null body but a message is treated as the
        // daily limit. A non-empty body is the portrait URL, previewed in avatarImage inside
        // filterLayout.
        viewModel.uploadResult.observe(this) { dto ->
            dismissLoadingDialog()
            if (dto.success) {
                if (dto.body == null && !TextUtils.isEmpty(dto.msg)) {
                    OneButtonDialog(this@CardStepThreeActivity, "今日生成次数已用完，可明日再尝试使用。") {}.show()
                } else if (!TextUtils.isEmpty(dto.body)) {
                    portraitPath = dto.body
                    binding.filterLayout.visibility = View.VISIBLE
                    ImageLoader.loadCached(dto.body, binding.avatarImage)
                } else {
                    ToastUtil.show(this@CardStepThreeActivity, "生成失败，请稍后再试")
                }
            } else {
                ToastUtil.show(this@CardStepThreeActivity, "生成失败，请稍后再试")
            }
        }

        // On success it posts a list update, a Vip update and a SaveCardInfoEvent carrying the new
        // card id. That last event also reaches saveCardInfo here, before the explicit finish.
        viewModel.cardSaveResult.observe(this, object : IStateObserver<CardIdDto>(null) {
            override fun onError(e: Throwable?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepThreeActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<CardIdDto>?) {
                dismissLoadingDialog()
                ToastUtil.show(this@CardStepThreeActivity, data?.msg)
            }

            override fun onDataChange(data: CardIdDto?) {
                dismissLoadingDialog()
                EventBus.getDefault().post(UpdateCardListVO())
                EventBus.getDefault().post(VipCommonUpdateVO())
                EventBus.getDefault().post(SaveCardInfoEvent(data?.cardId))
                ToastUtil.show(this@CardStepThreeActivity, "保存成功")
                finish()
            }
        })
    }

    override fun initData() {

        // Relies on initListener having already read userCard and built both adapters. In edit
        // mode the saved types are re-checked in the lists. For example, layoutType 3 unchecks
        // items 1, 2 and 4 to 8 and checks item 3. A null type falls back to 1, the item
        // initTemplateLists checks by default.
        if (cardType == 1 && userCard != null) {
            if (!TextUtils.isEmpty(userCard!!.portrait)) {
                ImageLoader.loadCached(userCard!!.portrait, binding.avatarView)
            } else {
                binding.avatarView.setImageResource(R.mipmap.default_avatar)
            }

            val layoutType = userCard!!.layoutType
            if (layoutType != null) {
                for (i in layoutItems.indices) {
                    layoutItems[i].isCheck = layoutItems[i].type == layoutType
                }
                layoutAdapter!!.notifyDataSetChanged()
            } else {
                userCard!!.layoutType = 1
            }

            val backgroundType = userCard!!.backgroundType
            if (backgroundType != null) {
                for (i in backgroundItems.indices) {
                    backgroundItems[i].isCheck = backgroundItems[i].type == backgroundType
                }
                backgroundAdapter!!.notifyDataSetChanged()
            } else {
                userCard!!.backgroundType = 1
            }
        } else {
            // Reached for new cards and also for edit mode without a card; both types are forced
            // to 1, so userCard must not be null here.
            userCard!!.layoutType = 1
            userCard!!.backgroundType = 1
        }

    }

    override fun initListener() {
        // Intent extras are read here, so code that needs userCard, cardType or the adapters must
        // run after this method.
        originalCardJson = intent.getStringExtra("PARAM_CARD")
        userCard = intent.getParcelableExtra<UserCardDto>("PARAM_DATA")
        cardType = intent.getIntExtra("PARAM_TYPE", 0)

        StatusBarUtil.setTranslucentStatus(this)
        // Height of the system status bar. It becomes the height of headerView, so the content
        // starts below the translucent status bar set above.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        binding.headerView.layoutParams = params

        if (cardType == 1) {
            binding.footerText.text = "编辑名片"
            // When editing a card that already has covers, the bottom layout is hidden.
            if (userCard != null && userCard!!.cardCovers != null && !userCard!!.cardCovers!!.isEmpty()) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE

            }
        } else {
            if (cardType == 2) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
            }
            binding.footerText.text = "新建名片"
        }

        initTemplateLists()
        loadTabItems()

        binding.headerLayout.setOnClickListener {
            // With unsaved changes the dialog offers save (which 0) or leave. Leaving posts an
            // empty SaveCardInfoEvent, which every subscriber, this screen included, receives.
            if (isCardChanged()) {
                CommonCardTipDialog(
                    this@CardStepThreeActivity, "信息保存确认",
                    "是否保存您当前已填写的信息？", "不保存", "保存", true
                ) { which ->
                    if (which == 0) {
                        EventTracker.trackEvent(this, "律师名片_保存名片", "")
                        showLoadingDialog()
                        viewModel.saveCardWithCases(userCard)
                    } else {
                        EventBus.getDefault().post(SaveCardInfoEvent(""))
                        finish()
                    }
                }.show()
            } else {
                finish()
            }
        }

        binding.topLayout.setOnClickListener {
            // Posting this event also finishes this activity through saveCardInfo, along with any
            // other subscriber.
            EventBus.getDefault().post(SaveCardInfoEvent(""))
            finish()
        }

        binding.subtitleText.setOnClickListener {
            EventTracker.trackEvent(this, "律师名片_保存并预览", "")
            // Preview receives the in-memory card, including unsaved template and portrait
            // changes.
            CardShowActivity.start(this@CardStepThreeActivity, cardType, userCard)
            finish()
        }

        // Opens the avatar action sheet with the left panel. The sheet's gallery and camera
        // buttons use pickSource 0.
        binding.avatarView.setOnClickListener {
            EventTracker.trackEvent(this, "律师名片_更换名片头像", "")
            binding.contentLayout.visibility = View.GONE
            binding.filterLayout.visibility = View.GONE
            binding.leftLayout.visibility = View.VISIBLE
            binding.extraLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.VISIBLE
        }

        // Switches to the generation panel and unlocks the photo, so a new source photo can be
        // picked.
        binding.rightLayout.setOnClickListener {
            canEditPhoto = true
            binding.contentLayout.visibility = View.GONE
            binding.filterLayout.visibility = View.GONE
            binding.leftLayout.visibility = View.GONE
            binding.extraLayout.visibility = View.VISIBLE
        }

        // Gallery for the avatar: the picked image is cropped and then uploaded.
        binding.itemLayout.setOnClickListener {
            binding.actionLayout.visibility = View.GONE
            pickSource = 0
            requestGalleryPermission()
        }

        // Camera for the avatar: the shot is uploaded without cropping.
        binding.footerLayout.setOnClickListener {
            binding.actionLayout.visibility = View.GONE
            pickSource = 0
            requestCameraPermission()
        }

        binding.captionText.setOnClickListener {
            binding.actionLayout.visibility = View.GONE
        }

        binding.searchLayout.setOnClickListener {
            binding.actionLayout.visibility = View.GONE
        }

        binding.contentLayout.setOnClickListener {
            showPhotoChooseDialog()
        }

        binding.iconImage.setOnClickListener {
            if (canEditPhoto)
                showPhotoChooseDialog()
        }

        // Both buttons start the same count check; isGenerateFront only decides whether views are
        // swapped once generation proceeds.
        binding.nameText.setOnClickListener {
            if (!TextUtils.isEmpty(selectedImagePath)) {
                isGenerateFront = true
                showLoadingDialog()
                viewModel.loadExtra()
            } else {
                ToastUtil.show(this@CardStepThreeActivity, "图片识别有误，请重新再试")
            }

        }

        binding.valueText.setOnClickListener {
            if (!TextUtils.isEmpty(selectedImagePath)) {
                isGenerateFront = false
                showLoadingDialog()
                viewModel.loadExtra()
            } else {
                ToastUtil.show(this@CardStepThreeActivity, "图片识别有误，请重新再试")
            }
        }

        // Confirms the generated portrait: it becomes the card portrait, and avatarView shows it.
        binding.detailText.setOnClickListener {
            if (!TextUtils.isEmpty(portraitPath)) {
                userCard!!.portrait = portraitPath
                binding.actionLayout.visibility = View.GONE
                ImageLoader.loadCached(portraitPath, binding.avatarView)
            } else {
                ToastUtil.show(this@CardStepThreeActivity, "形象制作出错了，暂不能使用")
            }

        }

        binding.avatarImage.setOnClickListener {
            if (!TextUtils.isEmpty(portraitPath)) {
                CommonImageDialog(this@CardStepThreeActivity, portraitPath).show()
            }
        }

        binding.bodyLayout.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.gridList.setLayoutManager(layoutManager)

        // Single-choice toggle. Tapping an unchecked tab 2 clears all tabs, checks tab 2 and fills
        // searchInput with its name plus a fixed suffix. Tapping tab 2 again clears all tabs and
        // empties the input.
        tabListAdapter = CardTabListAdapter(this, tabItems) { position ->
            val isChecked = tabItems[position].isCheck
            for (i in tabItems.indices) {
                tabItems[i].isCheck = false
            }
            tabItems[position].isCheck = !isChecked

            if (!isChecked) {
                binding.searchInput.setText(tabItems[position].name + "律师形象")
            } else {
                binding.searchInput.setText("")
            }
            tabListAdapter!!.notifyDataSetChanged()
        }
        binding.gridList.setAdapter(tabListAdapter)
    }

    /**
     * Nothing happens when permission is denied; the picker opens only from onGranted.
     */
    private fun requestGalleryPermission() {
        PermissionRequester.requestStoragePermission(
            this,
            "APP请求访问相册的权限，进行图片选择的操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        null
                    ).apply {
                        setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    }
                    galleryLauncher.launch(intent)
                }

                override fun onDenied() {
                }

            })
    }

    private fun requestCameraPermission() {
        PermissionRequester.requestCameraPermission(
            this,
            "APP请求打开相机的权限，进行拍照操作。",
            object : PermissionCallback {
                override fun onGranted() {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        // If no camera app resolves the intent or the file cannot be created,
                        // nothing is launched.
                        val photoFile = FileUtils2.createImageFile()

                        if (photoFile != null) {
                            // From Android N a file URI passed to another app raises
                            // FileUriExposedException, so a FileProvider content URI is used
                            // instead. Its authority must match the provider declared in the
                            // manifest.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraImageUri = FileProvider.getUriForFile(
                                    this@CardStepThreeActivity,
                                    packageName + ".dls.fileProvider", photoFile
                                )
                            } else {
                                cameraImageUri = Uri.fromFile(photoFile)
                            }

                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                            cameraLauncher.launch(takePictureIntent)
                        }
                    }
                }

                override fun onDenied() {
                }

            })
    }

    /**
     * Template types are 1-based and are the values stored in userCard.layoutType and
     * backgroundType. The first item of each list starts checked, matching the default type 1.
     */
    private fun initTemplateLists() {
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_1, R.mipmap.layout_1_a, 1, true))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_2, R.mipmap.layout_2_a, 2, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_3, R.mipmap.layout_3_a, 3, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_4, R.mipmap.layout_4_a, 4, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_5, R.mipmap.layout_5_a, 5, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_6, R.mipmap.layout_6_a, 6, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_7, R.mipmap.layout_7_a, 7, false))
        layoutItems.add(CommonImageCheckDto(R.mipmap.layout_8, R.mipmap.layout_8_a, 8, false))

        backgroundItems.add(CommonImageCheckDto(R.mipmap.bg_1, R.mipmap.bg_1_a, 1, true))
        backgroundItems.add(CommonImageCheckDto(R.mipmap.bg_2, R.mipmap.bg_2_a, 2, false))
        backgroundItems.add(CommonImageCheckDto(R.mipmap.bg_3, R.mipmap.bg_3_a, 3, false))
        backgroundItems.add(CommonImageCheckDto(R.mipmap.bg_4, R.mipmap.bg_4_a, 4, false))

        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.secondList.setLayoutManager(layoutManager)

        layoutAdapter = ImageCheckAdapter(layoutItems)
        // Unchecks every item, checks the tapped one and stores its type on the card, so exactly
        // one item stays checked.
        layoutAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (dto in layoutItems) {
                dto.isCheck = false
            }
            userCard!!.layoutType = layoutItems[position].type
            layoutItems[position].isCheck = true
            layoutAdapter!!.notifyDataSetChanged()
        }
        binding.secondList.setAdapter(layoutAdapter)

        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.listView.setLayoutManager(layoutManager2)

        backgroundAdapter = ImageCheckAdapter(backgroundItems)
        backgroundAdapter!!.setOnItemClickListener { adapter, view, position ->
            for (dto in backgroundItems) {
                dto.isCheck = false
            }
            userCard!!.backgroundType = backgroundItems[position].type
            backgroundItems[position].isCheck = true
            backgroundAdapter!!.notifyDataSetChanged()
        }
        binding.listView.setAdapter(backgroundAdapter)
    }

    private fun startCrop(sourceUri: Uri) {
        // The timestamp name puts each crop in a new file in cacheDir, and the PNG format at
        // quality 100 matches the extension.
        val destinationFileName = System.currentTimeMillis().toString() + ".png"
        val destinationUri = Uri.fromFile(File(cacheDir, destinationFileName))

        val uCrop = UCrop.of(sourceUri, destinationUri)
        // Caps the cropped output at 1440 by 2960 pixels.
        uCrop.withMaxResultSize(1440, 2960)

        val options = UCrop.Options()
        options.setAllowedGestures(3, 0, 0)
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setShowCropGrid(false)
        options.setCropFrameStrokeWidth(3)
        options.setCircleDimmedLayer(false)
        options.setDimmedLayerColor(ContextCompat.getColor(this, R.color.colorBlack6))
        options.setShowCropFrame(false)
        options.setCropFrameColor(Color.parseColor("#000000"))
        options.setFreeStyleCropEnabled(true)

        val intent = uCrop.withOptions(options).getIntent(this)
        // setClass keeps the extras UCrop built, so MyUCropActivity receives the same source,
        // destination and options.
        intent.setClass(this, MyUCropActivity::class.java)
        cropLauncher.launch(intent)
    }

    /**
     * Compares the serialized card with the original JSON as plain strings, so any textual
     * difference, including field order or number formatting, counts as a change.
     */
    fun isCardChanged(): Boolean {
        return Gson().toJson(userCard) != originalCardJson
    }

    /**
     * Adds one unselected tab for each entry of the tab_list string array, in resource order.
     */
    fun loadTabItems() {
        for (section in this.resources.getStringArray(R.array.tab_list)) {
            val item = CommonTabVO()
            item.setName(section)
            tabItems.add(item)
        }
    }

    /**
     * Chooser for the generation photo: it sets pickSource to 1, then index 0 opens the camera and
     * index 1 the gallery.
     */
    fun showPhotoChooseDialog() {
        photoChooseDialog =
            CommonPhotoChooseDialog(this@CardStepThreeActivity) { index ->
                pickSource = 1
                when (index) {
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

    /**
     * Back first closes the avatar action sheet if it is showing, and only otherwise leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.actionLayout.visibility == View.VISIBLE) {
            binding.actionLayout.visibility = View.GONE
        } else {
            finish()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Uses EventBus's default posting-thread delivery, so an event posted from this screen
     * finishes it synchronously inside the post call.
     */
    @Subscribe
    fun saveCardInfo(event: SaveCardInfoEvent) {
        finish()
    }

    // Generates the portrait from the selected photo and the entered description
    private fun saveDescription() {
        // An empty description still starts generation. Only the photo path is required, and the
        // nameText or valueText handler already checked it.
        var description = binding.searchInput.text.toString().trim()
        viewModel.generateCardImage(
            selectedImagePath!!, description
        )
    }

    companion object {
        /**
         * The extra keys must match those read in initListener. dto must not be null, since
         * initData dereferences it for every type.
         */
        fun start(act: Activity, dto: UserCardDto?, pageJson: String?, type: Int) {
            val intent = Intent(act, CardStepThreeActivity::class.java)
            intent.putExtra("PARAM_CARD", pageJson)
            intent.putExtra("PARAM_DATA", dto)
            intent.putExtra("PARAM_TYPE", type)
            act.startActivity(intent)
        }
    }
}
