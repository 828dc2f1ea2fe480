/*
 * Wraps the inflated linear_item layout, whose root must be a LinearLayout, as a ViewBinding. Both
 * inflate overloads end in bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenverex.dls.R;

/**
 * 只含根视图的线性布局绑定类。
 */
public final class LinearItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearItemBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // without attaching. A true attachToParent then needs a non-null parent.
        View view = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails here with ClassCastException.
        return new LinearItemBinding((LinearLayout) view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
