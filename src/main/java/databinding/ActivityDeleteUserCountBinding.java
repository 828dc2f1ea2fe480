/*
 * Binds the five required children of activity_delete_user_count, a WebView among them, plus the
 * ConstraintLayout root. Both inflate overloads end in bind, and bind alone calls the private
 * constructor once every lookup has returned a view. Unlike the root field of the other bindings
 * in this package, rootView here is public as well as returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * Binds R.layout.activity_delete_user_count: the account cancellation page: back, agreement page, agreement check and the cancel button.
 */
public final class ActivityDeleteUserCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout agreeCheck;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * Only bind calls this, so no argument is null.
     */
    private ActivityDeleteUserCountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull WebView webView, @NonNull LinearLayout agreeCheck, @NonNull AppCompatImageView checkIcon, @NonNull AppCompatTextView cancelButton) {
        this.rootView = rootView;
        this.back = back;
        this.webView = webView;
        this.agreeCheck = agreeCheck;
        this.checkIcon = checkIcon;
        this.cancelButton = cancelButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteUserCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteUserCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams; attaching is left to addView below so
        // that it happens just when asked.
        View root = inflater.inflate(R.layout.activity_delete_user_count, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteUserCountBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it holds the ID that found
        // nothing.
        int id;
        missingId: {
            id = R.id.back;
            // Searches rootView's children and their descendants, not rootView itself; null means
            // no match.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.agree_check;
            LinearLayout agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.check_icon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all five
            // lookups succeeded.
            return new ActivityDeleteUserCountBinding((ConstraintLayout) rootView, back, webView, agreeCheck, checkIcon, cancelButton);
        }
        // Example: with check_icon absent, the break leaves id at R.id.check_icon, so the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
