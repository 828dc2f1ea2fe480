/*
 * Gives typed access to the activity_customer layout: an image view, a TabLayout and a ViewPager2
 * under a LinearLayout root. inflate creates the tree and defers to bind, which resolves the three
 * children in a fixed order and throws, naming the first ID it cannot find. The constructor runs
 * only after all three lookups succeed.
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
 * Binding for activity_customer: the customer centre with its signed-customer and lead tabs.
 */
public final class CustomerActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, but it stores the views as given with no lookup or null check; bind is the path that
     * verifies each view exists.
     */
    public CustomerActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so the root is returned for binding; a given parent only
        // supplies LayoutParams, and attachToParent true then requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerActivityBinding bind(@NonNull View rootView) {
        int id;
        // Every break out of this labelled block leaves id set to the lookup that just failed.
        // Example: back_button found, tab_layout absent, so id is R.id.tab_layout, view_pager is
        // never searched, and the message ends with a name of the form package:id/tab_layout.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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
            return new CustomerActivityBinding((LinearLayout) rootView, backButton, tabLayout, viewPager);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
