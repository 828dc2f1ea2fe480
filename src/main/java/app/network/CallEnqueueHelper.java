/*
 * Runs a Retrofit call asynchronously with an optional loading dialog and passes the outcome to an
 * ApiCallback. The dialog is shown before the request starts and dismissed when it ends.
 * onComplete is reported before the host lifecycle is checked, so it fires even when the rest of
 * the outcome is then dropped.
 */
package app.network;

import app.util2.ToastUtils2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;

import app.evmenex.dialog.LoadingDialog;

import callback.ApiCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallEnqueueHelper {
    /**
     * loadingDialog must be non-null whenever showDialog is true; context is used only for the
     * parse-error toast.
     */
    public static void enqueueWithDialog(Call call, ApiCallback apiCallback, boolean showDialog,
                                LoadingDialog loadingDialog, Context context, Activity activity, Fragment fragment) {

        if (showDialog) {
            loadingDialog.show();
        }
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable throwable) {
                apiCallback.onComplete();
                throwable.printStackTrace();
                // Continue only while the activity is alive or the fragment is attached
                if (activity == null || activity.isDestroyed()) {
                    if (fragment == null || !fragment.isAdded()) {
                        return;
                    }
                }
                if (showDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only a JsonSyntaxException shows a toast; every other failure reaches the
                // callback without one.
                if (throwable instanceof ConnectException) {
                } else if (throwable instanceof SocketTimeoutException) {
                } else if (throwable instanceof JsonSyntaxException) {
                    ToastUtils2.showToast(context, "数据异常");
                } else if (throwable instanceof IllegalStateException) {
                }
                apiCallback.onFailure(call, throwable);
            }

            @Override
            public void onResponse(Call call, Response response) {
                apiCallback.onComplete();
                if (activity == null || activity.isDestroyed()) {
                    if (fragment == null || !fragment.isAdded()) {
                        return;
                    }
                }
                if (showDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Retrofit reports non-2xx replies here too, so the callback must check the
                // response status itself.
                apiCallback.onResponse(call, response);
            }
        });
    }
}
