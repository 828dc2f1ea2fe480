package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a FrameLayout root holding six checkboxes, two text inputs and confirm, cancel and
 * close buttons. All fields are final and non-null when built by bind.
 */
public final class CheckboxFormBinding implements ViewBinding {
    public final android.widget.FrameLayout rootLayout;

    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final AppCompatCheckBox optionBox1;

    public final AppCompatCheckBox optionBox2;

    public final AppCompatCheckBox optionBox3;

    public final AppCompatCheckBox optionBox4;

    public final AppCompatCheckBox optionBox5;

    public final AppCompatCheckBox optionBox6;

    public final android.widget.ImageButton closeButton;

    public final LinearLayoutCompat optionsLayout;

    public final AppCompatEditText inputField;

    public final AppCompatEditText secondInputField;

    public final TextView hintText;

    public final android.widget.LinearLayout bottomLayout;

    public final TextView footerText;

    /**
     * Assigns every view as given without checks. bind is the path that proves all of them were
     * found.
     */
    public CheckboxFormBinding(
            @NonNull android.widget.FrameLayout rootLayout,
            @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatCheckBox optionBox1,
            @NonNull AppCompatCheckBox optionBox2,
            @NonNull AppCompatCheckBox optionBox3,
            @NonNull AppCompatCheckBox optionBox4,
            @NonNull AppCompatCheckBox optionBox5,
            @NonNull AppCompatCheckBox optionBox6,
            @NonNull android.widget.ImageButton closeButton,
            @NonNull LinearLayoutCompat optionsLayout,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatEditText secondInputField,
            @NonNull TextView hintText,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.optionBox1 = optionBox1;
        this.optionBox2 = optionBox2;
        this.optionBox3 = optionBox3;
        this.optionBox4 = optionBox4;
        this.optionBox5 = optionBox5;
        this.optionBox6 = optionBox6;
        this.closeButton = closeButton;
        this.optionsLayout = optionsLayout;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.hintText = hintText;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the layout_ attributes of the root are not applied.
     */
    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the FrameLayout root rather than the
        // parent. Passing the parent still gives the root matching layout params.
        View root = inflater.inflate(2131493149, parent, false);
        // The root is added by hand only after inflation, so bind always searches the new layout
        // and not the parent's other children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is not found.
        missingId: {
            // Fifteen lookups in a fixed order. The first null leaves the block with that id, so
            // only the earliest missing view in this order is named.
            id = 2131296557;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131296564;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131296883;
            // The found view is cast to AppCompatCheckBox at the assignment; a view with this id
            // but of another class throws ClassCastException here.
            AppCompatCheckBox optionBox1 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox1 == null) {
                break missingId;
            }

            id = 2131296884;
            AppCompatCheckBox optionBox2 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox2 == null) {
                break missingId;
            }

            id = 2131296895;
            AppCompatCheckBox optionBox3 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox3 == null) {
                break missingId;
            }

            id = 2131296896;
            AppCompatCheckBox optionBox4 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox4 == null) {
                break missingId;
            }

            id = 2131296897;
            AppCompatCheckBox optionBox5 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox5 == null) {
                break missingId;
            }

            id = 2131296902;
            AppCompatCheckBox optionBox6 = ViewBindings.findChildViewById(rootView, id);
            if (optionBox6 == null) {
                break missingId;
            }

            id = 2131297730;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = 2131298778;
            LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = 2131299793;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131299794;
            AppCompatEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }

            id = 2131300011;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131300029;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131300394;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so none of the sixteen constructor
            // arguments is null.
            return new CheckboxFormBinding((FrameLayout) rootView, confirmButton, cancelButton,
                    optionBox1, optionBox2, optionBox3, optionBox4, optionBox5, optionBox6,
                    closeButton, optionsLayout, inputField, secondInputField, hintText,
                    bottomLayout, footerText);
        }
        // id is the lookup that failed. Its resource name goes into the message; an id these
        // resources do not know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
