/*
 * Holds typed references to the views of the form layout, so callers reach them without repeated
 * ID lookups. Both inflate methods end in bind, and a caller with an already inflated root can
 * call bind directly. bind looks up each required child by ID in a fixed order and either builds
 * the binding or throws. A FormBinding therefore only exists with every field filled. The fields
 * are final and set once in the constructor, so they describe the view tree as it stood when bind
 * ran.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.ApplyEditText;
import com.fenverex.dls.widget.ApplyTextDownView;
import com.fenverex.dls.widget.TitleView;

public final class FormBinding implements ViewBinding {
    /**
     * The layout's root, the same object given to bind, cast to ConstraintLayout; getRoot returns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * et1 through et9 are nine ApplyEditText children, each bound to the view whose ID has the
     * same name; bind fails if any one is absent.
     */
    @NonNull
    public final ApplyEditText et1;

    @NonNull
    public final ApplyEditText et2;

    @NonNull
    public final ApplyEditText et3;

    @NonNull
    public final ApplyEditText et4;

    @NonNull
    public final ApplyEditText et5;

    @NonNull
    public final ApplyEditText et6;

    @NonNull
    public final ApplyEditText et7;

    @NonNull
    public final ApplyEditText et8;

    @NonNull
    public final ApplyEditText et9;

    /**
     * The three ApplyTextDownView fields are declared in the order mTxt1, mTxt10, mTxt9, which is
     * also the order of the constructor parameters and of the lookups in bind.
     */
    @NonNull
    public final ApplyTextDownView mTxt1;

    @NonNull
    public final ApplyTextDownView mTxt10;

    @NonNull
    public final ApplyTextDownView mTxt9;

    /**
     * Bound to the LinearLayout with ID mTxtLayout, looked up separately from the three
     * ApplyTextDownView fields.
     */
    @NonNull
    public final LinearLayout mTxtLayout;

    @NonNull
    public final TitleView mTv;

    @NonNull
    public final AppCompatTextView tvEndTime;

    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull ApplyEditText et1,
            @NonNull ApplyEditText et2, @NonNull ApplyEditText et3, @NonNull ApplyEditText et4,
            @NonNull ApplyEditText et5, @NonNull ApplyEditText et6, @NonNull ApplyEditText et7,
            @NonNull ApplyEditText et8, @NonNull ApplyEditText et9, @NonNull ApplyTextDownView mTxt1,
            @NonNull ApplyTextDownView mTxt10, @NonNull ApplyTextDownView mTxt9,
            @NonNull LinearLayout mTxtLayout, @NonNull TitleView mTv,
            @NonNull AppCompatTextView tvEndTime) {
        this.rootView = rootView;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.et4 = et4;
        this.et5 = et5;
        this.et6 = et6;
        this.et7 = et7;
        this.et8 = et8;
        this.et9 = et9;
        this.mTxt1 = mTxt1;
        this.mTxt10 = mTxt10;
        this.mTxt9 = mTxt9;
        this.mTxtLayout = mTxtLayout;
        this.mTv = mTv;
        this.tvEndTime = tvEndTime;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's XML
     * layout attributes are not applied until the caller attaches it.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false lets the inflater turn the root's layout attributes into params
        // for that parent, and leaves the adding to the step below.
        View root = inflater.inflate(R.layout.form, parent, false);
        // Adding by hand keeps root as the inflated layout rather than the parent, which is what
        // bind needs; parent has to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the add, so if a view is missing the exception is thrown with the
        // root already inside parent.
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so after a break it names the view that was
        // missing; it is declared outside the block so the error path below can read it.
        int id;
        // Each break leaves this labelled block and skips its return, so control falls through to
        // the throw; the return is reached only when all fifteen lookups are non-null.
        missingId: {
            id = R.id.et1;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing has the ID; the cast throws ClassCastException if a view with that
            // ID has another type.
            ApplyEditText et1 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et1 == null) {
                break missingId;
            }

            id = R.id.et2;
            ApplyEditText et2 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            id = R.id.et3;
            ApplyEditText et3 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et3 == null) {
                break missingId;
            }

            id = R.id.et4;
            ApplyEditText et4 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et4 == null) {
                break missingId;
            }

            id = R.id.et5;
            ApplyEditText et5 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et5 == null) {
                break missingId;
            }

            id = R.id.et6;
            ApplyEditText et6 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et6 == null) {
                break missingId;
            }

            id = R.id.et7;
            ApplyEditText et7 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et7 == null) {
                break missingId;
            }

            id = R.id.et8;
            ApplyEditText et8 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et8 == null) {
                break missingId;
            }

            id = R.id.et9;
            ApplyEditText et9 = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et9 == null) {
                break missingId;
            }

            // Lookups run mTxt1, mTxt10, mTxt9, so if both mTxt1 and mTxt9 are missing, the
            // message names mTxt1, the first one tried.
            id = R.id.mTxt1;
            ApplyTextDownView mTxt1 = (ApplyTextDownView) ViewBindings.findChildViewById(rootView, id);
            if (mTxt1 == null) {
                break missingId;
            }

            id = R.id.mTxt10;
            ApplyTextDownView mTxt10 = (ApplyTextDownView) ViewBindings.findChildViewById(rootView, id);
            if (mTxt10 == null) {
                break missingId;
            }

            id = R.id.mTxt9;
            ApplyTextDownView mTxt9 = (ApplyTextDownView) ViewBindings.findChildViewById(rootView, id);
            if (mTxt9 == null) {
                break missingId;
            }

            id = R.id.mTxtLayout;
            LinearLayout mTxtLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mTxtLayout == null) {
                break missingId;
            }

            id = R.id.mTv;
            TitleView mTv = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            return new FormBinding((ConstraintLayout) rootView, et1, et2, et3, et4, et5, et6, et7,
                    et8, et9, mTxt1, mTxt10, mTxt9, mTxtLayout, mTv, tvEndTime);
        }
        // getResourceName turns the int into the full resource name with package, type and entry,
        // so a missing et3 gives a name ending in id/et3 instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException carrying that name, so callers that
        // catch it must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
