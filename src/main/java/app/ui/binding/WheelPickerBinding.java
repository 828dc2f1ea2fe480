/*
 * Binds R.layout.wheel_picker, whose root must be a LinearLayout, to two AppCompatTextViews and a
 * WheelView. inflate creates the tree and passes its root to bind. bind resolves the three IDs in
 * order and throws naming the first one missing, or returns a binding holding them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.WheelView;
import com.fenverex.dls.R;

public final class WheelPickerBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Looked up by R.id.tv_end, not by an ID matching the field name.
     */
    public final AppCompatTextView startText;

    /**
     * Looked up by R.id.tv_top.
     */
    public final AppCompatTextView endText;

    public final WheelView wheelView;

    public WheelPickerBinding(LinearLayout root,
            AppCompatTextView startText,
            AppCompatTextView endText,
            WheelView wheelView) {
        this.root = root;
        this.startText = startText;
        this.endText = endText;
        this.wheelView = wheelView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params. Attaching happens below and needs parent to be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.wheel_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WheelPickerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so if both text views are found but the WheelView is not,
        // the exception names R.id.wl_vw.
        int id;
        missingId: {
            id = R.id.tv_end;
            AppCompatTextView startText = ViewBindings.findChildViewById(rootView, R.id.tv_end);
            if (startText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            AppCompatTextView endText = ViewBindings.findChildViewById(rootView, R.id.tv_top);
            if (endText == null) {
                break missingId;
            }

            id = R.id.wl_vw;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, R.id.wl_vw);
            if (wheelView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new WheelPickerBinding((LinearLayout) rootView, startText, endText, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
