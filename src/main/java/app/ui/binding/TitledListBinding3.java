/*
 * Binds the titled_list layout, a ConstraintLayout root containing a RecyclerView and the app's
 * TitleView: inflate builds the layout and bind looks both children up by id before wrapping them
 * with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitledListBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Found under the item_list id and titleBar under title_view; the field names differ from the
     * ids, so search the layout by those ids.
     */
    public final RecyclerView recyclerView;
    public final TitleView titleBar;

    public TitledListBinding3(ConstraintLayout root, RecyclerView recyclerView, TitleView titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching returns the layout's own root for bind
        // while still giving it layout parameters from that parent.
        View root = inflater.inflate(R.layout.titled_list, parent, false);
        // A true attachToParent with a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledListBinding3 bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // A null lookup breaks out to the throw below with id set to that view; finding both
        // returns from inside the block.
        missingId: {
            id = R.id.item_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TitledListBinding3((ConstraintLayout) rootView, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
