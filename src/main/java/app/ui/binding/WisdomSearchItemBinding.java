/*
 * Inflates the dialog_business_card layout, whose root must be a RelativeLayout, and holds
 * thirty-three of its descendants in final fields with exact view types. These include two
 * RecyclerViews, two CircleImageViews and two MyRoundLayout containers. inflate only produces the
 * tree, optionally adds it to a parent, and calls bind. bind resolves, casts and null-checks every
 * ID in field order, so the first missing ID stops binding with a NullPointerException naming it.
 * The root is cast only after all thirty-three lookups succeed. Field names do not follow the ID
 * names, so the ID behind a field is found in bind. Several IDs here are also bound by
 * SearchPanelBinding2.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 持有布局中各子视图的绑定类。
 */
public final class WisdomSearchItemBinding implements ViewBinding {

    /**
     * The view passed to bind itself, not a child found by ID. It is cast to RelativeLayout as the
     * last step.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound to R.id.text_title.
     */
    @NonNull
    public final TextView textTitle;

    /**
     * Bound to R.id.text_name, not to a subtitle-named ID.
     */
    @NonNull
    public final TextView textSubtitle;

    /**
     * Bound to R.id.card_bg_image and must be an AppCompatImageView or subclass.
     * SearchPanelBinding2 binds the same ID name as a plain ImageView, but in its own layout.
     */
    @NonNull
    public final AppCompatImageView imageIcon;

    /**
     * Bound to R.id.text_item1. This and eleven more TextView fields down to textRank each map to
     * a text_item ID, so look in bind before renaming any of them.
     */
    @NonNull
    public final TextView textAuthor;

    /**
     * Bound to R.id.text_item4.
     */
    @NonNull
    public final TextView textDate;

    /**
     * Bound to R.id.text_item7.
     */
    @NonNull
    public final TextView textSource;

    /**
     * Bound to R.id.text_item10. It is a TextView, not a list.
     */
    @NonNull
    public final TextView textTags;

    /**
     * Bound to R.id.text_item13.
     */
    @NonNull
    public final TextView textSummary;

    /**
     * Bound to R.id.text_item15. It is a plain TextView, so any count shown is text set by the
     * caller.
     */
    @NonNull
    public final TextView textCount;

    /**
     * Bound to R.id.card_honor_list1. No adapter or layout manager is set by the binding.
     */
    @NonNull
    public final RecyclerView recyclerTags;

    /**
     * Bound to R.id.card_honor_list2 and configured, like recyclerTags, by code outside the
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Bound to R.id.text_item18.
     */
    @NonNull
    public final TextView textHeader;

    /**
     * Bound to R.id.text_item21.
     */
    @NonNull
    public final TextView textBody;

    /**
     * Bound to R.id.text_item24.
     */
    @NonNull
    public final TextView textFooter;

    /**
     * Bound to R.id.text_item26.
     */
    @NonNull
    public final TextView textExtra;

    /**
     * Bound to R.id.text_item29.
     */
    @NonNull
    public final TextView textMeta;

    /**
     * Bound to R.id.text_item31, the last of the text_item lookups in bind.
     */
    @NonNull
    public final TextView textRank;

    /**
     * Bound to R.id.avatar_image1. The layout must declare CircleImageView or a subclass there.
     */
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Bound to R.id.avatar_image3, with the same type requirement as avatarImage.
     */
    @NonNull
    public final CircleImageView avatarSmall;

    /**
     * Bound to R.id.card_top.
     */
    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Bound to R.id.card_bottom.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Bound to R.id.card_container and must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutContainer;

    /**
     * Bound to R.id.cl_preview_bottom, the same ID name SearchPanelBinding2 uses for its
     * roundLayout.
     */
    @NonNull
    public final MyRoundLayout roundLayout;

    /**
     * Bound to R.id.share_left.
     */
    @NonNull
    public final LinearLayout layoutLeft;

    /**
     * Bound to R.id.item_row3, while layoutRow3 below uses R.id.share_row3. These are two separate
     * lookups.
     */
    @NonNull
    public final LinearLayout layoutRight;

    /**
     * Bound to R.id.share_row1.
     */
    @NonNull
    public final LinearLayout layoutRow1;

    /**
     * Bound to R.id.share_row2.
     */
    @NonNull
    public final LinearLayout layoutRow2;

