package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import coroutine.util.Q_2
import coroutine.util.b

class CategoryViewModel : BaseViewModel() {
    var dataRepository = SearchRepository()
    val listData: StateLiveData<Any> = StateLiveData()
    val categoryData: StateLiveData<Any> = StateLiveData()

    /**
     * Results go to categoryData, not listData; an exception is only printed, so this catch never
     * updates either LiveData.
     */
    fun fetchByCategory(pageNo: Int, pageSize: Int, category: String) {
        viewModelScope.b(Q_2.b()) {
            try {
                dataRepository.listByCategory(pageNo, pageSize, category, categoryData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills listData; a thrown exception is printed and otherwise swallowed.
     */
    fun fetchList() {
        viewModelScope.b(Q_2.b()) {
            try {
                dataRepository.loadCategories(listData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
