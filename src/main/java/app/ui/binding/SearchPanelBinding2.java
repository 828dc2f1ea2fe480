/*
 * Inflates the dialog_card_share layout, whose root must be a RelativeLayout, and exposes twenty
 * of its descendants as final fields with exact view types. The inflate overloads only create the
 * view tree, optionally add it to a parent, and hand it to bind. bind is the one place where IDs
 * are matched to fields: each is looked up in turn, cast to its declared type and then
 * null-checked. A missing ID ends binding with NullPointerException naming that ID, a wrong type
 * ends it with ClassCastException, and the root is cast last. Field names differ from the ID names
 * they are bound to, so tracing a layout change means reading bind, not the field list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

/**
 * 持有搜索面板布局中各子视图的绑定类。
 */
public final class SearchPanelBinding2 implements ViewBinding {

    /**
     * The view handed to bind, that is the inflated layout itself rather than a child found by ID.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound to R.id.card_address_text in bind.
     */
    @NonNull
    public final TextView textTitle;

    /**
     * Bound to R.id.card_bg_image. It is declared as ImageView, so any ImageView subclass at that
     * ID passes the cast.
     */
    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout layoutHeader;

    /**
     * Bound to R.id.card_company_text.
     */
    @NonNull
    public final TextView textName;

    /**
     * Bound to R.id.card_duty_text.
     */
    @NonNull
    public final TextView textType;

    /**
     * Bound to R.id.card_email_text.
     */
    @NonNull
    public final TextView textContent;

    /**
     * Bound to R.id.card_honor_list. The binding only holds the reference; no adapter or layout
     * manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Bound to R.id.card_name_text.
     */
    @NonNull
    public final TextView textNote;

    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * Bound to R.id.card_num_text, while layoutInfo above is bound to R.id.card_num_layout.
     */
    @NonNull
    public final TextView textInfoStart;

    /**
     * Bound to R.id.card_phone_text.
     */
    @NonNull
    public final TextView textInfoEnd;

    /**
     * Bound to R.id.cl_preview_bottom. The layout must declare MyRoundLayout or a subclass there,
     * or the cast in bind fails.
     */
    @NonNull
    public final MyRoundLayout roundLayout;

    @NonNull
    public final LinearLayout layoutLeft;

    /**
     * Bound to R.id.item_row3, whereas layoutRow3 is bound to R.id.share_row3. These are two
     * distinct IDs and two separate lookups.
     */
    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final LinearLayout layoutRow1;

    @NonNull
    public final LinearLayout layoutRow2;

    @NonNull
    public final LinearLayout layoutRow3;

    @NonNull
    public final RelativeLayout layoutWrapper;

    /**
     * Bound to R.id.close_text, and must be an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView textBadge;

    /**
     * Typed as plain View, so any view class carrying R.id.divider_view3 is accepted with no cast.
     */
    @NonNull
    public final View divider;

    /**
     * Assigns each argument to the field of the same name. bind passes them in this exact order.
     * There are seven TextView, six LinearLayout and three RelativeLayout parameters, so swapping
     * two of the same type still compiles but binds the wrong views.
     */
    public SearchPanelBinding2(@NonNull RelativeLayout root,
                               @NonNull TextView textTitle,
                               @NonNull ImageView imageIcon,
                               @NonNull RelativeLayout layoutHeader,
                               @NonNull TextView textName,
                               @NonNull TextView textType,
                               @NonNull TextView textContent,
                               @NonNull RecyclerView recyclerList,
                               @NonNull TextView textNote,
                               @NonNull LinearLayout layoutInfo,
                               @NonNull TextView textInfoStart,
                               @NonNull TextView textInfoEnd,
                               @NonNull MyRoundLayout roundLayout,
                               @NonNull LinearLayout layoutLeft,
                               @NonNull LinearLayout layoutRight,
                               @NonNull LinearLayout layoutRow1,
                               @NonNull LinearLayout layoutRow2,
                               @NonNull LinearLayout layoutRow3,
                               @NonNull RelativeLayout layoutWrapper,
                               @NonNull AppCompatTextView textBadge,
                               @NonNull View divider) {
        this.root = root;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.layoutHeader = layoutHeader;
        this.textName = textName;
        this.textType = textType;
        this.textContent = textContent;
        this.recyclerList = recyclerList;
        this.textNote = textNote;
        this.layoutInfo = layoutInfo;
        this.textInfoStart = textInfoStart;
        this.textInfoEnd = textInfoEnd;
        this.roundLayout = roundLayout;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutWrapper = layoutWrapper;
        this.textBadge = textBadge;
        this.divider = divider;
    }

