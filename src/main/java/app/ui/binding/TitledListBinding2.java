package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binding for R.layout.titled_list2 with a ConstraintLayout root. All eight child views are
 * required, so bind throws rather than leave a field null.
 */
public final class TitledListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backIv;

    @NonNull
    public final AppCompatImageButton buttonRight1;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout layoutRootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TitleView titleLayout;

    @NonNull
    public final AppCompatTextView updateDate;

    @NonNull
    public final TextView updateTv;

    public TitledListBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backIv,
            @NonNull AppCompatImageButton buttonRight1, @NonNull LinearLayout footerLayout,
            @NonNull ConstraintLayout layoutRootView, @NonNull RecyclerView listView,
            @NonNull TitleView titleLayout, @NonNull AppCompatTextView updateDate,
            @NonNull TextView updateTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.buttonRight1 = buttonRight1;
        this.footerLayout = footerLayout;
        this.layoutRootView = layoutRootView;
        this.listView = listView;
        this.titleLayout = titleLayout;
        this.updateDate = updateDate;
        this.updateTv = updateTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitledListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so the inflater returns the layout root itself, which bind
        // casts. The root is added below, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.titled_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledListBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the first missing ID for the exception.
        // Lookups run in field order.
        missingId: {
            id = R.id.back_iv;
            LinearLayout backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.button_right1;
            AppCompatImageButton buttonRight1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonRight1 == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Found among rootView's descendants, so layoutRootView is a separate ConstraintLayout
            // nested below the root, not the root itself.
            id = R.id.layout_root_view;
            ConstraintLayout layoutRootView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRootView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // The view under title_layout must be a TitleView or subclass; the lookup casts to
            // that type.
            TitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.update_date;
            AppCompatTextView updateDate = ViewBindings.findChildViewById(rootView, id);
            if (updateDate == null) {
                break missingId;
            }

            id = R.id.update_tv;
            TextView updateTv = ViewBindings.findChildViewById(rootView, id);
            if (updateTv == null) {
                break missingId;
            }

            // Arguments are matched by position. Two LinearLayout parameters sit side by side, so
            // swapping backIv and footerLayout would still compile.
            return new TitledListBinding2((ConstraintLayout) rootView, backIv, buttonRight1,
                    footerLayout, layoutRootView, listView, titleLayout, updateDate, updateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
