/*
 * Binds the activity_team_buy_info layout to 25 typed views held as public final fields, the
 * ConstraintLayout root included. inflate() inflates without attaching, attaches by hand when
 * asked and passes the root to bind(). bind() looks up all 24 child ids in the same order as the
 * fields and stops at the first one missing with a NullPointerException that names it. The root is
 * available both as a field and through getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binds R.layout.activity_team_buy_info: the team purchase page: team, seat counter, duration options, price and the buy button.
 */
public final class ActivityTeamBuyInfoBinding implements ViewBinding {
    /**
     * Public here, unlike the private root of the other bindings, so callers can read it directly;
     * it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final AppCompatTextView tvEdition;
    @NonNull
    public final AppCompatTextView tvCorpName;
    @NonNull
    public final AppCompatTextView tvExpireTime;
    @NonNull
    public final AppCompatTextView tvTeamNumber;
    @NonNull
    public final LinearLayout layoutPerson;
    @NonNull
    public final AppCompatTextView tvUpDesc;
    @NonNull
    public final AppCompatTextView tvDataDesc;
    @NonNull
    public final AppCompatTextView tvBuyType;
    @NonNull
    public final AppCompatTextView tvInputName;
    @NonNull
    public final LinearLayout layoutNumber;
    @NonNull
    public final AppCompatTextView tvNumberTitle;
    @NonNull
    public final AppCompatImageView ivMinus;
    @NonNull
    public final AppCompatEditText etNumber;
    @NonNull
    public final AppCompatImageView ivPlus;
    @NonNull
    public final AppCompatTextView tvAddPeople;
    @NonNull
    public final AppCompatTextView tvUnitPrice;
    @NonNull
    public final LinearLayout layoutFeeDetail;
    @NonNull
    public final AppCompatTextView tvFeeDetail;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvAmount;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatTextView tvBuy;

    /**
     * Private: instances come only from bind(), which has found every argument; arguments follow
     * the field order.
     */
    private ActivityTeamBuyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView, @NonNull ConstraintLayout layoutContent, @NonNull AppCompatTextView tvEdition, @NonNull AppCompatTextView tvCorpName, @NonNull AppCompatTextView tvExpireTime, @NonNull AppCompatTextView tvTeamNumber, @NonNull LinearLayout layoutPerson, @NonNull AppCompatTextView tvUpDesc, @NonNull AppCompatTextView tvDataDesc, @NonNull AppCompatTextView tvBuyType, @NonNull AppCompatTextView tvInputName, @NonNull LinearLayout layoutNumber, @NonNull AppCompatTextView tvNumberTitle, @NonNull AppCompatImageView ivMinus, @NonNull AppCompatEditText etNumber, @NonNull AppCompatImageView ivPlus, @NonNull AppCompatTextView tvAddPeople, @NonNull AppCompatTextView tvUnitPrice, @NonNull LinearLayout layoutFeeDetail, @NonNull AppCompatTextView tvFeeDetail, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvBuy) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.layoutContent = layoutContent;
        this.tvEdition = tvEdition;
        this.tvCorpName = tvCorpName;
        this.tvExpireTime = tvExpireTime;
        this.tvTeamNumber = tvTeamNumber;
        this.layoutPerson = layoutPerson;
        this.tvUpDesc = tvUpDesc;
        this.tvDataDesc = tvDataDesc;
        this.tvBuyType = tvBuyType;
        this.tvInputName = tvInputName;
        this.layoutNumber = layoutNumber;
        this.tvNumberTitle = tvNumberTitle;
        this.ivMinus = ivMinus;
        this.etNumber = etNumber;
        this.ivPlus = ivPlus;
        this.tvAddPeople = tvAddPeople;
        this.tvUnitPrice = tvUnitPrice;
        this.layoutFeeDetail = layoutFeeDetail;
        this.tvFeeDetail = tvFeeDetail;
        this.recyclerView = recyclerView;
        this.tvAmount = tvAmount;
        this.tvTips = tvTips;
        this.tvBuy = tvBuy;
    }

    /**
     * Narrows ViewBinding's return type so callers get the ConstraintLayout that bind() received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamBuyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_* attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamBuyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here because attachToRoot is false;
        // attaching is done below so the returned view stays the layout root.
        View root = inflater.inflate(R.layout.activity_team_buy_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBuyInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Every null check breaks out of this labelled block. The return is reached only when all
        // 24 lookups succeed, and falling out of the block always leads to the throw.
        missingId: {
            id = R.id.title_view;
            // The lookup is generic, so a view of another class under this id fails with a
            // ClassCastException at this assignment rather than with the missing-view error.
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_edition;
            AppCompatTextView tvEdition = ViewBindings.findChildViewById(rootView, id);
            if (tvEdition == null) {
                break missingId;
            }

            id = R.id.tv_corp_name;
            AppCompatTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorpName == null) {
                break missingId;
            }

            id = R.id.tv_expire_time;
            AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireTime == null) {
                break missingId;
            }

            id = R.id.tv_team_number;
            AppCompatTextView tvTeamNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNumber == null) {
                break missingId;
            }

            // Bound as a LinearLayout, so the view under layout_person must be a LinearLayout or a
            // subclass of it.
            id = R.id.layout_person;
            LinearLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
            if (layoutPerson == null) {
                break missingId;
            }

            id = R.id.tv_up_desc;
            AppCompatTextView tvUpDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDesc == null) {
                break missingId;
            }

            id = R.id.tv_data_desc;
            AppCompatTextView tvDataDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDataDesc == null) {
                break missingId;
            }

            id = R.id.tv_buy_type;
            AppCompatTextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyType == null) {
                break missingId;
            }

            id = R.id.tv_input_name;
            AppCompatTextView tvInputName = ViewBindings.findChildViewById(rootView, id);
            if (tvInputName == null) {
                break missingId;
            }

            // layout_number is bound, and so are the children looked up after it. The lookup
            // searches everything below the root's children, so it does not matter whether those
            // views sit inside this container.
            id = R.id.layout_number;
            LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutNumber == null) {
                break missingId;
            }

            id = R.id.tv_number_title;
            AppCompatTextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberTitle == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            // The only editable view in the binding; a view under et_number that is not an
            // AppCompatEditText fails the cast.
            id = R.id.et_number;
            AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            // ivMinus and ivPlus come on either side of etNumber in lookup and field order; the
            // binding only holds them, and any click handling is set by callers.
            id = R.id.iv_plus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.tv_add_people;
            AppCompatTextView tvAddPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPeople == null) {
                break missingId;
            }

            id = R.id.tv_unit_price;
            AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            // Required even if the layout starts it hidden, because visibility does not affect the
            // lookup.
            id = R.id.layout_fee_detail;
            LinearLayout layoutFeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeeDetail == null) {
                break missingId;
            }

            id = R.id.tv_fee_detail;
            AppCompatTextView tvFeeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeDetail == null) {
                break missingId;
            }

            // Bound as is; a layout manager and adapter must be supplied by the caller before it
            // can show items.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Lookups follow field order, so the first missing id in that order is the one
            // reported: with both tv_amount and tv_tips absent, the error names tv_amount.
            id = R.id.tv_amount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Last lookup; once it passes, control goes straight to the constructor.
            id = R.id.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a layout whose top element
            // is another class throws a ClassCastException here, after all children were found.
            return new ActivityTeamBuyInfoBinding((ConstraintLayout) rootView, titleView, layoutContent, tvEdition, tvCorpName, tvExpireTime, tvTeamNumber, layoutPerson, tvUpDesc, tvDataDesc, tvBuyType, tvInputName, layoutNumber, tvNumberTitle, ivMinus, etNumber, ivPlus, tvAddPeople, tvUnitPrice, layoutFeeDetail, tvFeeDetail, recyclerView, tvAmount, tvTips, tvBuy);
        }
        // getResourceName gives the full resource name of the failing id, such as one ending in
        // id/tv_buy, and throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, the same type the other bindings
        // throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