    @NonNull
    public static SearchPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until a
        // container gives it params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card root, not the parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.dialog_card_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchPanelBinding2 bind(@NonNull View view) {
        // The explicit cast runs before the null check. Casting null is allowed, so only a found
        // view of the wrong class throws, e.g. an ImageView at card_address_text gives
        // ClassCastException here. Lookup uses findChildViewById, which searches descendants only
        // and returns the first match.
        TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.card_address_text);
        if (textTitle == null) {
            // The message uses getResourceName, so it reads as the full package:type/entry name of
            // the first ID that was not found. The IDs after it are never checked.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_address_text));
        }
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.card_bg_image);
        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_bg_image));
        }
        // The header must be a RelativeLayout or subclass. A LinearLayout at card_header_layout
        // would fail the cast.
        RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.card_header_layout);
        if (layoutHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_header_layout));
        }
        TextView textName = (TextView) ViewBindings.findChildViewById(view, R.id.card_company_text);
        if (textName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_company_text));
        }
        TextView textType = (TextView) ViewBindings.findChildViewById(view, R.id.card_duty_text);
        if (textType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_duty_text));
        }
        TextView textContent = (TextView) ViewBindings.findChildViewById(view, R.id.card_email_text);
        if (textContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_email_text));
        }
        // Only presence and type are checked. The list's contents come from whoever configures it
        // after binding.
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.card_honor_list);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_honor_list));
        }
        TextView textNote = (TextView) ViewBindings.findChildViewById(view, R.id.card_name_text);
        if (textNote == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_name_text));
        }
        LinearLayout layoutInfo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_num_layout);
        if (layoutInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_num_layout));
        }
        TextView textInfoStart = (TextView) ViewBindings.findChildViewById(view, R.id.card_num_text);
        if (textInfoStart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_num_text));
        }
        TextView textInfoEnd = (TextView) ViewBindings.findChildViewById(view, R.id.card_phone_text);
        if (textInfoEnd == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_phone_text));
        }
        // MyRoundLayout is a project view, so renaming or moving that class requires the layout
        // and this cast to change together.
        MyRoundLayout roundLayout = (MyRoundLayout) ViewBindings.findChildViewById(view, R.id.cl_preview_bottom);
        if (roundLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.cl_preview_bottom));
        }
        LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_left);
        if (layoutLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_left));
        }
        // The field is layoutRight, but the ID looked up is item_row3.
        LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_row3);
        if (layoutRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.item_row3));
        }
        LinearLayout layoutRow1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_row1);
        if (layoutRow1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_row1));
        }
        LinearLayout layoutRow2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_row2);
        if (layoutRow2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_row2));
        }
        LinearLayout layoutRow3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_row3);
        if (layoutRow3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_row3));
        }
        RelativeLayout layoutWrapper = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.card_wrapper);
        if (layoutWrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_wrapper));
        }
        AppCompatTextView textBadge = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.close_text);
        if (textBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.close_text));
        }
        // No cast here because the field type is View, so only a missing ID can fail this step.
        View divider = ViewBindings.findChildViewById(view, R.id.divider_view3);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.divider_view3));
        }
        // The root cast happens last, after all twenty lookups, so a root of another type only
        // surfaces once every child ID resolved.
        return new SearchPanelBinding2((RelativeLayout) view,
                textTitle,
                imageIcon,
                layoutHeader,
                textName,
                textType,
                textContent,
                recyclerList,
                textNote,
                layoutInfo,
                textInfoStart,
                textInfoEnd,
                roundLayout,
                layoutLeft,
                layoutRight,
                layoutRow1,
                layoutRow2,
                layoutRow3,
                layoutWrapper,
                textBadge,
                divider);
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the root field, so callers get the
     * RelativeLayout without casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
