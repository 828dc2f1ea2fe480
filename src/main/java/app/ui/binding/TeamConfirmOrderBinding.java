/*
 * Binds a LinearLayout-rooted order page: a title view, thirteen text views for seats, duration
 * and fees, two CheckPayView pay options, and the pay amount and pay text views. The inflate
 * overloads end in bind, which finds all eighteen children in a fixed order and returns them
 * together or throws naming the first missing id. The root is a public field as well as the value
 * of getRoot. Callers reach every view through these final fields, and nothing here sets any text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.CheckPayView;
import com.fenverex.dls.widget.TitleView;

/**
 * Binds R.layout.activity_team_confirm_order: the order confirmation: edition, seats, duration, fees, pay channels and the pay button.
 */
public final class TeamConfirmOrderBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Bound to R.id.title_view, whereas other bindings in this package use title_bar.
     */
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView tvCorpTitle;
    @NonNull
    public final AppCompatTextView tvExpireDate;
    @NonNull
    public final AppCompatTextView tvPeopleTitle;
    @NonNull
    public final AppCompatTextView tvTotalPeople;
    @NonNull
    public final AppCompatTextView tvAddedPeople;
    @NonNull
    public final AppCompatTextView tvPeopleFeeDesc;
    @NonNull
    public final AppCompatTextView tvPeopleFee;
    @NonNull
    public final AppCompatTextView tvDurationTitle;
    @NonNull
    public final AppCompatTextView tvDuration;
    @NonNull
    public final AppCompatTextView tvDurationFeeDesc;
    @NonNull
    public final AppCompatTextView tvDurationNote;
    @NonNull
    public final AppCompatTextView tvDurationFee;
    @NonNull
    public final AppCompatTextView tvTotalFee;
    /**
     * payWechat and payAlipay are found independently. Nothing in this binding links their checked
     * states.
     */
    @NonNull
    public final CheckPayView payWechat;
    @NonNull
    public final CheckPayView payAlipay;
    @NonNull
    public final AppCompatTextView tvPayAmount;
    @NonNull
    public final AppCompatTextView tvPay;

    /**
     * Private, so instances come only from bind, which has checked that every argument is
     * non-null.
     */
    private TeamConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull AppCompatTextView tvCorpTitle, @NonNull AppCompatTextView tvExpireDate, @NonNull AppCompatTextView tvPeopleTitle, @NonNull AppCompatTextView tvTotalPeople, @NonNull AppCompatTextView tvAddedPeople, @NonNull AppCompatTextView tvPeopleFeeDesc, @NonNull AppCompatTextView tvPeopleFee, @NonNull AppCompatTextView tvDurationTitle, @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvDurationFeeDesc, @NonNull AppCompatTextView tvDurationNote, @NonNull AppCompatTextView tvDurationFee, @NonNull AppCompatTextView tvTotalFee, @NonNull CheckPayView payWechat, @NonNull CheckPayView payAlipay, @NonNull AppCompatTextView tvPayAmount, @NonNull AppCompatTextView tvPay) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tvCorpTitle = tvCorpTitle;
        this.tvExpireDate = tvExpireDate;
        this.tvPeopleTitle = tvPeopleTitle;
        this.tvTotalPeople = tvTotalPeople;
        this.tvAddedPeople = tvAddedPeople;
        this.tvPeopleFeeDesc = tvPeopleFeeDesc;
        this.tvPeopleFee = tvPeopleFee;
        this.tvDurationTitle = tvDurationTitle;
        this.tvDuration = tvDuration;
        this.tvDurationFeeDesc = tvDurationFeeDesc;
        this.tvDurationNote = tvDurationNote;
        this.tvDurationFee = tvDurationFee;
        this.tvTotalFee = tvTotalFee;
        this.payWechat = payWechat;
        this.payAlipay = payAlipay;
        this.tvPayAmount = tvPayAmount;
        this.tvPay = tvPay;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params come from
        // the layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, and parent only lends layout params. The addView below
        // attaches on request and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_team_confirm_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamConfirmOrderBinding bind(@NonNull View rootView) {
        int id;
        // Each child's id is stored in id before its lookup, so a break leaves the failing id
        // behind for the message after the block.
        missingId: {
            // The lookup order is title, the people rows, the duration rows, total fee, the two
            // pay options, pay amount, pay. The first gap in that order is the one reported.
            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_corp_title;
            AppCompatTextView tvCorpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCorpTitle == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_people_title;
            AppCompatTextView tvPeopleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_people;
            AppCompatTextView tvTotalPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPeople == null) {
                break missingId;
            }

            id = R.id.tv_added_people;
            AppCompatTextView tvAddedPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvAddedPeople == null) {
                break missingId;
            }

            // tv_people_fee_desc is checked before tv_people_fee. A layout missing both reports
            // the description id.
            id = R.id.tv_people_fee_desc;
            AppCompatTextView tvPeopleFeeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleFeeDesc == null) {
                break missingId;
            }

            id = R.id.tv_people_fee;
            AppCompatTextView tvPeopleFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleFee == null) {
                break missingId;
            }

            id = R.id.tv_duration_title;
            AppCompatTextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Same pattern for duration: the description, then the note, then the fee. The first
            // of these that is absent is reported.
            id = R.id.tv_duration_fee_desc;
            AppCompatTextView tvDurationFeeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationFeeDesc == null) {
                break missingId;
            }

            id = R.id.tv_duration_note;
            AppCompatTextView tvDurationNote = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationNote == null) {
                break missingId;
            }

            id = R.id.tv_duration_fee;
            AppCompatTextView tvDurationFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationFee == null) {
                break missingId;
            }

            id = R.id.tv_total_fee;
            AppCompatTextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFee == null) {
                break missingId;
            }

            // The pay options come after all fee views, so a missing fee view is reported ahead of
            // a missing pay view.
            id = R.id.pay_wechat;
            CheckPayView payWechat = ViewBindings.findChildViewById(rootView, id);
            if (payWechat == null) {
                break missingId;
            }

            id = R.id.pay_alipay;
            CheckPayView payAlipay = ViewBindings.findChildViewById(rootView, id);
            if (payAlipay == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            // tv_pay is checked last. It is reported only when the other seventeen children were
            // found.
            id = R.id.tv_pay;
            AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when every child
            // was found.
            return new TeamConfirmOrderBinding((LinearLayout) rootView, titleView, tvCorpTitle, tvExpireDate, tvPeopleTitle, tvTotalPeople, tvAddedPeople, tvPeopleFeeDesc, tvPeopleFee, tvDurationTitle, tvDuration, tvDurationFeeDesc, tvDurationNote, tvDurationFee, tvTotalFee, payWechat, payAlipay, tvPayAmount, tvPay);
        }
        // Turns the numeric id into its resource name. For example, if both pay_alipay and tv_pay
        // are absent, the message names pay_alipay, since the break happened there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
