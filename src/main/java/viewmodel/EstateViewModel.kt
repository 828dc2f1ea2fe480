package viewmodel

import androidx.lifecycle.viewModelScope
import app.library.repo.LibraryRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.professional.EstateHomeHotSearchDto
import com.fenverex.dls.dto.professional.EstateHomeLatestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * A professional library (estate / property): its hot searches, a page at a time, and the latest
 * laws, cases or viewpoints. Failures are only logged here.
 */
class EstateViewModel : BaseViewModel() {
    private val latestList = StateLiveData<MutableList<EstateHomeLatestDto>?>()
    private val hotSearchList = StateLiveData<PageDto<EstateHomeHotSearchDto?>?>()
    private val repository = LibraryRepository()

    fun getLatestList() = latestList

    fun getHotSearchList() = hotSearchList

    /**
     * recommendType: laws, case or viewpoint; libraryType: estate or property.
     */
    fun loadLatestList(recommendType: String, libraryType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchRecommendList(recommendType, libraryType, latestList)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }

    fun loadHotSearchList(pageNo: Int, pageSize: Int, libraryType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchRecommendQuestions(pageNo, pageSize, libraryType, null, hotSearchList)
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }
}
