/*
 * Collects typed references to a LinearLayout root, the contract_block container, seven
 * FormStampView fields, and two container-plus-RecyclerView pairs for contract files and stamp
 * files. Both inflate overloads end in bind, which looks up all twelve children in a fixed order
 * and throws on the first one absent, so every field of a built binding is non-null. This class
 * sets no adapter or layout manager on the two RecyclerViews; it only exposes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

/**
 * Binding for layout_contract_info: the contract block of the contract approval screen, with its file lists.
 */
public final class ContractInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contractBlock;

    /**
     * The id names customer_view and service_type_view also appear in ConflictInfoBinding; each
     * bind call searches only under the root it is given, so the root passed in decides which
     * block's views are taken.
     */
    @NonNull
    public final FormStampView customerView;

    @NonNull
    public final FormStampView serviceTypeView;

    @NonNull
    public final FormStampView contractNoView;

    @NonNull
    public final FormStampView businessTypeView;

    @NonNull
    public final FormStampView departmentView;

    @NonNull
    public final FormStampView sponsorView;

    @NonNull
    public final FormStampView attorneysView;

    /**
     * The container and the RecyclerView are bound as separate fields, so callers reach either one
     * without a further lookup; bind requires both to exist.
     */
    @NonNull
    public final LinearLayout contractFileContainer;

    @NonNull
    public final RecyclerView contractFileRecycler;

    @NonNull
    public final LinearLayout stampFileContainer;

    @NonNull
    public final RecyclerView stampFileRecycler;

    /**
     * Public constructor taking the root and the twelve child views in the same order bind finds
     * them; it does no lookup or validation of its own.
     */
    public ContractInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contractBlock, @NonNull FormStampView customerView, @NonNull FormStampView serviceTypeView, @NonNull FormStampView contractNoView, @NonNull FormStampView businessTypeView, @NonNull FormStampView departmentView, @NonNull FormStampView sponsorView, @NonNull FormStampView attorneysView, @NonNull LinearLayout contractFileContainer, @NonNull RecyclerView contractFileRecycler, @NonNull LinearLayout stampFileContainer, @NonNull RecyclerView stampFileRecycler) {
        this.rootView = rootView;
        this.contractBlock = contractBlock;
        this.customerView = customerView;
        this.serviceTypeView = serviceTypeView;
        this.contractNoView = contractNoView;
        this.businessTypeView = businessTypeView;
        this.departmentView = departmentView;
        this.sponsorView = sponsorView;
        this.attorneysView = attorneysView;
        this.contractFileContainer = contractFileContainer;
        this.contractFileRecycler = contractFileRecycler;
        this.stampFileContainer = stampFileContainer;
        this.stampFileRecycler = stampFileRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater drops the root's XML layout params and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater uses parent only to generate layout params;
        // attaching happens explicitly below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_contract_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractInfoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any missing view breaks out with id still set to that view's id, skipping
        // every later lookup. For example, if sponsor_view is absent, six views have been found,
        // id holds R.id.sponsor_view, and attorneys_view and the four file views are never
        // searched.
        missingId: {
            id = R.id.contract_block;
            LinearLayout contractBlock = ViewBindings.findChildViewById(rootView, id);
            if (contractBlock == null) {
                break missingId;
            }
            id = R.id.customer_view;
            FormStampView customerView = ViewBindings.findChildViewById(rootView, id);
            if (customerView == null) {
                break missingId;
            }
            id = R.id.service_type_view;
            FormStampView serviceTypeView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeView == null) {
                break missingId;
            }
            id = R.id.contract_no_view;
            FormStampView contractNoView = ViewBindings.findChildViewById(rootView, id);
            if (contractNoView == null) {
                break missingId;
            }
            id = R.id.business_type_view;
            FormStampView businessTypeView = ViewBindings.findChildViewById(rootView, id);
            if (businessTypeView == null) {
                break missingId;
            }
            id = R.id.department_view;
            FormStampView departmentView = ViewBindings.findChildViewById(rootView, id);
            if (departmentView == null) {
                break missingId;
            }
            id = R.id.sponsor_view;
            FormStampView sponsorView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorView == null) {
                break missingId;
            }
            id = R.id.attorneys_view;
            FormStampView attorneysView = ViewBindings.findChildViewById(rootView, id);
            if (attorneysView == null) {
                break missingId;
            }
            id = R.id.contract_file_container;
            LinearLayout contractFileContainer = ViewBindings.findChildViewById(rootView, id);
            if (contractFileContainer == null) {
                break missingId;
            }
            id = R.id.contract_file_recycler;
            RecyclerView contractFileRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contractFileRecycler == null) {
                break missingId;
            }
            id = R.id.stamp_file_container;
            LinearLayout stampFileContainer = ViewBindings.findChildViewById(rootView, id);
            if (stampFileContainer == null) {
                break missingId;
            }
            id = R.id.stamp_file_recycler;
            RecyclerView stampFileRecycler = ViewBindings.findChildViewById(rootView, id);
            if (stampFileRecycler == null) {
                break missingId;
            }
            // Reached only after all twelve lookups succeed; the root cast requires the layout's
            // top view to be a LinearLayout.
            return new ContractInfoBinding((LinearLayout) rootView, contractBlock, customerView, serviceTypeView, contractNoView, businessTypeView, departmentView, sponsorView, attorneysView, contractFileContainer, contractFileRecycler, stampFileContainer, stampFileRecycler);
        }
        // getResourceName turns the int id into its package:type/name form, so the
        // NullPointerException message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
