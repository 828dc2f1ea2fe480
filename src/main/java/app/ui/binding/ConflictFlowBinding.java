/*
 * Gathers the views of the conflict flow layout into one object, with a typed field for each of
 * twenty-nine views found by ID. Two of them are stored as nested bindings, ConflictInfoBinding
 * and ContractInfoBinding, rather than as views. Both inflate methods end in bind. bind searches
 * the root's descendants in a fixed order, wraps the two included roots with their own bind
 * methods, and either returns a complete binding or throws, naming the first ID not found.
 * prevButton and nextButton are LinearLayouts, and their icon and text views are bound as separate
 * fields.
 */
package app.ui.binding;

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
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binding for activity_conflict_flow: the contract / conflict-check approval detail with its workflow, actions and to-do navigation.
 */
public final class ConflictFlowBinding implements ViewBinding {
    /**
     * Taken from the view handed to bind and cast to LinearLayout; it is not looked up by ID.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final NestedScrollView contentContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView typeText;

    @NonNull
    public final AppCompatTextView createUserText;

    @NonNull
    public final AppCompatTextView contractNoText;

    @NonNull
    public final AppCompatTextView approveResultText;

    @NonNull
    public final AppCompatImageView approveResultIcon;

    /**
     * Holds a binding rather than a View. It is built by ConflictInfoBinding.bind from the view
     * found under R.id.conflict_info.
     */
    @NonNull
    public final ConflictInfoBinding conflictInfo;

    /**
     * Built the same way, by ContractInfoBinding.bind from the view found under
     * R.id.contract_info.
     */
    @NonNull
    public final ContractInfoBinding contractInfo;

    @NonNull
    public final RecyclerView workflowRecycler;

    @NonNull
    public final LinearLayout todoStatusBar;

    @NonNull
    public final AppCompatImageView todoStatusIcon;

    @NonNull
    public final AppCompatTextView todoStatusText;

    @NonNull
    public final LinearLayout navBar;

    /**
     * Typed as LinearLayout, as is nextButton, while moreButton, revokeButton, rejectButton and
     * agreeButton are AppCompatTextViews. The declared type is what each lookup result is cast to.
     */
    @NonNull
    public final LinearLayout prevButton;

    @NonNull
    public final AppCompatImageView prevIcon;

    @NonNull
    public final AppCompatTextView prevText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final LinearLayout nextButton;

    @NonNull
    public final AppCompatTextView nextText;

    @NonNull
    public final AppCompatImageView nextIcon;

    @NonNull
    public final LinearLayout operateBar;

    @NonNull
    public final AppCompatTextView moreButton;

    @NonNull
    public final AppCompatTextView revokeButton;

    @NonNull
    public final LinearLayout actionButtons;

    @NonNull
    public final AppCompatTextView rejectButton;

    @NonNull
    public final AppCompatTextView agreeButton;

