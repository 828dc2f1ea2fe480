/*
 * Binds the R.layout.ducent_title layout, whose root must be a ConstraintLayout, to nine required
 * descendants of mixed widget types. Among them are a RecyclerView, a SmartRefreshLayout, an
 * IconButton and a TitleView. inflate builds the tree and passes its root to bind. bind resolves
 * each ID in a fixed order, stops at the first view not found and throws with that ID's resource
 * name. Otherwise it returns a binding whose fields all hold non-null views.
 */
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
import com.phillipcalvin.iconbutton.IconButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final LinearLayout emptyView;

    public final AppCompatImageButton backButton;

    public final IconButton iconButton;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * This field is looked up by R.id.tvRighticon, the same ID TitledListBinding uses for its
     * TitleView.
     */
    public final TitleView titleView;

    public final AppCompatTextView nameText;

    /**
     * This field is looked up by R.id.tvTime and is typed as a plain TextView, so any TextView
     * subclass with that ID fits.
     */
    public final TextView statusText;

    /**
     * Performs no checks. Only bind guarantees every field is non-null, so code that calls this
     * constructor directly must supply all nine views.
     */
    public RefreshListBinding3(ConstraintLayout root,
            ConstraintLayout contentLayout,
            LinearLayout emptyView,
            AppCompatImageButton backButton,
            IconButton iconButton,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TitleView titleView,
            AppCompatTextView nameText,
            TextView statusText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.backButton = backButton;
        this.iconButton = iconButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Because the inflater is told not to attach, the
        // view is attached by hand below, which needs parent to be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.ducent_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        // The lookups run from cnt_content down to tvTime, so a layout missing both hd_b_btn and
        // tvTime reports hd_b_btn. Each assignment also casts the found view, so a view with the
        // right ID but the wrong class throws ClassCastException.
        int id;
        missingId: {
            id = R.id.cnt_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.cnt_content);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.hd_c_le;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.hd_c_le);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.hd_a_beck;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.hd_a_beck);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.hd_b_btn;
            IconButton iconButton = ViewBindings.findChildViewById(rootView, R.id.hd_b_btn);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.refresh_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.refresh_list);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.swiperefresh);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvRighticon;
            TitleView titleView = ViewBindings.findChildViewById(rootView, R.id.tvRighticon);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.hd_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, R.id.hd_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tvTime);
            if (statusText == null) {
                break missingId;
            }

            // This line is reached only after all nine lookups succeed. rootView itself is cast,
            // not searched for, so it must be a ConstraintLayout.
            return new RefreshListBinding3((ConstraintLayout) rootView, contentLayout, emptyView, backButton,
                    iconButton, recyclerView, refreshLayout, titleView, nameText, statusText);
        }
        // getResourceName gives the ID's full package:type/entry name, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
