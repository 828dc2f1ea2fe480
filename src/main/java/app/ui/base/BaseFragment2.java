/*
 * Gives plain fragments one loading dialog, made on the first attach and dismissed on destroy if
 * it is still showing. All requests go through a single path, enqueueCall(call, callback,
 * showDialog), which passes them to CallEnqueueHelper only while the fragment is added. Every
 * other request method is an alias that forwards to it, and the two-argument forms turn the dialog
 * on. createApi and resolveInstance likewise forward to createService, which asks the
 * ServiceLocator singleton for an implementation of the given interface.
 */
package app.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.evmenex.dialog.LoadingDialog;
import app.network.CallEnqueueHelper;
import callback.ApiCallback;
import network.ServiceLocator;
import retrofit2.Call;

/**
 * Base of the app's plain (ButterKnife) fragments: builds the network interfaces, sends requests
 * with the loading dialog and drops their answers once the fragment is gone.
 */
public class BaseFragment2 extends Fragment {

    /** Non-cancelable loading dialog, made when the fragment is attached. */
    public LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Made only once, so a fragment attached again keeps the dialog built with its first
        // context.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving the fragment's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Builds a network interface. */
    public <T> T createService(Class<T> tClass) {
        return ServiceLocator.getInstance().create(tClass);
    }

    public <T> T createApi(Class<T> tClass) {
        return createService(tClass);
    }

    /**
     * Returns Object, so callers must cast the result to the class they passed.
     */
    public Object resolveInstance(Class<?> tClass) {
        return createService(tClass);
    }

    /** Sends the request with the loading dialog shown. */
    public void enqueueCall(Call call, ApiCallback callback) {
        // The two-argument form always shows the loading dialog.
        enqueueCall(call, callback, true);
    }

    /**
     * Sends the request; showDialog shows the loading dialog until the answer arrives. A fragment
     * that is no longer added sends nothing.
     */
    public void enqueueCall(Call call, ApiCallback callback, boolean showDialog) {
        // A request made before attach or after removal is dropped silently, and its callback is
        // never called.
        if (isAdded()) {
            // Passes the host activity in two arguments and this fragment in the last; the helper
            // decides how they are used.
            CallEnqueueHelper.enqueueWithDialog(call, callback, showDialog, loadingDialog,
                    getActivity(), getActivity(), this);
        }
    }

    /**
     * This and every overload below only forward to enqueueCall, so changing the send behaviour
     * means changing enqueueCall alone.
     */
    public void enqueue(Call call, ApiCallback callback) {
        enqueueCall(call, callback);
    }

    public void enqueue(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void request(Call call, ApiCallback callback) {
        enqueueCall(call, callback);
    }

    public void request(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void requestWithLoading(Call call, ApiCallback callback) {
        enqueueCall(call, callback);
    }

    public void requestWithLoading(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void enqueueRequest(Call call, ApiCallback callback) {
        enqueueCall(call, callback);
    }

    public void enqueueRequest(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void enqueueWithDialog(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void enqueueWithFlag(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void requestWithFlag(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void requestWithOption(Call call, ApiCallback callback, boolean showDialog) {
        enqueueCall(call, callback, showDialog);
    }

    public void showToast(String note) {
        // Empty or null notes are skipped, and so is any note sent while the fragment has no
        // context.
        if (!TextUtils.isEmpty(note) && getContext() != null) {
            Toast.makeText(getContext(), note, Toast.LENGTH_SHORT).show();
        }
    }
}
