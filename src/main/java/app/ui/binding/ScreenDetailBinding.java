/*
 * Binds R.layout.screen_detail, whose root must be a ConstraintLayout, into 26 child-view fields
 * plus the root. These are eight ConstraintLayout cards, one image, four divider Views, a
 * TitleView and twelve text views. The inflate overloads create the layout and pass its root to
 * bind, which looks up the 26 IDs one by one in a fixed order and stops at the first that is
 * absent. A missing ID ends in a NullPointerException carrying that ID's resource name, so a
 * binding is returned only when all 26 lookups succeeded. Field names are ordinals that follow the
 * lookup order, not the layout IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class ScreenDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * cardOne through cardEight map to R.id.cvBanner, cvPPoint, cvMenu, cvMasters, cvSchemes,
     * cvForum, cvKyc and cvSupport, in that order, as assigned in bind.
     */
    @NonNull
    public final ConstraintLayout cardOne;
    @NonNull
    public final ConstraintLayout cardTwo;
    @NonNull
    public final ConstraintLayout cardThree;
    @NonNull
    public final ConstraintLayout cardFour;
    @NonNull
    public final ConstraintLayout cardFive;
    @NonNull
    public final ConstraintLayout cardSix;
    @NonNull
    public final ConstraintLayout cardSeven;
    @NonNull
    public final ConstraintLayout cardEight;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Typed as plain View, so any view class under the divider IDs is accepted; which ID each
     * divider holds is set in bind.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final TitleView titleView;
    /**
     * labelOne is R.id.tv_main_txt. labelTwo to labelTwelve are tvKyc, tvForum, tvLaws,
     * tvCitation, tvTemplates, tvCalc, tvSupport, tvPPoint, tvSchemes, tvMenu and tvMasters. So
     * labelNine, not labelTwo, holds the text whose ID shares its suffix with cardTwo's cvPPoint.
     */
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final AppCompatTextView labelSix;
    @NonNull
    public final AppCompatTextView labelSeven;
    @NonNull
    public final AppCompatTextView labelEight;
    @NonNull
    public final AppCompatTextView labelNine;
    @NonNull
    public final AppCompatTextView labelTen;
    @NonNull
    public final AppCompatTextView labelEleven;
    @NonNull
    public final AppCompatTextView labelTwelve;

    /**
     * Takes the 27 views positionally, with several runs of the same type. Swapping two
     * ConstraintLayout or AppCompatTextView arguments therefore still compiles; bind passes them
     * in field order.
     */
    public ScreenDetailBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cardOne,
            @NonNull ConstraintLayout cardTwo, @NonNull ConstraintLayout cardThree,
            @NonNull ConstraintLayout cardFour, @NonNull ConstraintLayout cardFive,
            @NonNull ConstraintLayout cardSix, @NonNull ConstraintLayout cardSeven,
            @NonNull ConstraintLayout cardEight, @NonNull AppCompatImageView iconView,
            @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
            @NonNull View dividerFour, @NonNull TitleView titleView, @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
            @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView labelSeven,
            @NonNull AppCompatTextView labelEight, @NonNull AppCompatTextView labelNine,
            @NonNull AppCompatTextView labelTen, @NonNull AppCompatTextView labelEleven,
            @NonNull AppCompatTextView labelTwelve) {
        this.root = root;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.iconView = iconView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.titleView = titleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
    }

    /**
     * Returns the root that bind received; the other fields are views found beneath it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so layout parameters declared on the XML root
        // are not applied until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the inflated root's layout parameters. With
        // attachToParent true, addView is called on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.screen_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break leaves the block it still names
        // the failed lookup. For example, with the eight cards present but R.id.icon_main absent,
        // the message names icon_main and the 17 later IDs are not searched.
        int id;
        missingId: {
            id = R.id.cvBanner;
            // The lookup result is cast to ConstraintLayout on assignment. A child found under
            // this ID with another class therefore throws ClassCastException instead of taking the
            // missing-view path.
            ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cvPPoint;
            ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cvMenu;
            ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.cvMasters;
            ConstraintLayout cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.cvSchemes;
            ConstraintLayout cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }

            id = R.id.cvForum;
            ConstraintLayout cardSix = ViewBindings.findChildViewById(rootView, id);
            if (cardSix == null) {
                break missingId;
            }

            id = R.id.cvKyc;
            ConstraintLayout cardSeven = ViewBindings.findChildViewById(rootView, id);
            if (cardSeven == null) {
                break missingId;
            }

            id = R.id.cvSupport;
            ConstraintLayout cardEight = ViewBindings.findChildViewById(rootView, id);
            if (cardEight == null) {
                break missingId;
            }

            id = R.id.icon_main;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Lookups run vwLine1, vwLine10, vwLine11 and vwLine12, filling dividerOne to
            // dividerFour by position, so dividerTwo holds vwLine10.
            id = R.id.vwLine1;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.vwLine10;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.vwLine11;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.vwLine12;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            // R.id.myTitle must resolve to a TitleView. It sits between the dividers and the text
            // views in the lookup order, so its absence is reported before any missing label.
            id = R.id.myTitle;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // If both tvLaws and tvMasters were absent, only tvLaws is reported, because the
            // lookups stop at the first failure.
            id = R.id.tv_main_txt;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.tvKyc;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.tvForum;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.tvLaws;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.tvCitation;
            AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.tvTemplates;
            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.tvCalc;
            AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.tvSupport;
            AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.tvPPoint;
            AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.tvSchemes;
            AppCompatTextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.tvMenu;
            AppCompatTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.tvMasters;
            AppCompatTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            // Reached only when all 26 lookups found their views. The root cast throws
            // ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new ScreenDetailBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree,
                    cardFour, cardFive, cardSix, cardSeven, cardEight, iconView, dividerOne, dividerTwo,
                    dividerThree, dividerFour, titleView, labelOne, labelTwo, labelThree, labelFour,
                    labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
                    labelTwelve);
        }

        // getResourceName yields the full package:type/entry name, giving a readable message in
        // place of the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
