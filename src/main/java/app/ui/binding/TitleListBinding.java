/*
 * Binds the title_list layout: a TitleView, a content area with a section title, two sections, a
 * divider and a list. Both inflate overloads pass the inflated root to bind. bind looks up seven
 * required child ids in constructor order and throws a NullPointerException naming the first one
 * missing. Several fields are read from ids with other names: for example, divider comes from
 * listDivider and titleText from sectionTitle.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * sectionOne and sectionTwo are read from listSectionOne and listSectionTwo, not from the
     * sectionOne and sectionTwo ids that ContractDetailBinding uses.
     */
    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * bind passes the views in this parameter order, not in field order; the two LinearLayout
     * parameters could be swapped silently.
     */
    public TitleListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout, @NonNull View divider,
        @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
        @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
        @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for LayoutParams; attachToParent true with a null parent throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break carries it to the error below. Example:
        // if listSectionTwo is absent, the first three lookups succeed and the fourth breaks with
        // id equal to R.id.listSectionTwo.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.listDivider;
            // Looked up as plain View, so any view type with the listDivider id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.listSectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.listSectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException
            // after all seven lookups.
            return new TitleListBinding((ConstraintLayout) rootView, contentLayout, divider,
                sectionOne, sectionTwo, recyclerView, titleView, titleText);
        }
        // id names the first view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
