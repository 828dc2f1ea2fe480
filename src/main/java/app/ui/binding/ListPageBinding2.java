/*
 * Exposes the list page layout's four text views and its RecyclerView through final fields. Both
 * inflate variants inflate R.layout.list_page_activity and pass the root to bind. bind resolves
 * leftView, rightView, contentView, listTitle and totalView in that order and throws on the first
 * one not found. Callers fill the RecyclerView and the texts through these fields; the binding
 * itself does nothing else with them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class ListPageBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatTextView leftView;

    public final AppCompatTextView rightView;

    /**
     * The list area; bind looks it up by the ID contentView and assigns it as a RecyclerView.
     */
    public final RecyclerView contentView;

    /**
     * Comes from the view with ID listTitle, not from an ID named titleView.
     */
    public final AppCompatTextView titleView;

    public final AppCompatTextView totalView;

    /**
     * Four of the five child parameters share the type AppCompatTextView, so swapping two
     * arguments still compiles; bind passes them in field order.
     */
    public ListPageBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView leftView, @NonNull AppCompatTextView rightView,
            @NonNull RecyclerView contentView, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView totalView) {
        this.rootView = rootView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.totalView = totalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each id assignment happens before its lookup, so breaking out leaves id naming the view
        // that was not found; with both rightView and totalView absent, the message names
        // rightView.
        missingId: {
            id = R.id.leftView;
            AppCompatTextView leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.rightView;
            AppCompatTextView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.contentView;
            RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.listTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.totalView;
            AppCompatTextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast needs a ConstraintLayout root
            // and throws ClassCastException otherwise.
            return new ListPageBinding2((ConstraintLayout) rootView, leftView, rightView,
                    contentView, titleView, totalView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root that bind expects, while
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.list_page_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