    /**
     * Public, so callers may construct it directly without the null checks bind performs. bind
     * passes only non-null views and nested bindings that were already built.
     */
    public ConflictFlowBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull LinearLayout llContainer, @NonNull NestedScrollView contentContainer, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView typeText, @NonNull AppCompatTextView createUserText, @NonNull AppCompatTextView contractNoText, @NonNull AppCompatTextView approveResultText, @NonNull AppCompatImageView approveResultIcon, @NonNull ConflictInfoBinding conflictInfo, @NonNull ContractInfoBinding contractInfo, @NonNull RecyclerView workflowRecycler, @NonNull LinearLayout todoStatusBar, @NonNull AppCompatImageView todoStatusIcon, @NonNull AppCompatTextView todoStatusText, @NonNull LinearLayout navBar, @NonNull LinearLayout prevButton, @NonNull AppCompatImageView prevIcon, @NonNull AppCompatTextView prevText, @NonNull AppCompatTextView totalText, @NonNull LinearLayout nextButton, @NonNull AppCompatTextView nextText, @NonNull AppCompatImageView nextIcon, @NonNull LinearLayout operateBar, @NonNull AppCompatTextView moreButton, @NonNull AppCompatTextView revokeButton, @NonNull LinearLayout actionButtons, @NonNull AppCompatTextView rejectButton, @NonNull AppCompatTextView agreeButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llContainer = llContainer;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.typeText = typeText;
        this.createUserText = createUserText;
        this.contractNoText = contractNoText;
        this.approveResultText = approveResultText;
        this.approveResultIcon = approveResultIcon;
        this.conflictInfo = conflictInfo;
        this.contractInfo = contractInfo;
        this.workflowRecycler = workflowRecycler;
        this.todoStatusBar = todoStatusBar;
        this.todoStatusIcon = todoStatusIcon;
        this.todoStatusText = todoStatusText;
        this.navBar = navBar;
        this.prevButton = prevButton;
        this.prevIcon = prevIcon;
        this.prevText = prevText;
        this.totalText = totalText;
        this.nextButton = nextButton;
        this.nextText = nextText;
        this.nextIcon = nextIcon;
        this.operateBar = operateBar;
        this.moreButton = moreButton;
        this.revokeButton = revokeButton;
        this.actionButtons = actionButtons;
        this.rejectButton = rejectButton;
        this.agreeButton = agreeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, the ancestor of every bound view,
        // including the two included layouts.
        return rootView;
    }

    @NonNull
    public static ConflictFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConflictFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs. Attaching, when requested, happens on the next line and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_conflict_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConflictFlowBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so that, after a break, it still names the ID whose lookup
        // failed.
        int id;
        // Lookups run in this fixed order and stop at the first null, so only the earliest missing
        // view is reported. With both nav_bar and agree_button absent, the message names nav_bar
        // and agree_button is never searched.
        missingId: {
            id = R.id.title_bar;
            // Each result is cast to its variable's declared type on assignment, so a view with a
            // matching ID but an incompatible type throws ClassCastException here instead of the
            // missing-view message.
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }
            id = R.id.content_container;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.type_text;
            AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.create_user_text;
            AppCompatTextView createUserText = ViewBindings.findChildViewById(rootView, id);
            if (createUserText == null) {
                break missingId;
            }
            id = R.id.contract_no_text;
            AppCompatTextView contractNoText = ViewBindings.findChildViewById(rootView, id);
            if (contractNoText == null) {
                break missingId;
            }
            id = R.id.approve_result_text;
            AppCompatTextView approveResultText = ViewBindings.findChildViewById(rootView, id);
            if (approveResultText == null) {
                break missingId;
            }
            id = R.id.approve_result_icon;
            AppCompatImageView approveResultIcon = ViewBindings.findChildViewById(rootView, id);
            if (approveResultIcon == null) {
                break missingId;
            }
            id = R.id.conflict_info;
            // Looked up as a plain View, because what is stored is not this view but the binding
            // made from it on the next step.
            View conflictInfoView = ViewBindings.findChildViewById(rootView, id);
            if (conflictInfoView == null) {
                break missingId;
            }
            // The null check above runs first, so ConflictInfoBinding.bind is only called with a
            // found view. id still holds R.id.conflict_info here. Nothing in this method catches
            // an exception from this call, so such an error surfaces directly rather than as the
            // missing-view message below.
            ConflictInfoBinding conflictInfo = ConflictInfoBinding.bind(conflictInfoView);
            id = R.id.contract_info;
            View contractInfoView = ViewBindings.findChildViewById(rootView, id);
            if (contractInfoView == null) {
                break missingId;
            }
            // Same pattern for the contract_info include. It is wrapped only after conflict_info
            // has been found and bound.
            ContractInfoBinding contractInfo = ContractInfoBinding.bind(contractInfoView);
            id = R.id.workflow_recycler;
            RecyclerView workflowRecycler = ViewBindings.findChildViewById(rootView, id);
            if (workflowRecycler == null) {
                break missingId;
            }
            id = R.id.todo_status_bar;
            LinearLayout todoStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (todoStatusBar == null) {
                break missingId;
            }
            id = R.id.todo_status_icon;
            AppCompatImageView todoStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (todoStatusIcon == null) {
                break missingId;
            }
            id = R.id.todo_status_text;
            AppCompatTextView todoStatusText = ViewBindings.findChildViewById(rootView, id);
            if (todoStatusText == null) {
                break missingId;
            }
            id = R.id.nav_bar;
            LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            id = R.id.prev_button;
            LinearLayout prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.prev_icon;
            AppCompatImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
            if (prevIcon == null) {
                break missingId;
            }
            id = R.id.prev_text;
            AppCompatTextView prevText = ViewBindings.findChildViewById(rootView, id);
            if (prevText == null) {
                break missingId;
            }
            id = R.id.total_text;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.next_text;
            AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }
            id = R.id.next_icon;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }
            id = R.id.operate_bar;
            LinearLayout operateBar = ViewBindings.findChildViewById(rootView, id);
            if (operateBar == null) {
                break missingId;
            }
            id = R.id.more_button;
            AppCompatTextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.revoke_button;
            AppCompatTextView revokeButton = ViewBindings.findChildViewById(rootView, id);
            if (revokeButton == null) {
                break missingId;
            }
            id = R.id.action_buttons;
            LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }
            id = R.id.reject_button;
            AppCompatTextView rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }
            id = R.id.agree_button;
            AppCompatTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }
            // Reached only after all twenty-nine lookups return a view, counting the two includes.
            // The cast requires the layout's root element to be a LinearLayout; otherwise a
            // ClassCastException is thrown instead of a binding.
            return new ConflictFlowBinding((LinearLayout) rootView, titleBar, llContainer, contentContainer, titleText, typeText, createUserText, contractNoText, approveResultText, approveResultIcon, conflictInfo, contractInfo, workflowRecycler, todoStatusBar, todoStatusIcon, todoStatusText, navBar, prevButton, prevIcon, prevText, totalText, nextButton, nextText, nextIcon, operateBar, moreButton, revokeButton, actionButtons, rejectButton, agreeButton);
        }
        // getResourceName maps the failing numeric ID back to its package:id/entry form, so a
        // missing revoke_button produces "Missing required view with ID:
        // <package>:id/revoke_button". The labeled break is the only way to reach this line, since
        // the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
