/*
 * Binds the activity_invitation_code layout, rooted in a ConstraintLayout, to seven required
 * descendant views held in final fields. inflate builds the tree without attaching it, adds it to
 * the parent only on request, and passes it to bind. bind fetches each ID in field order and casts
 * it. It throws NullPointerException naming the first ID not found, then casts the root and builds
 * the instance.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * 持有带搜索框的标题布局中各子视图的绑定类。
 */
public final class TitleSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to R.id.back_text, despite the field name.
     */
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * Bound to R.id.layout_search_03ff.
     */
    @NonNull
    public final LinearLayout layoutSearch;

    /**
     * Bound to R.id.edit_search. Only the reference is held; no text listeners are registered
     * here.
     */
    @NonNull
    public final AppCompatEditText editSearch;

    /**
     * Bound to R.id.image_icon. Declared as ImageView, so any ImageView subclass passes.
     */
    @NonNull
    public final ImageView imageIcon;

    /**
     * Bound to R.id.divider_093d and typed as plain View, so no cast is applied.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView textAction;

    /**
     * Bound to R.id.title_view. The layout must declare TitleView or a subclass there, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Stores references only. textTitle and textAction share the AppCompatTextView type, so
     * swapping them at a call site compiles but binds the wrong views.
     */
    public TitleSearchBinding(@NonNull ConstraintLayout root,
                              @NonNull AppCompatTextView textTitle,
                              @NonNull LinearLayout layoutSearch,
                              @NonNull AppCompatEditText editSearch,
                              @NonNull ImageView imageIcon,
                              @NonNull View divider,
                              @NonNull AppCompatTextView textAction,
                              @NonNull TitleView titleView) {
        this.root = root;
        this.textTitle = textTitle;
        this.layoutSearch = layoutSearch;
        this.editSearch = editSearch;
        this.imageIcon = imageIcon;
        this.divider = divider;
        this.textAction = textAction;
        this.titleView = titleView;
    }

    @NonNull
    public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and its layout_ attributes are
        // not applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind expects.
        // Attaching happens through addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_invitation_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleSearchBinding bind(@NonNull View view) {
        // The cast precedes the null check, so a wrong view class at back_text throws
        // ClassCastException before the missing-ID case is reached.
        AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.back_text);
        if (textTitle == null) {
            // getResourceName turns the ID into its full resource name, so the message identifies
            // the first absent view. Later IDs are not examined.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.back_text));
        }
        LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_search_03ff);
        if (layoutSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.layout_search_03ff));
        }
        AppCompatEditText editSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_search);
        if (editSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.edit_search));
        }
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.image_icon);
        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.image_icon));
        }
        View divider = ViewBindings.findChildViewById(view, R.id.divider_093d);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.divider_093d));
        }
        AppCompatTextView textAction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_action);
        if (textAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_action));
        }
        TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.title_view));
        }
        // Casting the root last means a root of another type is reported only after all seven
        // children resolved.
        return new TitleSearchBinding((ConstraintLayout) view,
                textTitle,
                layoutSearch,
                editSearch,
                imageIcon,
                divider,
                textAction,
                titleView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Covariant override of ViewBinding.getRoot, letting callers use the ConstraintLayout
        // directly.
        return root;
    }
}
