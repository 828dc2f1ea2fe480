package com.fenverex.dls.ui.my.view.card

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.ui.binding.DetailBinding
import app.util2.FileUtils2
import app.util2.ImageLoader
import app.util2.PermissionRequester
import com.fenverex.dls.base.BaseActivity

/**
 * The card editor its helpers work on: TitleSetter and DescriptionSetter write the card's title
 * and description labels, ReloadAction and DismissAction start a photo from the camera or the
 * album (each behind its permission, answered through DialogCallback), and the preview shows the
 * photo taken or picked.
 */
class CardEditActivity : BaseActivity<DetailBinding>() {

    private var photoUri: Uri? = null
    private var cameraUri: Uri? = null

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && cameraUri != null) {
            photoUri = cameraUri
            refreshPreview()
        }
    }

    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val picked = result.data?.data
        if (result.resultCode == RESULT_OK && picked != null) {
            photoUri = picked
            refreshPreview()
        }
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {
        refreshPreview()
    }

    /** Shows the photo taken or picked; without one the preview keeps its placeholder. */
    fun refreshPreview() {
        photoUri?.let { ImageLoader.loadCached(it.toString(), binding.imageLogo) }
    }

    /** The camera, once its permission is granted (DialogCallback action 1). */
    fun startCameraPickDefault() {
        PermissionRequester.requestCameraPermission(this, "APP请求打开相机的权限，进行拍照操作。", DialogCallback(1, this))
    }

    /** The album, once storage may be read (DialogCallback action 0). */
    fun openAlbumFromSheet() {
        PermissionRequester.requestStoragePermission(this, "APP请求访问相册的权限，进行图片选择的操作。", DialogCallback(0, this))
    }

    fun startPhotoCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) == null) {
            return
        }
        val photoFile = FileUtils2.createImageFile() ?: return
        cameraUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.dls.fileProvider", photoFile)
        } else {
            Uri.fromFile(photoFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        cameraLauncher.launch(intent)
    }

    fun startCaptureAction() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        albumLauncher.launch(intent)
    }
}
