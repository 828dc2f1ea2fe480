/*
 * Exposes a NestedScrollView-rooted tab as thirty-two typed child views: one CircleImageView,
 * sixteen AppCompatTextViews and fifteen LinearLayouts. inflate inflates the layout and hands the
 * root to bind. bind resolves the children in field order and calls the constructor only when all
 * of them are found; otherwise it throws, naming the first absent id. A built instance therefore
 * never holds a null field, and every field is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.fragment_mine: the my tab: user header, team and membership block, work statistics and the entry rows.
 */
public final class MineBinding implements ViewBinding {
    /**
     * The root is the scroll container itself, not its content; it is public and is also returned
     * by getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final CircleImageView ivMinePhoto;
    @NonNull
    public final AppCompatTextView tvUserName;
    @NonNull
    public final AppCompatTextView tvScore;
    @NonNull
    public final LinearLayout changeTeam;
    @NonNull
    public final AppCompatTextView tvCorpName;
    @NonNull
    public final AppCompatTextView tvEdition;
    @NonNull
    public final AppCompatTextView tvSeats;
    @NonNull
    public final AppCompatTextView tvExpireTime;
    @NonNull
    public final LinearLayout layoutMemberInfo;
    @NonNull
    public final AppCompatTextView tvMemberTitle;
    @NonNull
    public final AppCompatTextView tvMemberExpireTime;
    @NonNull
    public final LinearLayout memberBuy;
    @NonNull
    public final AppCompatTextView tvBuy;
    @NonNull
    public final LinearLayout memberCenter;
    @NonNull
    public final LinearLayout scoreChange;
    @NonNull
    public final AppCompatTextView tvProjectCount;
    @NonNull
    public final AppCompatTextView tvContractCount;
    @NonNull
    public final AppCompatTextView tvCustomerCount;
    /**
     * Field names mirror the layout ids looked up in bind, such as my_timeing here. If an id
     * changes in the layout, the matching lookup must change with it, or bind throws for that id.
     */
    @NonNull
    public final LinearLayout myTimeing;
    @NonNull
    public final AppCompatTextView tvTodayTime;
    @NonNull
    public final AppCompatTextView tvTotalTime;
    @NonNull
    public final LinearLayout timeingEntry;
    @NonNull
    public final LinearLayout lawyerCard;
    @NonNull
    public final AppCompatTextView tvCardCount;
    @NonNull
    public final AppCompatTextView tvCardDate;
    @NonNull
    public final LinearLayout lawyerCardEntry;
    @NonNull
    public final LinearLayout myCollect;
    @NonNull
    public final LinearLayout myHistory;
    @NonNull
    public final LinearLayout caseHistory;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    public final LinearLayout customerService;
    @NonNull
    public final LinearLayout setting;

