/*
 * Holds typed references to the DrawerLayout at the root of the drawer_chart layout and thirteen
 * child views. These are a chart view, two icons, a custom title view, two panels, two lists and
 * several text views. The inflate methods build the tree and call bind, which can also wrap a tree
 * inflated elsewhere. bind checks the children in a fixed order and either returns a binding with
 * every field set or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.judgesearch.view.JudgeChartView;
import com.fenverex.dls.widget.JudegTitleView;

public final class DrawerChartBinding implements ViewBinding {
    /**
     * rootView and drawerLayout always refer to the same object: the view passed to bind, cast to
     * DrawerLayout.
     */
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final JudgeChartView chartView;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * closeIcon is found under R.id.icon_image, not under an id named after the field.
     */
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final JudegTitleView titleView;
    /**
     * leftPanel is found under R.id.text_icon_content; rightPanel, leftList and rightList use ids
     * that match their field names.
     */
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * subtitleOne and subtitleTwo are held as plain TextView. The other text fields need
     * AppCompatTextView, or their casts in bind fail.
     */
    @NonNull
    public final TextView subtitleOne;
    @NonNull
    public final TextView subtitleTwo;
    @NonNull
    public final AppCompatTextView footerOne;
    @NonNull
    public final AppCompatTextView footerTwo;

    /**
     * Takes the root twice, as rootView and drawerLayout; bind passes the same DrawerLayout for
     * both.
     */
    public DrawerChartBinding(@NonNull DrawerLayout rootView, @NonNull JudgeChartView chartView, @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView menuIcon, @NonNull JudegTitleView titleView, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel, @NonNull RecyclerView leftList, @NonNull RecyclerView rightList, @NonNull AppCompatTextView headerText, @NonNull TextView subtitleOne, @NonNull TextView subtitleTwo, @NonNull AppCompatTextView footerOne, @NonNull AppCompatTextView footerTwo) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.drawerLayout = drawerLayout;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.titleView = titleView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftList = leftList;
        this.rightList = rightList;
        this.headerText = headerText;
        this.subtitleOne = subtitleOne;
        this.subtitleTwo = subtitleTwo;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DrawerChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout root comes back for bind. When asked,
        // attaching is done by parent.addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.drawer_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the DrawerLayout at the root of a drawer_chart tree; children are searched
     * beneath it and cast to their field types.
     */
    @NonNull
    public static DrawerChartBinding bind(@NonNull View view) {
        // Leaves the block with f_id holding the id of the first missing child view.
        int f_id = R.id.chart_view;
        missingId: {
            JudgeChartView chartView = (JudgeChartView) ViewBindings.findChildViewById(view, f_id);
            if (chartView == null) {
                break missingId;
            }

            // Unlike the other bindings here, the root is cast right after the chart lookup. A
            // root that is not a DrawerLayout therefore throws ClassCastException as soon as
            // chart_view is found, before any later id is checked.
            DrawerLayout drawerLayout = (DrawerLayout) view;

            // From here each id is stored in f_id before its lookup. For example, if menu_icon is
            // absent, the block exits with f_id equal to R.id.menu_icon.
            f_id = R.id.icon_image;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, f_id);
            if (closeIcon == null) {
                break missingId;
            }
            f_id = R.id.menu_icon;
            AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, f_id);
            if (menuIcon == null) {
                break missingId;
            }
            f_id = R.id.title_view_judge;
            JudegTitleView titleView = (JudegTitleView) ViewBindings.findChildViewById(view, f_id);
            if (titleView == null) {
                break missingId;
            }
            f_id = R.id.text_icon_content;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, f_id);
            if (leftPanel == null) {
                break missingId;
            }
            f_id = R.id.right_panel;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, f_id);
            if (rightPanel == null) {
                break missingId;
            }
            f_id = R.id.left_list;
            RecyclerView leftList = (RecyclerView) ViewBindings.findChildViewById(view, f_id);
            if (leftList == null) {
                break missingId;
            }
            f_id = R.id.right_list;
            RecyclerView rightList = (RecyclerView) ViewBindings.findChildViewById(view, f_id);
            if (rightList == null) {
                break missingId;
            }
            f_id = R.id.title_text;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (headerText == null) {
                break missingId;
            }
            f_id = R.id.subtitle_one;
            TextView subtitleOne = (TextView) ViewBindings.findChildViewById(view, f_id);
            if (subtitleOne == null) {
                break missingId;
            }
            f_id = R.id.subtitle_two;
            TextView subtitleTwo = (TextView) ViewBindings.findChildViewById(view, f_id);
            if (subtitleTwo == null) {
                break missingId;
            }
            f_id = R.id.footer_one;
            AppCompatTextView footerOne = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (footerOne == null) {
                break missingId;
            }
            f_id = R.id.footer_two;
            AppCompatTextView footerTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, f_id);
            if (footerTwo == null) {
                break missingId;
            }

            // Arguments follow the constructor order; the one DrawerLayout fills the first and
            // third positions.
            return new DrawerChartBinding(drawerLayout, chartView, drawerLayout, closeIcon, menuIcon, titleView, leftPanel, rightPanel, leftList, rightList, headerText, subtitleOne, subtitleTwo, footerOne, footerTwo);
        }
        // getResourceName gives the package:type/entry name, so in the menu_icon example the
        // message ends with id/menu_icon.
        String resourceName = view.getResources().getResourceName(f_id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
