/*
 * Builds JSON request bodies and sends one removal call through the collect/history endpoints.
 * toJsonBody turns any object into a UTF-8 JSON body with Gson. submitDiscuss puts discussId and
 * category into a map, serializes the map with toJsonBody, and posts it to the collectDeleteV1
 * path through deleteCollectRecord. The call is then queued by CallEnqueueHelper with a loading
 * dialog, and onFinish gets the outcome.
 */
package app.api2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fenverex.dls.dto.vo.BaseVO;
import com.google.gson.Gson;

import app.evmenex.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClientFactory;
import app.network.CallEnqueueHelper;
import network.ServiceLocator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public abstract class DiscussRequests {

    public static RequestBody toJsonBody(Object obj) {
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        Gson gson = new Gson();
        String jsonString = gson.toJson(obj);
        return RequestBody.create(mediaType, jsonString);
    }

    public static void submitDiscuss(String discussId, String category,
                                     Activity activity,
                                     Fragment fragment,
                                     ApiCallback onFinish) {

        // Uses the given activity first and the fragment's host activity second. The value is null
        // when both are null or when getActivity returns null, and the dialog and the helper both
        // receive it.
        Activity currentActivity = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
        LoadingDialog loadingDialog = new LoadingDialog(currentActivity, false);

        ServiceLocator.init();
        CollectHistoryApi api = ApiClientFactory.getInstance().create(CollectHistoryApi.class);

        Map<String, String> params = new HashMap<>();
        params.put("discussId", discussId);
        params.put("category", category);
        RequestBody body = toJsonBody(params);
        Call<BaseVO> call = api.deleteCollectRecord(body);

        CallEnqueueHelper.enqueueWithDialog(call, onFinish, true, loadingDialog, currentActivity, activity, fragment);

    }
}