    /**
     * Bound to R.id.share_row3.
     */
    @NonNull
    public final LinearLayout layoutRow3;

    /**
     * Bound to R.id.card_wrapper and must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutWrapper;

    /**
     * The same MyRoundLayout class as roundLayout.
     */
    @NonNull
    public final MyRoundLayout roundLayoutExtra;

    /**
     * Bound to R.id.share_card_image. Declared as ImageView, so any ImageView subclass passes the
     * cast.
     */
    @NonNull
    public final ImageView imageBadge;

    /**
     * Bound to R.id.close_text and must be an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView textBadge;

    /**
     * Bound to R.id.divider_view3 and typed as plain View, so only its presence is checked.
     */
    @NonNull
    public final View divider;

    /**
     * Copies thirty-four references into the fields without checks. bind passes them in this exact
     * order. Fourteen parameters are TextView and seven are LinearLayout, so swapping two of the
     * same type still compiles but wires the wrong views.
     */
    public WisdomSearchItemBinding(@NonNull RelativeLayout root,
                                   @NonNull TextView textTitle,
                                   @NonNull TextView textSubtitle,
                                   @NonNull AppCompatImageView imageIcon,
                                   @NonNull TextView textAuthor,
                                   @NonNull TextView textDate,
                                   @NonNull TextView textSource,
                                   @NonNull TextView textTags,
                                   @NonNull TextView textSummary,
                                   @NonNull TextView textCount,
                                   @NonNull RecyclerView recyclerTags,
                                   @NonNull RecyclerView recyclerList,
                                   @NonNull TextView textHeader,
                                   @NonNull TextView textBody,
                                   @NonNull TextView textFooter,
                                   @NonNull TextView textExtra,
                                   @NonNull TextView textMeta,
                                   @NonNull TextView textRank,
                                   @NonNull CircleImageView avatarImage,
                                   @NonNull CircleImageView avatarSmall,
                                   @NonNull LinearLayout layoutTop,
                                   @NonNull LinearLayout layoutBottom,
                                   @NonNull RelativeLayout layoutContainer,
                                   @NonNull MyRoundLayout roundLayout,
                                   @NonNull LinearLayout layoutLeft,
                                   @NonNull LinearLayout layoutRight,
                                   @NonNull LinearLayout layoutRow1,
                                   @NonNull LinearLayout layoutRow2,
                                   @NonNull LinearLayout layoutRow3,
                                   @NonNull RelativeLayout layoutWrapper,
                                   @NonNull MyRoundLayout roundLayoutExtra,
                                   @NonNull ImageView imageBadge,
                                   @NonNull AppCompatTextView textBadge,
                                   @NonNull View divider) {
        this.root = root;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageIcon = imageIcon;
        this.textAuthor = textAuthor;
        this.textDate = textDate;
        this.textSource = textSource;
        this.textTags = textTags;
        this.textSummary = textSummary;
        this.textCount = textCount;
        this.recyclerTags = recyclerTags;
        this.recyclerList = recyclerList;
        this.textHeader = textHeader;
        this.textBody = textBody;
        this.textFooter = textFooter;
        this.textExtra = textExtra;
        this.textMeta = textMeta;
        this.textRank = textRank;
        this.avatarImage = avatarImage;
        this.avatarSmall = avatarSmall;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutContainer = layoutContainer;
        this.roundLayout = roundLayout;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutWrapper = layoutWrapper;
        this.roundLayoutExtra = roundLayoutExtra;
        this.imageBadge = imageBadge;
        this.textBadge = textBadge;
        this.divider = divider;
    }

    @NonNull
    public static WisdomSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root has no layout params from a
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WisdomSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so inflate returns the card root that bind expects. A true
        // attachToParent requires a non-null parent for the addView below.
        View view = inflater.inflate(R.layout.dialog_business_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WisdomSearchItemBinding bind(@NonNull View view) {
        // Each lookup casts before the null check. A found view of another class throws
        // ClassCastException here, while a missing ID yields null and reaches the check.
        // findChildViewById scans the root's descendants, not the root, and returns the first
        // match.
        TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
        if (textTitle == null) {
            // getResourceName produces the full package:type/entry name, so the message identifies
            // the first ID not found. Lookups after it are skipped.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_title));
        }

        TextView textSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
        if (textSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_name));
        }

