/*
 * Collects a feedback report made of a type chosen from a server-loaded list, a typed description,
 * and up to three photos. Each photo is uploaded as soon as it is picked. initView observes two
 * view-model states: the type list fills the adapter, and a successful submit shows a toast and
 * closes the screen. initListener wires the clicks. Picking a photo runs through a storage
 * permission request, the gallery intent, onActivityResult and uploadImage, whose callback stores
 * the returned URL in slotUrls. Submitting sends the type, the description and whatever URLs
 * imageUrls holds at that moment.
 */
package com.fenverex.dls.ui.mine

import app.util2.ImageLoader
import app.util2.MediaFileUtil
import app.util2.PermissionRequester
import app.util2.ToastUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RetrofitProvider
import app.ui.binding.PhotoSearchBinding
import app.viewmodel3.OrderViewModel
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UploadImageDto
import com.fenverex.dls.dto.vo.VipCommonUpdateVO
import com.fenverex.dls.event.BuyEvent
import com.fenverex.dls.net.IStateObserver
import com.fenverex.dls.ui.mine.adapter.TypeListAdapter
import permission.PermissionCallback
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackActivity : BaseActivity<PhotoSearchBinding>() {
    /**
     * Mirrors whether toolbarLayout, which holds the type list, is shown; every handler that shows
     * or hides that layout also updates this flag so the next toggle goes the right way.
     */
    private var typeListVisible = false
    /**
     * Read from the UPDATE_ACTIVITY extra in initListener; when true, a successful submit also
     * posts VipCommonUpdateVO on the EventBus before finishing.
     */
    private var fromUpdate = false
    private val viewModel: OrderViewModel by viewModels()
    /**
     * Shared with listAdapter; onTypeSelected reads the chosen value from here by position.
     */
    private val typeList: MutableList<String> = mutableListOf()
    /**
     * Assigned near the end of initListener, and the countState observer dereferences it, so it
     * must be set before type data is delivered.
     */
    private lateinit var listAdapter: TypeListAdapter
    /**
     * The URLs sent on submit; only syncImageUrls writes it, so it never holds more entries than
     * slotUrls has non-null values.
     */
    private val imageUrls = mutableListOf<String>()
    // 当前选中图片索引 1，2，3
    private var photoSlot = 1
    /**
     * Picked image per slot, index photoSlot - 1; a non-null entry makes that slot's card open the
     * preview instead of the gallery.
     */
    private val photoUris = arrayOfNulls<Uri>(3)
    // Uploaded URL per slot, index photoSlot - 1; imageUrls is rebuilt from it in slot order.
    private val slotUrls = arrayOfNulls<String>(3)
    /**
     * Overwritten from titleText on submit, so the submitted type is whatever the title shows.
     */
    private var selectedType = ""
    private var description = ""

    override fun initView() {
        // Paired with unregister in onDestroy; onBuyEvent is the @Subscribe method that lets this
        // registration succeed.
        EventBus.getDefault().register(this)
        viewModel.countState.observe(this, object : IStateObserver<MutableList<String>>(null) {
            override fun onDataChange(data: MutableList<String>?) {
                // Each non-empty delivery is appended to typeList, so earlier entries stay; null
                // or empty data leaves the list as it is.
                if (data != null && !data.isEmpty()) {
                    typeList.addAll(data)
                    listAdapter.setItems(typeList)
                    listAdapter.notifyDataSetChanged()
                }
            }

            override fun onDissmiss() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<MutableList<String>>?) {
            }
        })
        viewModel.feedbackState.observe(this, object : IStateObserver<String>(null) {
            override fun onDataChange(data: String?) {
                ToastUtil.show(this@FeedbackActivity, "提交成功")
                // Posted before finish so listeners see the update while this screen is still
                // being closed.
                if (fromUpdate) {
                    EventBus.getDefault().post(VipCommonUpdateVO())
                }
                finish()
            }

            override fun onDissmiss() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onFailed(data: BaseDto<String>?) {
            }
        })
    }

    override fun initData() {
        viewModel.count()
    }

    override fun initListener() {
        fromUpdate = intent.getBooleanExtra("UPDATE_ACTIVITY", false)

        // These local functions capture the activity's fields and are bound to views further down
        // in this method.
        fun onBackClicked(view: View) {
            finish()
        }

        fun toggleTypeList(view: View) {
            if (!typeListVisible) {
                binding.toolbarLayout.setVisibility(View.VISIBLE)
            } else {
                binding.toolbarLayout.setVisibility(View.GONE)
            }
            typeListVisible = !typeListVisible
        }

        // The item argument is not used; the value comes from typeList at position, and an empty
        // value clears the title.
        fun onTypeSelected(position: Int, item: String) {
            selectedType = typeList.get(position)
            if (!TextUtils.isEmpty(selectedType)) {
                binding.titleText.setText(selectedType)
            } else {
                binding.titleText.setText("")
            }
            typeListVisible = false
            binding.toolbarLayout.setVisibility(View.GONE)
        }

        // The open type list is closed first. An empty slot records photoSlot = 1 before the
        // permission request, so onActivityResult knows which card to fill; a filled slot shows
        // its image full size in contentLayout.
        fun onPhotoOneClicked(view: View) {
            if (typeListVisible) {
                typeListVisible = false
                binding.toolbarLayout.setVisibility(View.GONE)
            }
            if (photoUris.get(0) == null) {
                photoSlot = 1
                requestGalleryPermission()
            } else {
                binding.photoView.setImageURI(photoUris.get(0))
                binding.contentLayout.setVisibility(View.VISIBLE)
            }
        }

        fun onPhotoTwoClicked(view: View) {
            if (typeListVisible) {
                typeListVisible = false
                binding.toolbarLayout.setVisibility(View.GONE)
            }
            if (photoUris.get(1) == null) {
                photoSlot = 2
                requestGalleryPermission()
            } else {
                binding.photoView.setImageURI(photoUris.get(1))
                binding.contentLayout.setVisibility(View.VISIBLE)
            }
        }

        fun onPhotoThreeClicked(view: View) {
            if (typeListVisible) {
                typeListVisible = false
                binding.toolbarLayout.setVisibility(View.GONE)
            }
            if (photoUris.get(2) == null) {
                photoSlot = 3
                requestGalleryPermission()
            } else {
                binding.photoView.setImageURI(photoUris.get(2))
                binding.contentLayout.setVisibility(View.VISIBLE)
            }
        }

        // Hides slot 1's delete button, clears its URI and URL, rebuilds imageUrls and restores
        // the placeholder; cardLayout2 stays visible, so slot 2 remains usable.
        fun removePhotoOne(view: View) {
            binding.cardImage3.setVisibility(View.GONE)
            photoUris.set(0, null)
            // Only slot 1's URL is cleared; the other slots keep their own URLs.
            slotUrls.set(0, null)
            syncImageUrls()
            binding.cardImage.setImageResource(R.drawable.lvshifuwu_jiashangchuan_quanjin)
        }

        fun removePhotoTwo(view: View) {
            binding.imgHomeLeft.setVisibility(View.GONE)
            photoUris.set(1, null)
            slotUrls.set(1, null)
            syncImageUrls()
            binding.cardImage1.setImageResource(R.drawable.lvshifuwu_jiashangchuan_quanjin)
        }

        fun removePhotoThree(view: View) {
            binding.imgHomeRight.setVisibility(View.GONE)
            photoUris.set(2, null)
            slotUrls.set(2, null)
            syncImageUrls()
            binding.cardImage2.setImageResource(R.drawable.lvshifuwu_jiashangchuan_quanjin)
        }

        fun hidePreview(view: View) {
            binding.contentLayout.setVisibility(View.GONE)
        }

        // Values are read fresh from the text views. The type is checked first, so with both
        // fields empty only the type toast appears. Photos are optional, and imageUrls may be
        // empty.
        fun submitFeedback(view: View) {
            if (typeListVisible) {
                typeListVisible = false
                binding.toolbarLayout.setVisibility(View.GONE)
            }
            selectedType = binding.titleText.getText().toString().trim()
            description = binding.searchInput.getText().toString().trim()
            if (TextUtils.isEmpty(selectedType)) {
                ToastUtil.show(this@FeedbackActivity, "请选择反馈问题的类型")
            } else if (TextUtils.isEmpty(description)) {
                ToastUtil.show(this@FeedbackActivity, "请输入描述的内容")
            } else {
                viewModel.submitFeedback(selectedType, description, imageUrls)
            }
        }

        // Binds the local handlers; removal uses the small overlay views, while the cards
        // themselves pick or preview.
        binding.headerLayout.setOnClickListener { onBackClicked(it) }
        binding.leftPanel.setOnClickListener { toggleTypeList(it) }
        binding.layoutFooter.setOnClickListener { onPhotoOneClicked(it) }
        binding.cardLayout2.setOnClickListener { onPhotoTwoClicked(it) }
        binding.cardLayout.setOnClickListener { onPhotoThreeClicked(it) }
        binding.cardImage3.setOnClickListener { removePhotoOne(it) }
        binding.imgHomeLeft.setOnClickListener { removePhotoTwo(it) }
        binding.imgHomeRight.setOnClickListener { removePhotoThree(it) }
        binding.photoView.setOnClickListener { hidePreview(it) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the description length as a counter, for example "abc" gives "3" and an
            // emptied field gives "0".
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.length > 0) {
                        binding.emptyText.setText(it.length.toString())
                    } else {
                        binding.emptyText.setText("0")
                    }
                }
            }
        })
        binding.subtitleText.setOnClickListener { submitFeedback(it) }

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Row clicks call onTypeSelected with the row position.
        listAdapter = TypeListAdapter(this, typeList) { position, item ->
            onTypeSelected(position, item)
        }
        binding.recyclerView.setAdapter(listAdapter)
    }

    /**
     * filterNotNull keeps slot order and drops gaps: slotUrls [a, null, c] gives imageUrls [a, c].
     */
    private fun syncImageUrls() {
        imageUrls.clear()
        imageUrls.addAll(slotUrls.filterNotNull())
    }

    /**
     * On denial nothing happens, so the slot stays empty and photoSlot keeps the value set by the
     * click handler.
     */
    private fun requestGalleryPermission() {
        PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", object : PermissionCallback {
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied() {
            }
        })
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Request code 1001 is the one onActivityResult checks for.
        startActivityForResult(intent, 1001)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or missing data is ignored, and the slot stays
        // empty.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            val uri = data.getData()
            if (uri != null) {
                // If no file path can be resolved, nothing is shown, stored or uploaded.
                val path = MediaFileUtil.getPathFromUri(this, uri)
                if (path != null) {
                    // Each slot shows its delete button; slots 1 and 2 also reveal the next card,
                    // so the slots open one after another.
                    when (photoSlot) {
                        1 -> {
                            binding.cardImage3.setVisibility(View.VISIBLE)
                            binding.cardLayout2.setVisibility(View.VISIBLE)
                            ImageLoader.loadCached(path, binding.cardImage)
                        }
                        2 -> {
                            binding.imgHomeLeft.setVisibility(View.VISIBLE)
                            binding.cardLayout.setVisibility(View.VISIBLE)
                            ImageLoader.loadCached(path, binding.cardImage1)
                        }
                        3 -> {
                            binding.imgHomeRight.setVisibility(View.VISIBLE)
                            ImageLoader.loadCached(path, binding.cardImage2)
                        }
                    }
                    // The URI is stored before the upload finishes, so the slot counts as filled
                    // even if the upload fails; its URL then stays null and is left out of
                    // imageUrls.
                    photoUris.set(photoSlot - 1, uri)
                    uploadImage(path)
                }
            }
        }
    }

    /**
     * Sends the picked file asynchronously and, on a successful reply, records its URL for the
     * current slot.
     */
    private fun uploadImage(filePath: String) {

        //上传图片
        val httpClient = RetrofitProvider.buildHttpClient()
        val file = File(filePath)
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)

        val multipartBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM) // 设置表单类型
            .addFormDataPart("file", MediaFileUtil.getFileNameFromPath(filePath), requestBody) // 添加文件
            .build()

        val request: Request = Request.Builder()
            .header("Content-Type", "multipart/form-data")
            .post(multipartBody)
            .url("https://files.example/api/app/v1/file/uploadFileIm")
            .build()

        // 该请求只创建，未执行；实际上传走下面的接口
        httpClient.newCall(request)

        // The multipart field is named "file" and carries the file's own name; the call below is
        // enqueued, so the response arrives later on a callback.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        RetrofitProvider.dlsApi.uploadImFile(filePart).enqueue(object : Callback<BaseDto<UploadImageDto?>?> {
            override fun onResponse(call: Call<BaseDto<UploadImageDto?>?>, response: Response<BaseDto<UploadImageDto?>?>) {
                // Needs HTTP 200, a non-null body and its success flag. Any other reply, a missing
                // url, or onFailure leaves slotUrls unchanged.
                if (response.code() == 200 && response.body() != null && response.body()!!.success) {
                    val dto = response.body()
                    if (dto != null) {
                        val url = dto.body?.url
                        if (url != null) {
                            // Stored for slot photoSlot, then imageUrls is rebuilt in slot order.
                            slotUrls.set(photoSlot - 1, url)
                            syncImageUrls()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BaseDto<UploadImageDto?>?>, t: Throwable) {
            }
        })
    }

    /**
     * Unregisters so the EventBus drops its reference to this activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onBuyEvent(buyEvent: BuyEvent) {
    }

    companion object {
        @JvmStatic
        fun launch(act: Activity, fromUpdate: Boolean) {
            val intent = Intent(act, FeedbackActivity::class.java)
            intent.putExtra("UPDATE_ACTIVITY", fromUpdate)
            act.startActivity(intent)
        }
    }
}
