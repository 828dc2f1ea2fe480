/*
 * Downloads a file from the given URL into the "dls" directory through the shared downloader. The
 * outcome reaches uploadResult as a BaseDto: success with code 0, or failure with code -1 and a
 * message.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import log.Logger
import app.ui.base.BaseViewModel
import app.util.FileDownloader
import com.fenverex.dls.dto.BaseDto

class UploadViewModel : BaseViewModel() {

    var uploadResult = MutableLiveData<BaseDto<Any?>>()

    fun downloadFile(uploadUrl: String, fileName: String) {
        val downloader = FileDownloader.getInstance()
        downloader.downloadToDir(uploadUrl, "dls", fileName, object : FileDownloader.DownloadListener {
            // Progress updates are ignored; only completion or failure reaches observers.
            override fun onProgress(progress: Int) {
            }

            override fun onComplete() {
                Logger.info("下载成功")

                var dto: BaseDto<Any?>  = BaseDto()
                dto.success = true
                dto.code = 0

                // postValue accepts calls from any thread, so it does not matter which thread the
                // downloader uses for callbacks.
                uploadResult.postValue(dto)
            }

            override fun onError() {
                var dto: BaseDto<Any?>  = BaseDto()
                dto.success = false
                dto.code = -1
                dto.msg = "下载失败"

                uploadResult.postValue(dto)
            }
        })
    }


}
