/*
 * Gives typed access to the billing contract info layout: one nested LinearLayout and three
 * FormStampView fields. inflate builds the layout and passes its root to bind. bind looks up each
 * id in declaration order and either returns a filled binding or throws NullPointerException
 * naming the first missing id. The root is cast to LinearLayout, and getRoot hands it back
 * unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.fenverex.dls.widget.FormStampView;

/**
 * Binding for layout_billing_contract_info: the contract and payment node a billing request belongs to.
 */
public final class BillingContractInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContractInfo;

    /**
     * The FormStampView fields come from the app's widget package; bind only finds them and writes
     * no values into them.
     */
    @NonNull
    public final FormStampView fsvContractTitle;

    @NonNull
    public final FormStampView fsvNodeTitle;

    @NonNull
    public final FormStampView fsvAmountReceivable;

    /**
     * Public, so code other than bind can build an instance from views it already holds. The
     * constructor itself checks neither nulls nor types.
     */
    public BillingContractInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContractInfo, @NonNull FormStampView fsvContractTitle, @NonNull FormStampView fsvNodeTitle, @NonNull FormStampView fsvAmountReceivable) {
        this.rootView = rootView;
        this.llContractInfo = llContractInfo;
        this.fsvContractTitle = fsvContractTitle;
        this.fsvNodeTitle = fsvNodeTitle;
        this.fsvAmountReceivable = fsvAmountReceivable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingContractInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root's LayoutParams match it. Attaching is left to the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_billing_contract_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingContractInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_contract_info;
            // ll_contract_info is searched for below the root, so it must be a descendant
            // LinearLayout, separate from rootView even though both have that type.
            LinearLayout llContractInfo = ViewBindings.findChildViewById(rootView, id);
            if (llContractInfo == null) {
                break missingId;
            }
            id = R.id.fsv_contract_title;
            FormStampView fsvContractTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsvContractTitle == null) {
                break missingId;
            }
            id = R.id.fsv_node_title;
            FormStampView fsvNodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsvNodeTitle == null) {
                break missingId;
            }
            id = R.id.fsv_amount_receivable;
            FormStampView fsvAmountReceivable = ViewBindings.findChildViewById(rootView, id);
            if (fsvAmountReceivable == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a LinearLayout; otherwise
            // ClassCastException is thrown here after all four lookups have passed.
            return new BillingContractInfoBinding((LinearLayout) rootView, llContractInfo, fsvContractTitle, fsvNodeTitle, fsvAmountReceivable);
        }
        // Shared failure path for all four lookups. For example, if fsv_node_title is missing,
        // bind stops at the third check and the message ends in id/fsv_node_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
