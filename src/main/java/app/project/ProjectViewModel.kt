/*
 * Starts repository fetches for a user's projects, project groups, project tasks and service
 * scenes, each in its own IO coroutine tied to the view model's scope. All four write into the one
 * state LiveData, so observers see whichever request wrote last. Group and task fetches use a
 * read-only-typed view of that same object. Caught exceptions are only logged and printed, so
 * callers learn nothing beyond what the repository posts.
 */
package app.project

import androidx.lifecycle.viewModelScope
import app.repository.FileRepository
import app.ui.base.BaseViewModel
import log.Logger
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.WorkSceneDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProjectViewModel : BaseViewModel() {

    /**
     * Shared result holder for every load method; holds a nullable mutable list of scenes.
     */
    val state = StateLiveData<MutableList<WorkSceneDto>?>()

    /**
     * Declared var, so another repository can be assigned; each coroutine reads it when it runs.
     */
    var repository = FileRepository()

    /** The same LiveData, seen with the read-only list type the project-group requests answer with. */
    @Suppress("UNCHECKED_CAST")
    private val listState get() = state as StateLiveData<List<WorkSceneDto>?>

    fun loadMyProjects(userId: String, queryAll: Boolean, name: String?) {
        // Runs off the main thread and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // name may be null here and is passed on unchanged.
                repository.fetchMyProjects(userId, queryAll, name, state)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands projectId to repository.fetchProjectGroups.
     */
    fun loadProjectGroups(projectId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchProjectGroups(projectId, listState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    fun loadProjectTasks(projectId: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchProjectTasks(projectId, name, listState)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Passes the string, possibly null, to repository.fetchServiceScenes.
     */
    fun loadServiceScenes(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.fetchServiceScenes(name, state)
            } catch (e: Exception) {
                Logger.d(e.message)
                e.printStackTrace()
            }
        }
    }
}
