/*
 * Inflates the tab_pager5 layout under a ConstraintLayout root and holds its tab strip, a
 * ViewPager2, three text views, two search containers and several temp views. bind looks up each
 * child by ID in the same order as the constructor parameters. It stops at the first ID that
 * returns null and throws a NullPointerException naming it. Nothing is wired between the TabLayout
 * and the ViewPager2 here, so any pairing of the two is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding5 implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated view itself, not a child lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView first;

    @NonNull
    public final AppCompatTextView second;

    /**
     * Typed as ConstraintLayout even though its name matches the Button field in another layout;
     * the view with ID search in this layout must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout search;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final AppCompatImageView temp3;

    @NonNull
    public final AppCompatImageView temp4;

    /**
     * Declared as plain View, so any view with ID temp5 satisfies the lookup.
     */
    @NonNull
    public final View temp5;

    @NonNull
    public final LinearLayout temp6;

    @NonNull
    public final LinearLayout temp7;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final AppCompatTextView third;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Only stores the views it is given. Several parameters share a type, so arguments passed in
     * the wrong order still compile.
     */
    public TabPagerBinding5(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView first, @NonNull AppCompatTextView second,
            @NonNull ConstraintLayout search, @NonNull ConstraintLayout searchContainer,
            @NonNull AppCompatImageView temp3, @NonNull AppCompatImageView temp4,
            @NonNull View temp5, @NonNull LinearLayout temp6, @NonNull LinearLayout temp7,
            @NonNull TabLayout tablayout, @NonNull AppCompatTextView third,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.search = search;
        this.searchContainer = searchContainer;
        this.temp3 = temp3;
        this.temp4 = temp4;
        this.temp5 = temp5;
        this.temp6 = temp6;
        this.temp7 = temp7;
        this.tablayout = tablayout;
        this.third = third;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so inflate returns the root rather than parent, and
        // addView attaches it afterwards. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_pager5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding5 bind(@NonNull View rootView) {
        // Twelve IDs are looked up in order. If first, second and search are found but
        // searchContainer is not, id stays on R.id.searchContainer and the remaining eight are
        // never searched.
        int id;
        missingId: {
            id = R.id.first;
            AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.second;
            AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.search;
            ConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.temp3;
            AppCompatImageView temp3 = ViewBindings.findChildViewById(rootView, id);
            if (temp3 == null) {
                break missingId;
            }

            id = R.id.temp4;
            AppCompatImageView temp4 = ViewBindings.findChildViewById(rootView, id);
            if (temp4 == null) {
                break missingId;
            }

            id = R.id.temp5;
            View temp5 = ViewBindings.findChildViewById(rootView, id);
            if (temp5 == null) {
                break missingId;
            }

            id = R.id.temp6;
            LinearLayout temp6 = ViewBindings.findChildViewById(rootView, id);
            if (temp6 == null) {
                break missingId;
            }

            id = R.id.temp7;
            LinearLayout temp7 = ViewBindings.findChildViewById(rootView, id);
            if (temp7 == null) {
                break missingId;
            }

            // findChildViewById is generic. A view with this ID that is not a TabLayout throws
            // ClassCastException at this assignment instead of returning null.
            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.third;
            AppCompatTextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws after every lookup
            // has already succeeded.
            return new TabPagerBinding5((ConstraintLayout) rootView, first, second, search,
                    searchContainer, temp3, temp4, temp5, temp6, temp7, tablayout, third, viewpager);
        }
        // The message carries the resource name of the missing ID, in the "package:id/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