        // The cast needs AppCompatImageView here. A plain ImageView at card_bg_image in this
        // layout would fail even though its ID matches.
        AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.card_bg_image);
        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_bg_image));
        }

        TextView textAuthor = (TextView) ViewBindings.findChildViewById(view, R.id.text_item1);
        if (textAuthor == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item1));
        }

        TextView textDate = (TextView) ViewBindings.findChildViewById(view, R.id.text_item4);
        if (textDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item4));
        }

        TextView textSource = (TextView) ViewBindings.findChildViewById(view, R.id.text_item7);
        if (textSource == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item7));
        }

        TextView textTags = (TextView) ViewBindings.findChildViewById(view, R.id.text_item10);
        if (textTags == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item10));
        }

        TextView textSummary = (TextView) ViewBindings.findChildViewById(view, R.id.text_item13);
        if (textSummary == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item13));
        }

        TextView textCount = (TextView) ViewBindings.findChildViewById(view, R.id.text_item15);
        if (textCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item15));
        }

        // Both RecyclerView lookups check only presence and type. Adapters come later from
        // callers.
        RecyclerView recyclerTags = (RecyclerView) ViewBindings.findChildViewById(view, R.id.card_honor_list1);
        if (recyclerTags == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_honor_list1));
        }

        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.card_honor_list2);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_honor_list2));
        }

        TextView textHeader = (TextView) ViewBindings.findChildViewById(view, R.id.text_item18);
        if (textHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item18));
        }

        TextView textBody = (TextView) ViewBindings.findChildViewById(view, R.id.text_item21);
        if (textBody == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item21));
        }

        TextView textFooter = (TextView) ViewBindings.findChildViewById(view, R.id.text_item24);
        if (textFooter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item24));
        }

        TextView textExtra = (TextView) ViewBindings.findChildViewById(view, R.id.text_item26);
        if (textExtra == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item26));
        }

        TextView textMeta = (TextView) ViewBindings.findChildViewById(view, R.id.text_item29);
        if (textMeta == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item29));
        }

        TextView textRank = (TextView) ViewBindings.findChildViewById(view, R.id.text_item31);
        if (textRank == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.text_item31));
        }

        // CircleImageView is a library widget class, so the layout must name that class or a
        // subclass at avatar_image1.
        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar_image1);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.avatar_image1));
        }

        CircleImageView avatarSmall = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar_image3);
        if (avatarSmall == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.avatar_image3));
        }

        LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_top);
        if (layoutTop == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_top));
        }

        LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_bottom);
        if (layoutBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_bottom));
        }

        RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.card_container);
        if (layoutContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.card_container));
        }

        // From here through divider the IDs are the same names bound by SearchPanelBinding2. Each
        // binding searches only its own inflated tree.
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

        // The second MyRoundLayout uses a different ID, share_card, than roundLayout, so the two
        // fields hold separate views.
        MyRoundLayout roundLayoutExtra =
                (MyRoundLayout) ViewBindings.findChildViewById(view, R.id.share_card);
        if (roundLayoutExtra == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_card));
        }

        // ImageView cast, so any ImageView subclass at share_card_image is accepted.
        ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.share_card_image);
        if (imageBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.share_card_image));
        }

        // Requires AppCompatTextView at close_text. A plain TextView there would throw
        // ClassCastException.
        AppCompatTextView textBadge =
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.close_text);
        if (textBadge == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.close_text));
        }

        // No cast because the field is a plain View, so only a missing divider_view3 can fail this
        // step.
        View divider = ViewBindings.findChildViewById(view, R.id.divider_view3);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.divider_view3));
        }

        // The root cast runs only after all thirty-three child lookups succeed, so a root of
        // another type is reported last.
        return new WisdomSearchItemBinding((RelativeLayout) view,
                textTitle,
                textSubtitle,
                imageIcon,
                textAuthor,
                textDate,
                textSource,
                textTags,
                textSummary,
                textCount,
                recyclerTags,
                recyclerList,
                textHeader,
                textBody,
                textFooter,
                textExtra,
                textMeta,
                textRank,
                avatarImage,
                avatarSmall,
                layoutTop,
                layoutBottom,
                layoutContainer,
                roundLayout,
                layoutLeft,
                layoutRight,
                layoutRow1,
                layoutRow2,
                layoutRow3,
                layoutWrapper,
                roundLayoutExtra,
                imageBadge,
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
