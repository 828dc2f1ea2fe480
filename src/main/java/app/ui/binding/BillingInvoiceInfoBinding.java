/*
 * Binds the views of the billing invoice info layout: a content LinearLayout, a run of
 * FormStampView fields for invoice details and remarks, and an attachment container holding a
 * RecyclerView. inflate builds the layout and passes its root to bind. bind looks up each id in
 * the order the fields are declared and returns a binding only if all are present; the first
 * absent id ends the lookup with a NullPointerException naming it. The root must be a
 * LinearLayout. All fields are final and set once by the constructor.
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
 * Binding for layout_billing_invoice_info: the invoice data of a billing request and its attachments.
 */
public final class BillingInvoiceInfoBinding implements ViewBinding {
    /**
     * Top view of the layout, cast from the View that bind received; getRoot returns it as is.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * llInvoiceContent is a separate LinearLayout below the root. The FormStampView fields are
     * found from the root, not from inside this container, so bind does not require them to be its
     * children.
     */
    @NonNull
    public final LinearLayout llInvoiceContent;

    /**
     * FormStampView fields from fsvUrgentStatus through fsvRemark. Each comes from its own id and
     * must be a FormStampView or subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FormStampView fsvUrgentStatus;

    @NonNull
    public final FormStampView fsvInvoiceType;

    @NonNull
    public final FormStampView fsvInvoiceName;

    @NonNull
    public final FormStampView fsvTaxNo;

    @NonNull
    public final FormStampView fsvCompanyAddress;

    @NonNull
    public final FormStampView fsvPhone;

    @NonNull
    public final FormStampView fsvDepositBank;

    @NonNull
    public final FormStampView fsvBankAccount;

    @NonNull
    public final FormStampView fsvInvoiceRemark;

    /**
     * fsvRemark and fsvInvoiceRemark are separate views with separate ids, fsv_remark and
     * fsv_invoice_remark; a value set on one does not appear in the other.
     */
    @NonNull
    public final FormStampView fsvRemark;

    /**
     * llAttachment wraps the attachment list, but bind looks up rv_attachment from the root, so
     * the list need not sit inside this container for bind to succeed.
     */
    @NonNull
    public final LinearLayout llAttachment;

    /**
     * Returned without an adapter set here. A RecyclerView shows no items until a caller supplies
     * an adapter and a layout manager, from code or the layout.
     */
    @NonNull
    public final RecyclerView rvAttachment;

    /**
     * Public constructor with no checks. Many parameters share the FormStampView type, so passing
     * two of them in swapped order still compiles and binds the wrong views to those fields.
     */
    public BillingInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInvoiceContent, @NonNull FormStampView fsvUrgentStatus, @NonNull FormStampView fsvInvoiceType, @NonNull FormStampView fsvInvoiceName, @NonNull FormStampView fsvTaxNo, @NonNull FormStampView fsvCompanyAddress, @NonNull FormStampView fsvPhone, @NonNull FormStampView fsvDepositBank, @NonNull FormStampView fsvBankAccount, @NonNull FormStampView fsvInvoiceRemark, @NonNull FormStampView fsvRemark, @NonNull LinearLayout llAttachment, @NonNull RecyclerView rvAttachment) {
        this.rootView = rootView;
        this.llInvoiceContent = llInvoiceContent;
        this.fsvUrgentStatus = fsvUrgentStatus;
        this.fsvInvoiceType = fsvInvoiceType;
        this.fsvInvoiceName = fsvInvoiceName;
        this.fsvTaxNo = fsvTaxNo;
        this.fsvCompanyAddress = fsvCompanyAddress;
        this.fsvPhone = fsvPhone;
        this.fsvDepositBank = fsvDepositBank;
        this.fsvBankAccount = fsvBankAccount;
        this.fsvInvoiceRemark = fsvInvoiceRemark;
        this.fsvRemark = fsvRemark;
        this.llAttachment = llAttachment;
        this.rvAttachment = rvAttachment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
     */
    @NonNull
    public static BillingInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent may be given with attachToParent false to obtain matching LayoutParams without
     * attaching. With true, the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static BillingInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_billing_invoice_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingInvoiceInfoBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed and the
        // error path can name it.
        int id;
        // Any failed lookup jumps past the return at the end of this labeled block to the error
        // path; the labeled block and the String missingId live in separate Java namespaces.
        missingId: {
            id = R.id.ll_invoice_content;
            // Lookups run in declaration order; a layout missing both ll_invoice_content and
            // rv_attachment reports only ll_invoice_content.
            LinearLayout llInvoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceContent == null) {
                break missingId;
            }
            id = R.id.fsv_urgent_status;
            FormStampView fsvUrgentStatus = ViewBindings.findChildViewById(rootView, id);
            if (fsvUrgentStatus == null) {
                break missingId;
            }
            id = R.id.fsv_invoice_type;
            FormStampView fsvInvoiceType = ViewBindings.findChildViewById(rootView, id);
            if (fsvInvoiceType == null) {
                break missingId;
            }
            id = R.id.fsv_invoice_name;
            FormStampView fsvInvoiceName = ViewBindings.findChildViewById(rootView, id);
            if (fsvInvoiceName == null) {
                break missingId;
            }
            id = R.id.fsv_tax_no;
            FormStampView fsvTaxNo = ViewBindings.findChildViewById(rootView, id);
            if (fsvTaxNo == null) {
                break missingId;
            }
            id = R.id.fsv_company_address;
            FormStampView fsvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (fsvCompanyAddress == null) {
                break missingId;
            }
            id = R.id.fsv_phone;
            FormStampView fsvPhone = ViewBindings.findChildViewById(rootView, id);
            if (fsvPhone == null) {
                break missingId;
            }
            id = R.id.fsv_deposit_bank;
            FormStampView fsvDepositBank = ViewBindings.findChildViewById(rootView, id);
            if (fsvDepositBank == null) {
                break missingId;
            }
            id = R.id.fsv_bank_account;
            FormStampView fsvBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (fsvBankAccount == null) {
                break missingId;
            }
            id = R.id.fsv_invoice_remark;
            FormStampView fsvInvoiceRemark = ViewBindings.findChildViewById(rootView, id);
            if (fsvInvoiceRemark == null) {
                break missingId;
            }
            id = R.id.fsv_remark;
            FormStampView fsvRemark = ViewBindings.findChildViewById(rootView, id);
            if (fsvRemark == null) {
                break missingId;
            }
            id = R.id.ll_attachment;
            LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
            if (llAttachment == null) {
                break missingId;
            }
            id = R.id.rv_attachment;
            // The last check. When rv_attachment is missing, every earlier id has already been
            // found, but the binding is still not built.
            RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachment == null) {
                break missingId;
            }
            // Passes the locals in constructor order. The cast to LinearLayout is the only check
            // on the root's type and runs after all lookups.
            return new BillingInvoiceInfoBinding((LinearLayout) rootView, llInvoiceContent, fsvUrgentStatus, fsvInvoiceType, fsvInvoiceName, fsvTaxNo, fsvCompanyAddress, fsvPhone, fsvDepositBank, fsvBankAccount, fsvInvoiceRemark, fsvRemark, llAttachment, rvAttachment);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, for
        // example ending in id/fsv_tax_no when that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
