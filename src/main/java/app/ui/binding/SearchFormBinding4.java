/*
 * Inflates the search_form layout and exposes its ConstraintLayout root together with every child
 * view it needs as final fields: edit texts, image views, labels, a Guideline, a button and three
 * plain Views. bind walks the child IDs one by one, and the first ID it cannot find stops the walk
 * and becomes the subject of a NullPointerException. The root is not looked up, because it is the
 * view passed in. It is cast once for rootView and once more for container, so both fields point
 * to the same object. Callers reach children only through these fields after inflate or bind
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class SearchFormBinding4 implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as container.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDiaLabel;

    @NonNull
    public final ConstraintLayout clDiaLabelLeft;

    /**
     * Set from the root view itself rather than from a child lookup, so it can never be the cause
     * of a missing-ID error.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatEditText etDiaLabelLeftTop;

    @NonNull
    public final AppCompatEditText etDiaLabelRightTop;

    @NonNull
    public final EditText etDiaLabelText;

    /**
     * A Guideline is a View subclass, so it is found by ID like any other child, even though it
     * draws nothing.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final AppCompatImageView ivDiaLabelLeftTopLabel;

    @NonNull
    public final ImageView ivDiaLabelText;

    @NonNull
    public final AppCompatImageView ivDiaLabelText2;

    @NonNull
    public final AppCompatImageView ivDiaLabelText3;

    @NonNull
    public final AppCompatImageView ivDiaLabelText4;

    @NonNull
    public final AppCompatImageView ivDiaLabelText5;

    @NonNull
    public final Button search;

    @NonNull
    public final EditText tempEditText;

    @NonNull
    public final AppCompatTextView tempTextView;

    @NonNull
    public final AppCompatTextView tempTextView2;

    @NonNull
    public final AppCompatTextView tvDiaLabelLeftBottomLabel;

    @NonNull
    public final AppCompatTextView tvDiaLabelMiddleLabel;

    @NonNull
    public final AppCompatTextView tvDiaLabelMiddleLabelTips;

    @NonNull
    public final AppCompatTextView tvDiaLabelRightBottomLabel;

    @NonNull
    public final AppCompatTextView tvDiaLabelRightTopLabel;

    @NonNull
    public final AppCompatTextView tvDiaLabelTextLabel;

    @NonNull
    public final AppCompatTextView tvDiaLabelTextLabel2;

    @NonNull
    public final AppCompatTextView tvDiaLabelTextLabelTips;

    @NonNull
    public final AppCompatTextView tvDiaLabelTextLabel_1;

    @NonNull
    public final AppCompatTextView tvDiaLabelTextLabel_2;

    /**
     * Declared as EditText, so the view carrying this ID in the layout must be an EditText or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final EditText tvDiaLabelTextLabel_5;

    /**
     * v, v2 and v3 are typed as plain View, so any kind of view with these IDs satisfies the
     * lookup.
     */
    @NonNull
    public final View v;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    /**
     * Takes views that have already been resolved and only stores them. Parameters are matched by
     * position, and many of them share a type, so arguments in the wrong order still compile.
     */
    public SearchFormBinding4(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDiaLabel, @NonNull ConstraintLayout clDiaLabelLeft,
            @NonNull ConstraintLayout container, @NonNull AppCompatEditText etDiaLabelLeftTop,
            @NonNull AppCompatEditText etDiaLabelRightTop, @NonNull EditText etDiaLabelText,
            @NonNull Guideline gl, @NonNull AppCompatImageView ivDiaLabelLeftTopLabel,
            @NonNull ImageView ivDiaLabelText, @NonNull AppCompatImageView ivDiaLabelText2,
            @NonNull AppCompatImageView ivDiaLabelText3, @NonNull AppCompatImageView ivDiaLabelText4,
            @NonNull AppCompatImageView ivDiaLabelText5, @NonNull Button search,
            @NonNull EditText tempEditText, @NonNull AppCompatTextView tempTextView,
            @NonNull AppCompatTextView tempTextView2,
            @NonNull AppCompatTextView tvDiaLabelLeftBottomLabel,
            @NonNull AppCompatTextView tvDiaLabelMiddleLabel,
            @NonNull AppCompatTextView tvDiaLabelMiddleLabelTips,
            @NonNull AppCompatTextView tvDiaLabelRightBottomLabel,
            @NonNull AppCompatTextView tvDiaLabelRightTopLabel,
            @NonNull AppCompatTextView tvDiaLabelTextLabel,
            @NonNull AppCompatTextView tvDiaLabelTextLabel2,
            @NonNull AppCompatTextView tvDiaLabelTextLabelTips,
            @NonNull AppCompatTextView tvDiaLabelTextLabel_1,
            @NonNull AppCompatTextView tvDiaLabelTextLabel_2,
            @NonNull EditText tvDiaLabelTextLabel_5, @NonNull View v, @NonNull View v2,
            @NonNull View v3) {
        this.rootView = rootView;
        this.clDiaLabel = clDiaLabel;
        this.clDiaLabelLeft = clDiaLabelLeft;
        this.container = container;
        this.etDiaLabelLeftTop = etDiaLabelLeftTop;
        this.etDiaLabelRightTop = etDiaLabelRightTop;
        this.etDiaLabelText = etDiaLabelText;
        this.gl = gl;
        this.ivDiaLabelLeftTopLabel = ivDiaLabelLeftTopLabel;
        this.ivDiaLabelText = ivDiaLabelText;
        this.ivDiaLabelText2 = ivDiaLabelText2;
        this.ivDiaLabelText3 = ivDiaLabelText3;
        this.ivDiaLabelText4 = ivDiaLabelText4;
        this.ivDiaLabelText5 = ivDiaLabelText5;
        this.search = search;
        this.tempEditText = tempEditText;
        this.tempTextView = tempTextView;
        this.tempTextView2 = tempTextView2;
        this.tvDiaLabelLeftBottomLabel = tvDiaLabelLeftBottomLabel;
        this.tvDiaLabelMiddleLabel = tvDiaLabelMiddleLabel;
        this.tvDiaLabelMiddleLabelTips = tvDiaLabelMiddleLabelTips;
        this.tvDiaLabelRightBottomLabel = tvDiaLabelRightBottomLabel;
        this.tvDiaLabelRightTopLabel = tvDiaLabelRightTopLabel;
        this.tvDiaLabelTextLabel = tvDiaLabelTextLabel;
        this.tvDiaLabelTextLabel2 = tvDiaLabelTextLabel2;
        this.tvDiaLabelTextLabelTips = tvDiaLabelTextLabelTips;
        this.tvDiaLabelTextLabel_1 = tvDiaLabelTextLabel_1;
        this.tvDiaLabelTextLabel_2 = tvDiaLabelTextLabel_2;
        this.tvDiaLabelTextLabel_5 = tvDiaLabelTextLabel_5;
        this.v = v;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_* attributes produce no LayoutParams; use the
     * three-argument form when the root's size attributes must apply.
     */
    @NonNull
    public static SearchFormBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFormBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards makes inflate return the
        // root, not parent, while parent still generates the root's LayoutParams. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormBinding4 bind(@NonNull View rootView) {
        // id is written before each lookup and read only after the labeled block is left, so at
        // the throw it holds the ID that came back null. A lookup that finds a view of the wrong
        // type fails differently: findChildViewById is generic, so the cast happens at the
        // assignment and throws ClassCastException instead of breaking out.
        int id;
        missingId: {
            // cl_dia_label is checked first. If it is absent, the message names it and none of the
            // later IDs are searched, even if they are also missing.
            id = R.id.cl_dia_label;
            ConstraintLayout clDiaLabel = ViewBindings.findChildViewById(rootView, id);
            if (clDiaLabel == null) {
                break missingId;
            }

            id = R.id.cl_dia_label_left;
            ConstraintLayout clDiaLabelLeft = ViewBindings.findChildViewById(rootView, id);
            if (clDiaLabelLeft == null) {
                break missingId;
            }

            // The root layout is also exposed as the container field.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The lookups after this point do not depend on container; it is taken from the root
            // because a search below the root would not match the root itself.
            id = R.id.et_dia_label_left_top;
            AppCompatEditText etDiaLabelLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (etDiaLabelLeftTop == null) {
                break missingId;
            }

            id = R.id.et_dia_label_right_top;
            AppCompatEditText etDiaLabelRightTop = ViewBindings.findChildViewById(rootView, id);
            if (etDiaLabelRightTop == null) {
                break missingId;
            }

            // The declared type here is EditText, not AppCompatEditText as in the two fields
            // above, so this lookup accepts any EditText with this ID.
            id = R.id.et_dia_label_text;
            EditText etDiaLabelText = ViewBindings.findChildViewById(rootView, id);
            if (etDiaLabelText == null) {
                break missingId;
            }

            // If the layout marks the Guideline with this ID, the lookup returns it like any other
            // child.
            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.iv_dia_label_left_top_label;
            AppCompatImageView ivDiaLabelLeftTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelLeftTopLabel == null) {
                break missingId;
            }

            // This image field is typed ImageView, while the other five image fields are
            // AppCompatImageView and need that class or a subclass.
            id = R.id.iv_dia_label_text;
            ImageView ivDiaLabelText = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelText == null) {
                break missingId;
            }

            id = R.id.iv_dia_label_text2;
            AppCompatImageView ivDiaLabelText2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelText2 == null) {
                break missingId;
            }

            id = R.id.iv_dia_label_text3;
            AppCompatImageView ivDiaLabelText3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelText3 == null) {
                break missingId;
            }

            id = R.id.iv_dia_label_text4;
            AppCompatImageView ivDiaLabelText4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelText4 == null) {
                break missingId;
            }

            id = R.id.iv_dia_label_text5;
            AppCompatImageView ivDiaLabelText5 = ViewBindings.findChildViewById(rootView, id);
            if (ivDiaLabelText5 == null) {
                break missingId;
            }

            id = R.id.search;
            Button search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // The temp_ lookups follow the same rule as the others: each is required, and a
            // missing one aborts binding.
            id = R.id.temp_editText;
            EditText tempEditText = ViewBindings.findChildViewById(rootView, id);
            if (tempEditText == null) {
                break missingId;
            }

            id = R.id.temp_textView;
            AppCompatTextView tempTextView = ViewBindings.findChildViewById(rootView, id);
            if (tempTextView == null) {
                break missingId;
            }

            id = R.id.temp_textView2;
            AppCompatTextView tempTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (tempTextView2 == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_left_bottom_label;
            AppCompatTextView tvDiaLabelLeftBottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelLeftBottomLabel == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_middle_label;
            AppCompatTextView tvDiaLabelMiddleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelMiddleLabel == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_middle_label_tips;
            AppCompatTextView tvDiaLabelMiddleLabelTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelMiddleLabelTips == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_right_bottom_label;
            AppCompatTextView tvDiaLabelRightBottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelRightBottomLabel == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_right_top_label;
            AppCompatTextView tvDiaLabelRightTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelRightTopLabel == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_text_label;
            AppCompatTextView tvDiaLabelTextLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabel == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_text_label2;
            AppCompatTextView tvDiaLabelTextLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_text_label_tips;
            AppCompatTextView tvDiaLabelTextLabelTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabelTips == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_text_label_1;
            AppCompatTextView tvDiaLabelTextLabel_1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabel_1 == null) {
                break missingId;
            }

            id = R.id.tv_dia_label_text_label_2;
            AppCompatTextView tvDiaLabelTextLabel_2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabel_2 == null) {
                break missingId;
            }

            // Although its name begins like the text-label fields, this one is declared as
            // EditText, so the view with this ID must be an EditText.
            id = R.id.tv_dia_label_text_label_5;
            EditText tvDiaLabelTextLabel_5 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaLabelTextLabel_5 == null) {
                break missingId;
            }

            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            // v3 is the last lookup, so the message can name v3 only when every earlier ID has
            // been found.
            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            // Reached only when every lookup in the block succeeded. The root is cast to
            // ConstraintLayout here a second time, in the same way it was cast for container.
            return new SearchFormBinding4((ConstraintLayout) rootView, clDiaLabel, clDiaLabelLeft,
                    container, etDiaLabelLeftTop, etDiaLabelRightTop, etDiaLabelText, gl,
                    ivDiaLabelLeftTopLabel, ivDiaLabelText, ivDiaLabelText2, ivDiaLabelText3,
                    ivDiaLabelText4, ivDiaLabelText5, search, tempEditText, tempTextView,
                    tempTextView2, tvDiaLabelLeftBottomLabel, tvDiaLabelMiddleLabel,
                    tvDiaLabelMiddleLabelTips, tvDiaLabelRightBottomLabel,
                    tvDiaLabelRightTopLabel, tvDiaLabelTextLabel, tvDiaLabelTextLabel2,
                    tvDiaLabelTextLabelTips, tvDiaLabelTextLabel_1, tvDiaLabelTextLabel_2,
                    tvDiaLabelTextLabel_5, v, v2, v3);
        }
        // Only the null-lookup path reaches here. For example, if tv_dia_label_middle_label_tips
        // were absent, id would hold that ID and the message would end in
        // ":id/tv_dia_label_middle_label_tips".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
