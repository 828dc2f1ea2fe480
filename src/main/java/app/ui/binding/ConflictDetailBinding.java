/*
 * Collects the views of the conflict detail layout into one object, with a typed field for each of
 * seventeen views found by ID; these include four RecyclerViews, a SmartRefreshLayout and several
 * AppCompatTextViews. inflate builds the layout and hands it to bind, and bind can also be used
 * directly on a root inflated elsewhere. bind finds the views in a fixed order and either returns
 * the finished binding or throws on the first one it cannot find. The binding holds only these
 * references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_conflict_detail: the parties of a conflict-of-interest check and the matching contracts found.
 */
public final class ConflictDetailBinding implements ViewBinding {
    /**
     * Unlike the other fields, this one is not found by ID. bind takes it from the view it is
     * given and casts it to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final AppCompatTextView projectText;

    @NonNull
    public final LinearLayout defaultTypeLayout;

    @NonNull
    public final LinearLayout defaultTypeExtraLayout;

    @NonNull
    public final LinearLayout otherTypeLayout;

    @NonNull
    public final RecyclerView clientList;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final RecyclerView partyList;

    @NonNull
    public final AppCompatTextView refreshView;

    @NonNull
    public final LinearLayout noConflictLayout;

    @NonNull
    public final LinearLayout conflictLayout;

    /**
     * Found by ID like the other views. It is a different field from refreshView, which is an
     * AppCompatTextView under its own ID.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView conflictList;

    @NonNull
    public final LinearLayout noConflictActionView;

    @NonNull
    public final AppCompatTextView approvalButton;

    @NonNull
    public final AppCompatTextView contractButton;

    @NonNull
    public final AppCompatTextView submitText;

    /**
     * The constructor is public, so instances can be built without bind; only the bind path checks
     * each view for null before passing it in.
     */
    public ConflictDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull AppCompatTextView projectText, @NonNull LinearLayout defaultTypeLayout, @NonNull LinearLayout defaultTypeExtraLayout, @NonNull LinearLayout otherTypeLayout, @NonNull RecyclerView clientList, @NonNull RecyclerView relatedList, @NonNull RecyclerView partyList, @NonNull AppCompatTextView refreshView, @NonNull LinearLayout noConflictLayout, @NonNull LinearLayout conflictLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView conflictList, @NonNull LinearLayout noConflictActionView, @NonNull AppCompatTextView approvalButton, @NonNull AppCompatTextView contractButton, @NonNull AppCompatTextView submitText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.projectText = projectText;
        this.defaultTypeLayout = defaultTypeLayout;
        this.defaultTypeExtraLayout = defaultTypeExtraLayout;
        this.otherTypeLayout = otherTypeLayout;
        this.clientList = clientList;
        this.relatedList = relatedList;
        this.partyList = partyList;
        this.refreshView = refreshView;
        this.noConflictLayout = noConflictLayout;
        this.conflictLayout = conflictLayout;
        this.refreshLayout = refreshLayout;
        this.conflictList = conflictList;
        this.noConflictActionView = noConflictActionView;
        this.approvalButton = approvalButton;
        this.contractButton = contractButton;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConflictDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's XML
        // layout parameters are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConflictDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root rather than the
        // parent, which bind needs. The parent, when given, still provides layout parameters.
        View root = inflater.inflate(R.layout.activity_conflict_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConflictDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it outlives the labeled block, the code
        // after the block knows which ID failed.
        int id;
        // Every lookup follows the same pattern: set id, search rootView's descendants, break on
        // null. A break skips the return, so control lands on the error path with id still set.
        // Example: if title_bar is present but project_text is missing, id equals
        // R.id.project_text at the break and no later view is searched.
        missingId: {
            id = R.id.title_bar;
            // The generic lookup is cast to the variable's type on assignment, so a view with this
            // ID but an incompatible type throws ClassCastException rather than the missing-view
            // message.
            TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.project_text;
            AppCompatTextView projectText = ViewBindings.findChildViewById(rootView, id);
            if (projectText == null) {
                break missingId;
            }
            id = R.id.default_type_layout;
            LinearLayout defaultTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultTypeLayout == null) {
                break missingId;
            }
            id = R.id.default_type_extra_layout;
            LinearLayout defaultTypeExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultTypeExtraLayout == null) {
                break missingId;
            }
            id = R.id.other_type_layout;
            LinearLayout otherTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTypeLayout == null) {
                break missingId;
            }
            id = R.id.client_list;
            RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
            if (clientList == null) {
                break missingId;
            }
            id = R.id.related_list;
            RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
            if (relatedList == null) {
                break missingId;
            }
            id = R.id.party_list;
            RecyclerView partyList = ViewBindings.findChildViewById(rootView, id);
            if (partyList == null) {
                break missingId;
            }
            id = R.id.refresh_view;
            AppCompatTextView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }
            id = R.id.no_conflict_layout;
            LinearLayout noConflictLayout = ViewBindings.findChildViewById(rootView, id);
            if (noConflictLayout == null) {
                break missingId;
            }
            id = R.id.conflict_layout;
            LinearLayout conflictLayout = ViewBindings.findChildViewById(rootView, id);
            if (conflictLayout == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.conflict_list;
            RecyclerView conflictList = ViewBindings.findChildViewById(rootView, id);
            if (conflictList == null) {
                break missingId;
            }
            id = R.id.no_conflict_action_view;
            LinearLayout noConflictActionView = ViewBindings.findChildViewById(rootView, id);
            if (noConflictActionView == null) {
                break missingId;
            }
            id = R.id.approval_button;
            AppCompatTextView approvalButton = ViewBindings.findChildViewById(rootView, id);
            if (approvalButton == null) {
                break missingId;
            }
            id = R.id.contract_button;
            AppCompatTextView contractButton = ViewBindings.findChildViewById(rootView, id);
            if (contractButton == null) {
                break missingId;
            }
            id = R.id.submit_text;
            AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }
            // Reached only after all seventeen lookups succeed. The cast requires the layout's
            // root element to be a LinearLayout.
            return new ConflictDetailBinding((LinearLayout) rootView, titleBar, projectText, defaultTypeLayout, defaultTypeExtraLayout, otherTypeLayout, clientList, relatedList, partyList, refreshView, noConflictLayout, conflictLayout, refreshLayout, conflictList, noConflictActionView, approvalButton, contractButton, submitText);
        }
        // getResourceName gives the full package:id/entry name of the failing ID, so the message
        // names the exact view, for example "Missing required view with ID:
        // <package>:id/party_list" when party_list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
