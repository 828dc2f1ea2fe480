/*
 * Gives typed access to the views of the title_form2 layout under a ConstraintLayout root: a
 * button, two nested ConstraintLayouts, two edit texts, a TitleView, five AppCompatTextViews and a
 * plain View. inflate builds the layout and hands its root to bind, which looks up twelve IDs in
 * turn and throws a NullPointerException naming the first one missing. Once all are found, bind
 * builds the binding in one constructor call, so callers never get a binding with a null field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleFormBinding2 implements ViewBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as View because divider_view is looked up without a cast, so any view class under that
     * ID is accepted.
     */
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;

    public final AppCompatTextView labelText1;

    public final AppCompatTextView labelText2;

    public final AppCompatTextView labelText3;

    public final AppCompatTextView labelText4;

    public final AppCompatTextView labelText5;

    public final TitleView titleView;

    public final ConstraintLayout rootView;

    /**
     * Parameter order matches the lookup order in bind, with dividerView last, and differs from
     * the field order above. The two AppCompatEditText and five AppCompatTextView parameters are
     * distinguished only by position.
     */
    public TitleFormBinding2(
            ConstraintLayout rootView,
            AppCompatButton actionButton,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            AppCompatEditText nameInput,
            AppCompatEditText phoneInput,
            TitleView titleView,
            AppCompatTextView labelText1,
            AppCompatTextView labelText2,
            AppCompatTextView labelText3,
            AppCompatTextView labelText4,
            AppCompatTextView labelText5,
            View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.titleView = titleView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.dividerView = dividerView;
    }

    @NonNull
    public static TitleFormBinding2 bind(@NonNull View rootView) {
        // Every lookup first stores its ID in id, and a null result skips the rest of the chain,
        // leaving id pointing at the missing view. For example, with phone_input absent, four
        // views are found and the message names phone_input.
        int id = R.id.action_button;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.form_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.footer_layout;
                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = R.id.name_input;
                    AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null) {
                        id = R.id.phone_input;
                        AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (phoneInput != null) {
                            id = R.id.title_view;
                            // The cast to TitleView succeeds for that class or any subclass;
                            // another view class under title_view throws ClassCastException.
                            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                id = R.id.label_text1;
                                AppCompatTextView labelText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelText1 != null) {
                                    id = R.id.label_text2;
                                    AppCompatTextView labelText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelText2 != null) {
                                        id = R.id.label_text3;
                                        AppCompatTextView labelText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelText3 != null) {
                                            id = R.id.label_text4;
                                            AppCompatTextView labelText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelText4 != null) {
                                                id = R.id.label_text5;
                                                AppCompatTextView labelText5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText5 != null) {
                                                    id = R.id.divider_view;
                                                    // No cast is needed since the field type is View, so
                                                    // divider_view only has to exist.
                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        // The root is cast to ConstraintLayout, which throws
                                                        // ClassCastException for any other root type after
                                                        // all twelve lookups have run.
                                                        return new TitleFormBinding2(((ConstraintLayout) rootView), actionButton, contentLayout, footerLayout, nameInput, phoneInput, titleView, labelText1, labelText2, labelText3, labelText4, labelText5, dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; getResourceName converts the int left in id
        // into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleFormBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root rather than parent, which
        // bind relies on. parent.addView then attaches it and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.title_form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type
        // without a cast.
        return rootView;
    }
}
