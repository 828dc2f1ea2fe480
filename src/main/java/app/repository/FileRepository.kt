/*
 * Fetches work-scene lists (a user's projects, a project's groups or tasks, and service scenes)
 * from the app's API. Each method passes its request to the inherited loadWithState as a lambda,
 * along with a StateLiveData the caller owns. The methods return nothing: results reach observers
 * only through that live data.
 */
package app.repository

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.WorkSceneDto

class FileRepository : StateRequestHelper() {

    suspend fun fetchMyProjects(
        userId: String,
        queryAll: Boolean,
        name: String?,
        stateLiveData: StateLiveData<MutableList<WorkSceneDto>?>
    ) {
        loadWithState({
            // queryAll and a possibly null name are forwarded unchanged, so any filtering happens
            // on the server.
            RetrofitProvider.instance.getDlsApi().getMyAppProjectList(userId,queryAll,name)
        }, stateLiveData)
    }

    suspend fun fetchProjectGroups(
        projectId: String,
        stateLiveData: StateLiveData<List<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getProjectGroupList(projectId)
        }, stateLiveData)
    }

    suspend fun fetchProjectTasks(
        projectId: String,
        name: String,
        stateLiveData: StateLiveData<List<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getAppProjectTasksById(projectId,name)
        }, stateLiveData)
    }

    suspend fun fetchServiceScenes(
        name: String,
        stateLiveData: StateLiveData<MutableList<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getServiceSceneList(name)
        }, stateLiveData)
    }
}
