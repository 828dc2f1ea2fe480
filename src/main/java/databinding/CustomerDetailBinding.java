/*
 * Holds typed references into activity_customer_detail: two image views, a TabLayout and a
 * ViewPager2 beneath a LinearLayout root. Inflation is done detached and passed to bind, which
 * checks the four children in the order back, more, tabs, pager and stops at the first absent one
 * with a NullPointerException naming it. The fields are final and set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_customer_detail: a signed customer's key info, service records and related contracts.
 */
public final class CustomerDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final AppCompatImageView moreView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Performs no checks; callers using it directly must supply non-null views themselves, unlike
     * bind.
     */
    public CustomerDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backView, @NonNull AppCompatImageView moreView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backView = backView;
        this.moreView = moreView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no container LayoutParams, so its own layout_
        // attributes take effect only once it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; attaching happens afterwards
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps straight to the throw below with id still holding that lookup's
        // ID; if more_view is absent, back_view has already been found, the message names
        // more_view, and tab_layout and view_pager are never searched.
        missingId: {
            id = R.id.back_view;
            AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }
            id = R.id.more_view;
            AppCompatImageView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout; it is only reached after all
            // four child lookups succeed.
            return new CustomerDetailBinding((LinearLayout) rootView, backView, moreView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
