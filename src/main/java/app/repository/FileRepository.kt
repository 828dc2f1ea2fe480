package app.repository

import app.api.RetrofitProvider
import app.ui.base.StateRequestHelper
import com.fenverex.dls.dto.StateLiveData
import com.fenverex.dls.dto.WorkSceneDto

/**
 * Every method hands its request lambda and the caller's stateLiveData to loadWithState, so the
 * request's outcome reaches the caller only through that StateLiveData and nothing is returned.
 */
class FileRepository : StateRequestHelper() {

    suspend fun uploadFile(
        sceneType: String,
        fileRecommend: Boolean,
        name: String?,
        stateLiveData: StateLiveData<MutableList<WorkSceneDto>?>
    ) {
        loadWithState({
            // name is nullable and is passed to the request unchanged.
            RetrofitProvider.instance.getDlsApi().getMyAppProjectList(sceneType,fileRecommend,name)
        }, stateLiveData)
    }

    suspend fun deleteFile(
        projectId: String,
        stateLiveData: StateLiveData<List<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getProjectGroupList(projectId)
        }, stateLiveData)
    }

    suspend fun renameFile(
        projectId: String,
        name: String,
        stateLiveData: StateLiveData<List<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getAppProjectTasksById(projectId,name)
        }, stateLiveData)
    }

    suspend fun loadFile(
        projectId: String,
        stateLiveData: StateLiveData<MutableList<WorkSceneDto>?>
    ) {
        loadWithState({
            RetrofitProvider.instance.getDlsApi().getServiceSceneList(projectId)
        }, stateLiveData)
    }
}
