/*
 * Binds the tab_pager_2 layout: a ConstraintLayout root with two images, a header, a TabLayout, an
 * inner content ConstraintLayout, a title text and a ViewPager2, all exposed as final fields.
 * inflate creates the view tree and hands it to bind, which looks up each of the seven children in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Nothing here links tabLayout to pager, so callers must connect them.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView iconImage;

    public final LinearLayout header;

    public final TabLayout tabLayout;

    public final ConstraintLayout content;

    public final AppCompatTextView titleText;

    public final ViewPager2 pager;

    public TabPagerBinding2(ConstraintLayout root, AppCompatImageView avatarImage, AppCompatImageView iconImage, LinearLayout header, TabLayout tabLayout, ConstraintLayout content, AppCompatTextView titleText, ViewPager2 pager) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.header = header;
        this.tabLayout = tabLayout;
        this.content = content;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the tree stays detached and the layout_* attributes on the
        // root element are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params suited to it, while false keeps the
        // inflater from attaching it; attachment happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.tab_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding2 bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, and a null result breaks out of this labeled
        // block, skipping the constructor, so the code after the block knows which view was
        // missing. The lookup order decides which ID is reported when several are absent: with
        // both header and pager missing, header is named.
        missingId: {
            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                break missingId;
            }

            return new TabPagerBinding2((ConstraintLayout) rootView, avatarImage, iconImage, header,
                    tabLayout, content, titleText, pager);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
