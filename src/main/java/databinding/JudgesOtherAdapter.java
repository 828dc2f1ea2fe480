/*
 * Collects typed references to the views of activity_billing_detail under a LinearLayout root: a
 * TitleView, a NestedScrollView, many text and image views, a RecyclerView, several LinearLayout
 * rows, and two nested bindings for included sections. inflate builds the tree detached and hands
 * it to bind, which resolves twenty-eight children in field order, builds the two nested bindings
 * through their own bind methods, and throws NullPointerException naming the first missing ID.
 * Only a fully resolved set reaches the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.BillingContractInfoBinding;
import app.ui.binding.BillingInvoiceInfoBinding;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binding for activity_billing_detail (the billing request detail screen), under the name its screen imports.
 */
public final class JudgesOtherAdapter implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * TitleView from the widget package; bind requires a view of that class under title_view.
     */
    @NonNull
    public final TitleView titleView;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Found from the root like every other field; bind never checks that later views actually sit
     * inside this scroll view.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView fsvApply;

    @NonNull
    public final AppCompatTextView tvBusinessNo;

    @NonNull
    public final AppCompatTextView tvApproveResult;

    @NonNull
    public final AppCompatImageView ivApproveResult;

    /**
     * A nested binding rather than a View, built by BillingContractInfoBinding.bind from the view
     * found under layout_info; its children are reached through this object.
     */
    @NonNull
    public final BillingContractInfoBinding layoutInfo;

    /**
     * Built the same way by BillingInvoiceInfoBinding.bind from the view found under
     * layout_invoice.
     */
    @NonNull
    public final BillingInvoiceInfoBinding layoutInvoice;

    @NonNull
    public final RecyclerView rvWorkflow;

    @NonNull
    public final LinearLayout llTodoState;

    @NonNull
    public final AppCompatImageView ivTodoState;

    @NonNull
    public final AppCompatTextView tvTodoState;

    @NonNull
    public final LinearLayout llTodoNav;

    /**
     * llPrev, ivPrev and tvPrev are each looked up from the root, so bind succeeds even if the
     * icon and text are not children of llPrev.
     */
    @NonNull
    public final LinearLayout llPrev;

    @NonNull
    public final AppCompatImageView ivPrev;

    @NonNull
    public final AppCompatTextView tvPrev;

    @NonNull
    public final AppCompatTextView tvTodoTotal;

    /**
     * As with the previous row, llNext, tvNext and ivNext are resolved independently of one
     * another.
     */
    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvRevoke;

    /**
     * tvRefuse and tvAgree are found from the root, not from llButtons, so their placement inside
     * it is not enforced by bind.
     */
    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final AppCompatTextView tvRefuse;

    @NonNull
    public final AppCompatTextView tvAgree;

    /**
     * Public and unchecked: it stores all twenty-nine arguments as given. Many neighbouring
     * parameters share the type AppCompatTextView, so swapped arguments still compile; callers
     * must follow the field order exactly.
     */
    public JudgesOtherAdapter(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull LinearLayout llContainer, @NonNull NestedScrollView scroll, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView fsvApply, @NonNull AppCompatTextView tvBusinessNo, @NonNull AppCompatTextView tvApproveResult, @NonNull AppCompatImageView ivApproveResult, @NonNull BillingContractInfoBinding layoutInfo, @NonNull BillingInvoiceInfoBinding layoutInvoice, @NonNull RecyclerView rvWorkflow, @NonNull LinearLayout llTodoState, @NonNull AppCompatImageView ivTodoState, @NonNull AppCompatTextView tvTodoState, @NonNull LinearLayout llTodoNav, @NonNull LinearLayout llPrev, @NonNull AppCompatImageView ivPrev, @NonNull AppCompatTextView tvPrev, @NonNull AppCompatTextView tvTodoTotal, @NonNull LinearLayout llNext, @NonNull AppCompatTextView tvNext, @NonNull AppCompatImageView ivNext, @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvRevoke, @NonNull LinearLayout llButtons, @NonNull AppCompatTextView tvRefuse, @NonNull AppCompatTextView tvAgree) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.llContainer = llContainer;
        this.scroll = scroll;
        this.tvTitle = tvTitle;
        this.fsvApply = fsvApply;
        this.tvBusinessNo = tvBusinessNo;
        this.tvApproveResult = tvApproveResult;
        this.ivApproveResult = ivApproveResult;
        this.layoutInfo = layoutInfo;
        this.layoutInvoice = layoutInvoice;
        this.rvWorkflow = rvWorkflow;
        this.llTodoState = llTodoState;
        this.ivTodoState = ivTodoState;
        this.tvTodoState = tvTodoState;
        this.llTodoNav = llTodoNav;
        this.llPrev = llPrev;
        this.ivPrev = ivPrev;
        this.tvPrev = tvPrev;
        this.tvTodoTotal = tvTodoTotal;
        this.llNext = llNext;
        this.tvNext = tvNext;
        this.ivNext = ivNext;
        this.llBottom = llBottom;
        this.tvMore = tvMore;
        this.tvRevoke = tvRevoke;
        this.llButtons = llButtons;
        this.tvRefuse = tvRefuse;
        this.tvAgree = tvAgree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root's own layout_ attributes get no LayoutParams until it is placed in
     * a container.
     */
    @NonNull
    public static JudgesOtherAdapter inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JudgesOtherAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the layout root is returned for bind; attachToParent true then adds
        // it through parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_billing_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JudgesOtherAdapter bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and the first null breaks out with id set to it. If
        // tv_business_no is missing, title_view through fsv_apply were found, the message names
        // tv_business_no, and nothing after it is searched.
        missingId: {
            id = R.id.title_view;
            // Typed locals mean a view with the right ID but an incompatible class throws
            // ClassCastException at the assignment, not NullPointerException.
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }
            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.fsv_apply;
            AppCompatTextView fsvApply = ViewBindings.findChildViewById(rootView, id);
            if (fsvApply == null) {
                break missingId;
            }
            id = R.id.tv_business_no;
            AppCompatTextView tvBusinessNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessNo == null) {
                break missingId;
            }
            id = R.id.tv_approve_result;
            AppCompatTextView tvApproveResult = ViewBindings.findChildViewById(rootView, id);
            if (tvApproveResult == null) {
                break missingId;
            }
            id = R.id.iv_approve_result;
            AppCompatImageView ivApproveResult = ViewBindings.findChildViewById(rootView, id);
            if (ivApproveResult == null) {
                break missingId;
            }
            // Fetched as a plain View because its contents are bound by another class; this null
            // check covers only the included view itself.
            id = R.id.layout_info;
            View layoutInfoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoView == null) {
                break missingId;
            }
            // The nested bind runs at once, before layout_invoice is searched, so a failure inside
            // it comes from BillingContractInfoBinding, not from this method's message, and a
            // later missing view discards the binding already built.
            BillingContractInfoBinding layoutInfo = BillingContractInfoBinding.bind(layoutInfoView);
            id = R.id.layout_invoice;
            View layoutInvoiceView = ViewBindings.findChildViewById(rootView, id);
            if (layoutInvoiceView == null) {
                break missingId;
            }
            // Built only after layout_invoice is confirmed non-null, following the same pattern as
            // the contract section.
            BillingInvoiceInfoBinding layoutInvoice = BillingInvoiceInfoBinding.bind(layoutInvoiceView);
            id = R.id.rv_workflow;
            RecyclerView rvWorkflow = ViewBindings.findChildViewById(rootView, id);
            if (rvWorkflow == null) {
                break missingId;
            }
            id = R.id.ll_todo_state;
            LinearLayout llTodoState = ViewBindings.findChildViewById(rootView, id);
            if (llTodoState == null) {
                break missingId;
            }
            id = R.id.iv_todo_state;
            AppCompatImageView ivTodoState = ViewBindings.findChildViewById(rootView, id);
            if (ivTodoState == null) {
                break missingId;
            }
            id = R.id.tv_todo_state;
            AppCompatTextView tvTodoState = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoState == null) {
                break missingId;
            }
            id = R.id.ll_todo_nav;
            LinearLayout llTodoNav = ViewBindings.findChildViewById(rootView, id);
            if (llTodoNav == null) {
                break missingId;
            }
            id = R.id.ll_prev;
            LinearLayout llPrev = ViewBindings.findChildViewById(rootView, id);
            if (llPrev == null) {
                break missingId;
            }
            id = R.id.iv_prev;
            AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }
            id = R.id.tv_prev;
            AppCompatTextView tvPrev = ViewBindings.findChildViewById(rootView, id);
            if (tvPrev == null) {
                break missingId;
            }
            id = R.id.tv_todo_total;
            AppCompatTextView tvTodoTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTodoTotal == null) {
                break missingId;
            }
            id = R.id.ll_next;
            LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }
            id = R.id.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }
            id = R.id.tv_revoke;
            AppCompatTextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
            if (tvRevoke == null) {
                break missingId;
            }
            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }
            id = R.id.tv_refuse;
            AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }
            id = R.id.tv_agree;
            AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }
            // Argument order mirrors the constructor; the cast needs the layout root to be a
            // LinearLayout.
            return new JudgesOtherAdapter((LinearLayout) rootView, titleView, llContainer, scroll, tvTitle, fsvApply, tvBusinessNo, tvApproveResult, ivApproveResult, layoutInfo, layoutInvoice, rvWorkflow, llTodoState, ivTodoState, tvTodoState, llTodoNav, llPrev, ivPrev, tvPrev, tvTodoTotal, llNext, tvNext, ivNext, llBottom, tvMore, tvRevoke, llButtons, tvRefuse, tvAgree);
        }
        // Reached only through a break, with id naming the first missing child in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
