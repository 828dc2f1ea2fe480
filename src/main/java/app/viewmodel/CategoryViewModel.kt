/*
 * Loads category data on the IO dispatcher inside viewModelScope, so a running request is
 * cancelled when the ViewModel is cleared. fetchList fills listData with the category types.
 * fetchByCategory fills categoryData with one page of items for a category. Both go through
 * SearchRepository.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.search.SearchRepository
import app.ui.base.BaseViewModel
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.vo.DynamicListVO
import com.fenverex.dls.dto.vo.DynamicTypeVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel : BaseViewModel() {
    /**
     * Declared as var, so the repository can be swapped out; each launched coroutine reads the
     * current value when it runs.
     */
    var dataRepository = SearchRepository()
    val listData: StateLiveData<MutableList<DynamicTypeVO>?> = StateLiveData()
    val categoryData: StateLiveData<DynamicListVO?> = StateLiveData()

    fun fetchByCategory(pageNo: Int, pageSize: Int, category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataRepository.listByCategory(pageNo, pageSize, category, categoryData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dataRepository.fetchCategoryList(listData)
            } catch (e: Exception) {
                // As in fetchByCategory, listData is left untouched here when an exception is
                // caught.
                e.printStackTrace()
            }
        }
    }
}
