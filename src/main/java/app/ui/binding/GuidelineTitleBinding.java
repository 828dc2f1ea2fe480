/*
 * Holds typed references to fourteen views of the title0_layout resource so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and throws a NullPointerException
 * at the first one it cannot find. Only when all are found does it build the binding, whose fields
 * are final, so an instance stays tied to the tree it was bound to and getRoot returns the
 * ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binding for layout/title0_layout.xml.
 */
public final class GuidelineTitleBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;
    /**
     * Filled from the child whose ID is container_layout.
     */
    public final ConstraintLayout contentLayout;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * Filled from the LinearLayout whose ID is content_layout, so code using this field reaches
     * that view.
     */
    public final LinearLayout bottomBar;
    public final RecyclerView recyclerView;
    public final TitleView titleBar;
    /**
     * Filled from the view with ID tv_title; valueText and hintText come from value_title and
     * hint_title.
     */
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView hintText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    /**
     * Filled from the view whose ID is confirm_text.
     */
    public final AppCompatTextView submitText;

    /**
     * Assigns each reference as given without checking it; bind only calls this after every lookup
     * returned a non-null view.
     */
    public GuidelineTitleBinding(ConstraintLayout rootView,
                                 ConstraintLayout contentLayout,
                                 Guideline startGuideline,
                                 Guideline endGuideline,
                                 LinearLayout bottomBar,
                                 RecyclerView recyclerView,
                                 TitleView titleBar,
                                 AppCompatTextView labelText,
                                 AppCompatTextView valueText,
                                 AppCompatTextView hintText,
                                 View firstDivider,
                                 View secondDivider,
                                 View thirdDivider,
                                 AppCompatTextView submitText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.submitText = submitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidelineTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Giving the inflater the parent with attach set to false lets it build layout params from
        // that parent while still returning the inflated root rather than the parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.title0_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static GuidelineTitleBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so the ID that failed is the one handed to
        // missingId. ViewBindings.findChildViewById searches the root's descendants, not the root
        // itself.
        int id = R.id.container_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.start_guideline;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline == null) {
            throw missingId(rootView, id);
        }

        id = R.id.end_guideline;
        Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
        if (endGuideline == null) {
            throw missingId(rootView, id);
        }

        id = R.id.content_layout;
        LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomBar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.option_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_bar;
        TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_title;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.value_title;
        AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.hint_title;
        AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.first_divider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.second_divider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.third_divider;
        View thirdDivider = ViewBindings.findChildViewById(rootView, id);
        if (thirdDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.confirm_text;
        AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
        if (submitText == null) {
            throw missingId(rootView, id);
        }

        // The cast happens only after all thirteen lookups succeed; a root that is not a
        // ConstraintLayout then fails with ClassCastException.
        return new GuidelineTitleBinding((ConstraintLayout) rootView, contentLayout, startGuideline,
                endGuideline, bottomBar, recyclerView, titleBar, labelText, valueText, hintText,
                firstDivider, secondDivider, thirdDivider, submitText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
