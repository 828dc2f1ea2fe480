package viewmodel

import androidx.lifecycle.viewModelScope
import app.remote.PageRemoteSource
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.CaseNewDto
import com.fenverex.dls.dto.LawNewDto
import com.fenverex.dls.dto.LawSearchMainDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.PointNewDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.vo.BannerVO
import com.fenverex.dls.dto.vo.CommonTabsVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger

/**
 * Law-search home data: the statistics panel, the search tabs, the latest laws, cases and
 * viewpoints, and the banners of a position. Each load launches an IO coroutine and hands one
 * StateLiveData to PageRemoteSource; failures are only logged here.
 */
class LawSearchViewModel : BaseViewModel() {
    val mainData = StateLiveData<LawSearchMainDto?>()
    val commonTabs = StateLiveData<MutableList<CommonTabsVO>?>()
    val lawList = StateLiveData<PageDto<LawNewDto?>?>()
    val caseList = StateLiveData<PageDto<CaseNewDto?>?>()
    val pointList = StateLiveData<PageDto<PointNewDto?>?>()
    val bannerData = StateLiveData<MutableList<BannerVO>>()
    private val repository = PageRemoteSource()

    fun mainData() = mainData

    fun tabs() = commonTabs

    fun bannerData() = bannerData

    fun loadMainData() = launchLoad { repository.fetchLawsQueryCount(mainData) }

    fun loadTabs() = launchLoad { repository.fetchQueryTabs(commonTabs) }

    /**
     * The home screen marks its first load done; the search tabs under its search box load then.
     */
    fun setHomeLoading(position: String) = loadTabs()

    fun loadLawList(keyword: String, type: String, pageNo: Int, pageSize: Int) =
        launchLoad { repository.searchNewLaws(keyword, type, pageNo, pageSize, lawList) }

    fun loadCaseList(keyword: String, type: String, pageNo: Int, pageSize: Int) =
        launchLoad { repository.searchCases(keyword, type, pageNo, pageSize, caseList) }

    fun loadPointList(keyword: String, type: String, pageNo: Int, pageSize: Int) =
        launchLoad { repository.searchViewpoints(keyword, type, pageNo, pageSize, pointList) }

    /**
     * Banners of a position ("home" unless named).
     */
    fun loadBanners(position: String = "home") =
        launchLoad { repository.fetchBanners(position, false, bannerData) }

    /**
     * Stores the closed state of the position's banner; the answer is the position's banner list.
     */
    fun closeBanner(position: String, close: Boolean) =
        launchLoad { repository.fetchBanners(position, close, bannerData) }

    private fun launchLoad(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                Logger.d(e.message);e.printStackTrace()
            }
        }
    }
}