    /**
     * Only bind calls this constructor, after every argument has been checked non-null. Many
     * parameters share a type, so if two are swapped the code still compiles but binds the wrong
     * views; the order must match the call in bind.
     */
    private MineBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView ivMinePhoto, @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvScore, @NonNull LinearLayout changeTeam, @NonNull AppCompatTextView tvCorpName, @NonNull AppCompatTextView tvEdition, @NonNull AppCompatTextView tvSeats, @NonNull AppCompatTextView tvExpireTime, @NonNull LinearLayout layoutMemberInfo, @NonNull AppCompatTextView tvMemberTitle, @NonNull AppCompatTextView tvMemberExpireTime, @NonNull LinearLayout memberBuy, @NonNull AppCompatTextView tvBuy, @NonNull LinearLayout memberCenter, @NonNull LinearLayout scoreChange, @NonNull AppCompatTextView tvProjectCount, @NonNull AppCompatTextView tvContractCount, @NonNull AppCompatTextView tvCustomerCount, @NonNull LinearLayout myTimeing, @NonNull AppCompatTextView tvTodayTime, @NonNull AppCompatTextView tvTotalTime, @NonNull LinearLayout timeingEntry, @NonNull LinearLayout lawyerCard, @NonNull AppCompatTextView tvCardCount, @NonNull AppCompatTextView tvCardDate, @NonNull LinearLayout lawyerCardEntry, @NonNull LinearLayout myCollect, @NonNull LinearLayout myHistory, @NonNull LinearLayout caseHistory, @NonNull LinearLayout feedback, @NonNull LinearLayout customerService, @NonNull LinearLayout setting) {
        this.rootView = rootView;
        this.ivMinePhoto = ivMinePhoto;
        this.tvUserName = tvUserName;
        this.tvScore = tvScore;
        this.changeTeam = changeTeam;
        this.tvCorpName = tvCorpName;
        this.tvEdition = tvEdition;
        this.tvSeats = tvSeats;
        this.tvExpireTime = tvExpireTime;
        this.layoutMemberInfo = layoutMemberInfo;
        this.tvMemberTitle = tvMemberTitle;
        this.tvMemberExpireTime = tvMemberExpireTime;
        this.memberBuy = memberBuy;
        this.tvBuy = tvBuy;
        this.memberCenter = memberCenter;
        this.scoreChange = scoreChange;
        this.tvProjectCount = tvProjectCount;
        this.tvContractCount = tvContractCount;
        this.tvCustomerCount = tvCustomerCount;
        this.myTimeing = myTimeing;
        this.tvTodayTime = tvTodayTime;
        this.tvTotalTime = tvTotalTime;
        this.timeingEntry = timeingEntry;
        this.lawyerCard = lawyerCard;
        this.tvCardCount = tvCardCount;
        this.tvCardDate = tvCardDate;
        this.lawyerCardEntry = lawyerCardEntry;
        this.myCollect = myCollect;
        this.myHistory = myHistory;
        this.caseHistory = caseHistory;
        this.feedback = feedback;
        this.customerService = customerService;
        this.setting = setting;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView as the public rootView field, typed narrowly so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view; a non-null parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any of the thirty-two breaks it
        // still holds the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.iv_mine_photo;
            // The generic lookup casts to the declared CircleImageView. If the layout holds a
            // different class under this id, ClassCastException is thrown here rather than the
            // missing-view message.
            CircleImageView ivMinePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivMinePhoto == null) {
                break missingId;
            }

            // tv_user_name is also looked up by the top-bar binding, with a different declared
            // type. R.id values are app-wide, but each lookup searches only under its own
            // rootView, so the two never clash.
            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.change_team;
            LinearLayout changeTeam = ViewBindings.findChildViewById(rootView, id);
            if (changeTeam == null) {
                break missingId;
            }

            id = R.id.tv_corp_name;
            AppCompatTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorpName == null) {
                break missingId;
            }

            id = R.id.tv_edition;
            AppCompatTextView tvEdition = ViewBindings.findChildViewById(rootView, id);
            if (tvEdition == null) {
                break missingId;
            }

            id = R.id.tv_seats;
            AppCompatTextView tvSeats = ViewBindings.findChildViewById(rootView, id);
            if (tvSeats == null) {
                break missingId;
            }

            id = R.id.tv_expire_time;
            AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireTime == null) {
                break missingId;
            }

            id = R.id.layout_member_info;
            LinearLayout layoutMemberInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMemberInfo == null) {
                break missingId;
            }

            id = R.id.tv_member_title;
            AppCompatTextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTitle == null) {
                break missingId;
            }

            id = R.id.tv_member_expire_time;
            AppCompatTextView tvMemberExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberExpireTime == null) {
                break missingId;
            }

            id = R.id.member_buy;
            LinearLayout memberBuy = ViewBindings.findChildViewById(rootView, id);
            if (memberBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.member_center;
            LinearLayout memberCenter = ViewBindings.findChildViewById(rootView, id);
            if (memberCenter == null) {
                break missingId;
            }

            id = R.id.score_change;
            LinearLayout scoreChange = ViewBindings.findChildViewById(rootView, id);
            if (scoreChange == null) {
                break missingId;
            }

            id = R.id.tv_project_count;
            AppCompatTextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectCount == null) {
                break missingId;
            }

            id = R.id.tv_contract_count;
            AppCompatTextView tvContractCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContractCount == null) {
                break missingId;
            }

            id = R.id.tv_customer_count;
            AppCompatTextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCount == null) {
                break missingId;
            }

            // Lookups follow field order. When several ids are missing, only the earliest in this
            // sequence is reported (my_timeing before timeing_entry, for instance), and fixing it
            // can reveal the next one on a later run.
            id = R.id.my_timeing;
            LinearLayout myTimeing = ViewBindings.findChildViewById(rootView, id);
            if (myTimeing == null) {
                break missingId;
            }

            id = R.id.tv_today_time;
            AppCompatTextView tvTodayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayTime == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.timeing_entry;
            LinearLayout timeingEntry = ViewBindings.findChildViewById(rootView, id);
            if (timeingEntry == null) {
                break missingId;
            }

            id = R.id.lawyer_card;
            LinearLayout lawyerCard = ViewBindings.findChildViewById(rootView, id);
            if (lawyerCard == null) {
                break missingId;
            }

            id = R.id.tv_card_count;
            AppCompatTextView tvCardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCount == null) {
                break missingId;
            }

            id = R.id.tv_card_date;
            AppCompatTextView tvCardDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDate == null) {
                break missingId;
            }

            id = R.id.lawyer_card_entry;
            LinearLayout lawyerCardEntry = ViewBindings.findChildViewById(rootView, id);
            if (lawyerCardEntry == null) {
                break missingId;
            }

            id = R.id.my_collect;
            LinearLayout myCollect = ViewBindings.findChildViewById(rootView, id);
            if (myCollect == null) {
                break missingId;
            }

            id = R.id.my_history;
            LinearLayout myHistory = ViewBindings.findChildViewById(rootView, id);
            if (myHistory == null) {
                break missingId;
            }

            id = R.id.case_history;
            LinearLayout caseHistory = ViewBindings.findChildViewById(rootView, id);
            if (caseHistory == null) {
                break missingId;
            }

            id = R.id.feedback;
            LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.customer_service;
            LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the constructor call below requires all thirty-two
            // lookups to have returned non-null.
            id = R.id.setting;
            LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView, or it throws
            // ClassCastException. The arguments follow the constructor's parameter order exactly.
            return new MineBinding((NestedScrollView) rootView, ivMinePhoto, tvUserName, tvScore, changeTeam, tvCorpName, tvEdition, tvSeats, tvExpireTime, layoutMemberInfo, tvMemberTitle, tvMemberExpireTime, memberBuy, tvBuy, memberCenter, scoreChange, tvProjectCount, tvContractCount, tvCustomerCount, myTimeing, tvTodayTime, tvTotalTime, timeingEntry, lawyerCard, tvCardCount, tvCardDate, lawyerCardEntry, myCollect, myHistory, caseHistory, feedback, customerService, setting);
        }
        // Example: with the first eight views found and layout_member_info absent, id was last set
        // to R.id.layout_member_info. The break skips the remaining twenty-three lookups, and the
        // message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a MineBinding with an
        // unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
