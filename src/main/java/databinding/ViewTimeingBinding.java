/*
 * Binds the view_timeing layout, whose LinearLayout root, Chronometer and two AppCompatTextView
 * buttons become final fields. Callers go through inflate, which inflates the layout, may add it
 * to a parent and then calls bind. bind either returns a complete binding or throws a
 * NullPointerException carrying the missing view's resource name, so no field is ever left null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Chronometer;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/**
 * Binds R.layout.view_timeing: the running timer (chronometer) with its edit and stop buttons.
 */
public final class ViewTimeingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final AppCompatTextView btnEdit;

    @NonNull
    public final AppCompatTextView btnStop;

    private ViewTimeingBinding(@NonNull LinearLayout rootView, @NonNull Chronometer chronometer, @NonNull AppCompatTextView btnEdit, @NonNull AppCompatTextView btnStop) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.btnEdit = btnEdit;
        this.btnStop = btnStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout params be built for parent
        // while the return value stays the root itself.
        View root = inflater.inflate(R.layout.view_timeing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child in turn and names the first one missing. */
    @NonNull
    public static ViewTimeingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chronometer;
            // findChildViewById searches the views below rootView, so an id set on rootView itself
            // is not matched.
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            AppCompatTextView btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; getRoot returns it with that
            // type.
            return new ViewTimeingBinding((LinearLayout) rootView, chronometer, btnEdit, btnStop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
