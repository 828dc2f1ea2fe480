package viewmodel

import androidx.lifecycle.viewModelScope
import app.api.RetrofitProvider
import app.ui.base.BaseViewModel
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.PageDto
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.judge.JudgeDetailDto
import com.fenverex.dls.dto.judge.JudgeLatestDto
import com.fenverex.dls.dto.judge.LawFirmDetailDto
import com.fenverex.dls.dto.judge.LawyerDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profiles of a judge, a lawyer and a law firm: a judge's detail and his latest cases, a
 * lawyer's detail, a firm's detail. Each answer, or its failure, is posted to its live data.
 */
class LawFirmViewModel : BaseViewModel() {
    private val detail = StateLiveData<JudgeDetailDto?>()
    private val latest = StateLiveData<PageDto<JudgeLatestDto>?>()
    private val lawyerDetail = StateLiveData<LawyerDetailDto>()
    private val lawFirmDetail = StateLiveData<LawFirmDetailDto>()
    private val requests = object : StateRequestHelper() {}

    private fun api() = RetrofitProvider.instance.getDlsApi()

    fun detailLiveData() = detail

    fun latestLiveData() = latest

    fun lawyerDetailLiveData() = lawyerDetail

    fun getLawFirmDetailLiveData() = lawFirmDetail

    fun loadDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            requests.loadWithState({ api().getJudgeDetail(id, null, null) }, detail)
        }
    }

    /** The judge's latest cases, first page (the endpoint takes no year or cause). */
    @Suppress("UNCHECKED_CAST")
    fun loadLatest(id: String, year: Int?, causeId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            requests.loadWithState({
                api().getJudgeRecentDynamic(id, 1, 10) as BaseDto<PageDto<JudgeLatestDto>?>
            }, latest)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadLawyerDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            requests.loadWithState({ api().getLawyerDetail(id) as BaseDto<LawyerDetailDto> }, lawyerDetail)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun requestLawFirmDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            requests.loadWithState({ api().getLawFirmDetail(id) as BaseDto<LawFirmDetailDto> }, lawFirmDetail)
        }
    }
}
