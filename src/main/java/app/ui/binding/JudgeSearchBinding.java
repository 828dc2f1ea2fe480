/*
 * Holds typed references to the views of the judge_search layout, whose root is a DrawerLayout.
 * inflate creates the tree and passes it to bind. bind looks up fourteen required children by id
 * in a fixed order, including two JudgeChartView instances, a RecyclerView and a WebView. A
 * missing child ends the lookups at once with a NullPointerException naming its resource id, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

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

public final class JudgeSearchBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    public final DrawerLayout drawer;

    /**
     * Found by the chart_view id; rightChart uses right_chart.
     */
    @NonNull
    public final JudgeChartView leftChart;

    @NonNull
    public final JudgeChartView rightChart;

    /**
     * Same object as drawer; bind casts the one root view for this field and again for drawer.
     */
    @NonNull
    public final DrawerLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final JudegTitleView titleView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppCompatTextView textFourth;

    @NonNull
    public final AppCompatTextView textFifth;

    @NonNull
    public final AppCompatTextView textSixth;

    @NonNull
    public final WebView webView;

    /**
     * Stores the arguments unchecked. Only bind ensures that none is null and that drawer and
     * rootLayout are the same root.
     */
    public JudgeSearchBinding(@NonNull DrawerLayout drawer, @NonNull JudgeChartView leftChart,
            @NonNull JudgeChartView rightChart, @NonNull DrawerLayout rootLayout,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull JudegTitleView titleView, @NonNull LinearLayout listContainer,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
            @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
            @NonNull AppCompatTextView textSixth, @NonNull WebView webView) {
        this.drawer = drawer;
        this.leftChart = leftChart;
        this.rightChart = rightChart;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawer;
    }

    @NonNull
    public static JudgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added with addView after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static JudgeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.judge_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JudgeSearchBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Uses the labelled-block pattern: id is set before each search, and a break leaves it on
        // the failed one for the message after the block.
        missingId: {
            id = R.id.chart_view;
            JudgeChartView leftChart = ViewBindings.findChildViewById(rootView, id);
            if (leftChart == null) {
                break missingId;
            }
            id = R.id.right_chart;
            JudgeChartView rightChart = ViewBindings.findChildViewById(rootView, id);
            if (rightChart == null) {
                break missingId;
            }
            // This cast comes after the chart lookups. If either chart is missing, the
            // missing-view error comes first; otherwise a root that is not a DrawerLayout throws
            // ClassCastException here, before any later lookup.
            DrawerLayout rootLayout = (DrawerLayout) rootView;

            id = R.id.icon_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.menu_icon;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.title_view_judge;
            JudegTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.text_icon_content;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.right_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.contact_value_text;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }
            id = R.id.text_third_judge_search;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }
            id = R.id.text_fourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }
            id = R.id.text_fifth;
            AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }
            id = R.id.text_sixth;
            AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All fourteen lookups passed. The repeated cast matches rootLayout, which was already
            // cast from the same view.
            return new JudgeSearchBinding((DrawerLayout) rootView, leftChart, rightChart, rootLayout,
                    firstImage, secondImage, titleView, listContainer, recyclerView, textFirst,
                    textSecond, textThird, textFourth, textFifth, textSixth, webView);
        }
        // Example: if the charts, images and title view exist but text_icon_content does not, id
        // holds R.id.text_icon_content, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
