package app.project

import androidx.lifecycle.viewModelScope
import app.repository.DetailRepository
import app.repository.WorkRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenverex.dls.dto.ServeTimeAddDto
import com.fenverex.dls.dto.TimeDetailDto
import com.fenverex.dls.dto.TimeingCurrentDto

/**
 * Each load runs on Dispatchers.IO in viewModelScope and reports only through its own holder;
 * exceptions are logged and swallowed, so a failed call sends nothing here.
 */
class FilterViewModel : BaseViewModel() {
    val searchResults = StateLiveData<ServeTimeAddDto?>()

    val detailResults = StateLiveData<String?>()

    val summaryResults = StateLiveData<TimeingCurrentDto?>()

    val countResults = StateLiveData<TimeDetailDto?>()

    val pagedResults = StateLiveData<Any>()

    val exportResults = StateLiveData<String?>()

    var repository: WorkRepository = WorkRepository()

    var summaryRepository: DetailRepository = DetailRepository()

    /**
     * The count comes from DetailRepository.fetchItem, not WorkRepository, and lands in
     * countResults.
     */
    fun loadCount(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    summaryRepository.fetchItem(id, countResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    /**
     * Null filters go to submitWork unchanged; this method applies no defaults or checks.
     */
    fun search(
        field: String?,
        docType: String?,
        applicableLevel: String?,
        startTime: Long?,
        endTime: Long?,
        sortBy: String?,
        pageSize: Int?
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.submitWork(
                    field, docType, applicableLevel, startTime, endTime, sortBy, pageSize, searchResults)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    /**
     * Calls removeWork for this id; the outcome is delivered through exportResults.
     */
    fun loadExport(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.removeWork(id, exportResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    fun loadSummary() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchAllWork(summaryResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    fun loadDetail(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.fetchWork(id, detailResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }
}
