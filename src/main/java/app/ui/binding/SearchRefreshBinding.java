/*
 * Holds typed references to the views of the search_refresh layout: a search input with an icon
 * and a clear button, four sections, a list, a header, a SmartRefreshLayout and a submit text.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up eleven
 * required child ids in order and builds the binding only when all of them are present; the first
 * absent id is reported by name in a NullPointerException. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchRefreshBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * The section fields do not all share their ids' names. sectionOne, sectionThree and
     * sectionFour are read from searchSectionOne, searchSectionThree and searchSectionFour, while
     * sectionTwo is read from sectionTwo.
     */
    @NonNull
    public final LinearLayout sectionFour;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from R.id.refreshLayout; its type comes from the SmartRefresh library rather than the
     * platform.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView submitText;

    /**
     * The parameter order here differs from the field order: input, icon, clear button, sections
     * one to four, list, header, refresh, submit text. bind must pass its arguments in this order,
     * and the four LinearLayout parameters could be swapped without a compile error.
     */
    public SearchRefreshBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatEditText searchInput, @NonNull ImageView icon,
        @NonNull AppCompatImageView clearButton, @NonNull LinearLayout sectionOne,
        @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
        @NonNull LinearLayout sectionFour, @NonNull RecyclerView recyclerView,
        @NonNull RelativeLayout headerLayout, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull AppCompatTextView submitText) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.sectionFour = sectionFour;
        this.sectionOne = sectionOne;
        this.sectionThree = sectionThree;
        this.sectionTwo = sectionTwo;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRefreshBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build LayoutParams; attachToParent true with a null
        // parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.search_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor order, and on the first null the break leaves id holding that
        // view's id. For example, a layout lacking clearButton stops after icon, skips the
        // remaining eight lookups, and the message names clearButton's id.
        missingId: {
            id = R.id.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.clearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchSectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.sectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.searchSectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.searchSectionFour;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            // TitleListBinding also looks up R.id.recyclerView; because the search covers only
            // descendants of rootView, the shared id resolves to this layout's own list.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.submitText;
            AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or it throws ClassCastException even
            // though every child was found.
            return new SearchRefreshBinding((ConstraintLayout) rootView, searchInput, icon,
                clearButton, sectionOne, sectionTwo, sectionThree, sectionFour, recyclerView,
                headerLayout, refreshLayout, submitText);
        }
        // Reached only by a break, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
