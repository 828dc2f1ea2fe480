/*
 * Binds the wheel_picker3 layout: a LinearLayout root holding two WheelView instances found by id.
 * inflate builds the tree, and bind checks both wheels in order, throwing a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cncoderx.wheelview.WheelView;
import com.fenverex.dls.R;

public final class WheelPickerBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WheelView firstWheel;

    @NonNull
    public final WheelView secondWheel;

    public WheelPickerBinding3(@NonNull LinearLayout rootView, @NonNull WheelView firstWheel,
            @NonNull WheelView secondWheel) {
        this.rootView = rootView;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelPickerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is attached by addView rather
     * than by the inflater.
     */
    @NonNull
    public static WheelPickerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wheel_picker3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelPickerBinding3 bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // If first_wheel is present but second_wheel is not, the break leaves id at
        // R.id.second_wheel, and the message below names that entry.
        missingId: {
            id = R.id.first_wheel;
            WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
            if (firstWheel == null) {
                break missingId;
            }
            id = R.id.second_wheel;
            WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
            if (secondWheel == null) {
                break missingId;
            }

            // The root is cast only after both wheels are found, so a missing wheel is reported
            // before a wrong root type.
            return new WheelPickerBinding3((LinearLayout) rootView, firstWheel, secondWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
