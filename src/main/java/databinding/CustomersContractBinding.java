/*
 * Maps fragment_customers_contract to typed fields: a search EditText, two text views, a
 * FrameLayout, a SmartRefreshLayout, a RecyclerView and an inner LinearLayout. The inflate
 * overloads build the tree and hand it to bind, which looks up seven children in declaration order
 * and throws on the first one missing. Each lookup searches the whole tree under the root
 * independently, so the children's nesting inside one another is not checked. The binding keeps no
 * state beyond these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_customers_contract: a searchable, paged customer list with an add button.
 */
public final class CustomersContractBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as AppCompatEditText, so the view under et_search must be that class or a subclass
     * for bind's typed assignment to succeed.
     */
    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatTextView btnType;

    @NonNull
    public final AppCompatTextView tvCount;

    /**
     * Typed FrameLayout, so the view under ll_loading must stay a FrameLayout or subclass, or bind
     * fails at assignment.
     */
    @NonNull
    public final FrameLayout llLoading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvCustomers;

    /**
     * A LinearLayout found under the root, a separate view from rootView itself.
     */
    @NonNull
    public final LinearLayout llContainer;

    public CustomersContractBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etSearch, @NonNull AppCompatTextView btnType, @NonNull AppCompatTextView tvCount, @NonNull FrameLayout llLoading, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCustomers, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.btnType = btnType;
        this.tvCount = tvCount;
        this.llLoading = llLoading;
        this.refreshLayout = refreshLayout;
        this.rvCustomers = rvCustomers;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomersContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomersContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching so the layout root is what bind receives;
        // attachToParent true then adds it through parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_customers_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomersContractBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Results go into typed locals, so a view with the right ID but an incompatible class
            // throws ClassCastException here rather than NullPointerException.
            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.btn_type;
            AppCompatTextView btnType = ViewBindings.findChildViewById(rootView, id);
            if (btnType == null) {
                break missingId;
            }
            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.ll_loading;
            FrameLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }
            // refresh_layout and rv_customers are each searched from the root, not from one
            // another, so bind succeeds wherever the list sits under the root.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_customers;
            RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomers == null) {
                break missingId;
            }
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }
            return new CustomersContractBinding((LinearLayout) rootView, etSearch, btnType, tvCount, llLoading, refreshLayout, rvCustomers, llContainer);
        }
        // Reached only through a break; id then names the first missing view, for example tv_count
        // when et_search and btn_type were found but tv_count was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
