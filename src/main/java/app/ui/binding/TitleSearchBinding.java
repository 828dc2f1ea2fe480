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


import com.fenverex.dls.widget.TitleView;

/**
 * 持有带搜索框的标题布局中各子视图的绑定类。
 */
public final class TitleSearchBinding implements ViewBinding {

    /**
     * Fields are final and set once. Through bind(), none is null, and root is the view passed in.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final AppCompatEditText editSearch;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView textAction;

    @NonNull
    public final TitleView titleView;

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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is returned and bound.
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(2131492996, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first missing id in the order below. A view of
     * another class under an id throws ClassCastException instead.
     */
    @NonNull
    public static TitleSearchBinding bind(@NonNull View view) {
        AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296570);
        if (textTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131296570));
        }
        LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(view, 2131297279);
        if (layoutSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131297279));
        }
        AppCompatEditText editSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131297514);
        if (editSearch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131297514));
        }
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(view, 2131298356);
        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131298356));
        }
        // No cast, so any view class under this id fits the View field.
        View divider = ViewBindings.findChildViewById(view, 2131298621);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131298621));
        }
        AppCompatTextView textAction = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300006);
        if (textAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131300006));
        }
        TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131300037);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131300037));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout. The arguments must
        // follow the constructor's parameter order.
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
        return root;
    }
}
