/*
 * Runs clock and service-time requests for one screen by launching a coroutine in viewModelScope
 * on Dispatchers.IO for each public method. Each coroutine hands one repository method its
 * arguments plus the StateLiveData holder meant for that result. Save, delete, stop and the
 * current-time query go through WorkRepository, while the detail query goes through
 * DetailRepository. The methods do not wait on one another, so calls can overlap. An exception is
 * logged and not rethrown, and this class never sets a holder value itself.
 */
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

class FilterViewModel : BaseViewModel() {
    /**
     * Each holder is passed by reference to one repository call below, so observers see whatever
     * that repository stores in it.
     */
    val saveClockResults = StateLiveData<ServeTimeAddDto?>()

    val stopClockResults = StateLiveData<String?>()

    val serviceTimeInfoResults = StateLiveData<TimeingCurrentDto?>()

    val serviceTimeDetailResults = StateLiveData<TimeDetailDto?>()

    val pagedResults = StateLiveData<Any>()

    val deleteClockResults = StateLiveData<String?>()

    /**
     * The coroutine reads this var only when its block runs, so reassigning it right after a call
     * can still change which instance that call uses.
     */
    var repository: WorkRepository = WorkRepository()

    var summaryRepository: DetailRepository = DetailRepository()

    /**
     * The detail comes from DetailRepository.fetchServiceTimeDetail, not WorkRepository, and lands
     * in serviceTimeDetailResults.
     */
    fun loadServiceTimeDetail(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    summaryRepository.fetchServiceTimeDetail(id, serviceTimeDetailResults)
                } catch (e: Exception) {
                    // The message and stack trace are logged, and serviceTimeDetailResults
                    // receives no error value from this method.
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    /**
     * Null filters go to saveClock unchanged; this method applies no defaults or checks.
     */
    fun saveClock(
        content: String?,
        workType: String?,
        workScene: String?,
        startTime: Long?,
        endTime: Long?,
        relevanceId: String?,
        id: Int?
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {repository.saveClock(
                    content, workType, workScene, startTime, endTime, relevanceId, id, saveClockResults)}
                catch (e: Exception) {Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    /**
     * Calls deleteClock for this id; the outcome is delivered through deleteClockResults.
     */
    fun deleteClock(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.deleteClock(id, deleteClockResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    fun loadServiceTimeInfo() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    // No id is sent; the current timing state comes back through
                    // serviceTimeInfoResults.
                    repository.fetchServiceTimeInfo(serviceTimeInfoResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }

    /**
     * The stop result has its own holder, apart from deleteClockResults, so a stop and a delete on
     * the same id report separately.
     */
    fun stopClock(id: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = {
                try {
                    repository.stopClock(id, stopClockResults)
                } catch (e: Exception) {
                    Logger.d(e.message); e.printStackTrace(); }
            }
        )
    }
}
