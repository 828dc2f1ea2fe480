package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.evmenex.dialog.LoadingDialog;
import app.network.CallEnqueueHelper;
import callback.ApiCallback;
import network.ServiceLocator;
import retrofit2.Call;

/**
 * Base of the app's dialog fragments (bottom sheets shown with show(manager, tag)): builds the
 * network interfaces and sends requests, dropping their answers once the fragment is gone.
 */
public class BaseFragment extends DialogFragment {

    /** Non-cancelable loading dialog, made when the fragment is attached. */
    public LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The dialog window this fragment shows in. */
    public Dialog getBaseDialog() {
        return getDialog();
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    public <T> T createService(Class<T> tClass) {
        return ServiceLocator.getInstance().create(tClass);
    }

    /** Sends the request with the loading dialog shown; nothing is sent once the fragment is gone. */
    public void enqueue(Call call, ApiCallback callback) {
        if (isAdded()) {
            CallEnqueueHelper.enqueueWithDialog(call, callback, true, loadingDialog,
                    getActivity(), getActivity(), this);
        }
    }

    public void showToast(String note) {
        if (!TextUtils.isEmpty(note) && getContext() != null) {
            Toast.makeText(getContext(), note, Toast.LENGTH_SHORT).show();
        }
    }
}
