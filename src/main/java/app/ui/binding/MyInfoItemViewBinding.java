/*
 * Gives typed access to a FrameLayout-rooted row holding a click target view and two text views.
 * The inflate overloads create the tree and hand it to bind. bind looks up the three children in a
 * fixed order and throws with the first missing id's resource name rather than return a binding
 * with a gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

/**
 * Binds R.layout.my_info_item_view: one row of a profile or settings list: left label, right value, the tappable row.
 */
public final class MyInfoItemViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View clickView;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;

    private MyInfoItemViewBinding(@NonNull FrameLayout rootView, @NonNull View clickView, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params here. When attachToParent is true the row is added
        // below, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.my_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInfoItemViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run click_view, left_text, right_text, and the first one absent is named in
        // the exception. For example, a row missing both texts reports left_text.
        missingId: {
            id = R.id.click_view;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.left_text;
            AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.right_text;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a FrameLayout, just as a lookup
            // throws one when the found view has another type.
            return new MyInfoItemViewBinding((FrameLayout) rootView, clickView, leftText, rightText);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
