/*
 * Binds the refresh_list8 layout to fifteen typed fields, including two RecyclerViews and a
 * SmartRefreshLayout, so callers can reach them directly. The two inflate methods inflate the
 * layout and pass the root to bind, which every path goes through. bind fetches each required
 * child by ID in a fixed order and throws at the first one missing. A constructed binding
 * therefore has every field set, and getRoot exposes the ConstraintLayout root that holds them.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding8 implements ViewBinding {
    /**
     * Root of the inflated layout, cast to ConstraintLayout in bind only after all children were
     * found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to the ID cl_bottom; the underscore in the ID becomes camel case in the field name.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * A Guideline is a positioning helper of ConstraintLayout that the bind path still requires;
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Holds the LinearLayout found by ID mLlEmpty; the field name does not match that ID, so
     * searching the layout for language_View will not find it.
     */
    @NonNull
    public final LinearLayout language_View;

    /**
     * llSearch is a LinearLayoutCompat while llSelect below is a plain LinearLayout; each cast in
     * bind has to match the type used in the layout.
     */
    @NonNull
    public final LinearLayoutCompat llSearch;

    @NonNull
    public final LinearLayout llSelect;

    /**
     * Two separate RecyclerViews, mClassifyRV and mList, each bound by its own ID; they hold
     * separate view references.
     */
    @NonNull
    public final RecyclerView mClassifyRV;

    @NonNull
    public final RecyclerView mList;

    /**
     * The SmartRefreshLayout from the refresh library, found by ID like the other children.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Six AppCompatTextView fields follow, tvQx through tvXzNum, each bound to the ID of the same
     * name.
     */
    @NonNull
    public final AppCompatTextView tvQx;

    @NonNull
    public final AppCompatTextView tvQxNum;

    @NonNull
    public final AppCompatTextView tvSearch;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvXz;

    @NonNull
    public final AppCompatTextView tvXzNum;

    /**
     * Assigns the arguments as given; the non-null guarantee comes from bind, not from this
     * constructor.
     */
    public RefreshListBinding8(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull Guideline guideline2,
            @NonNull LinearLayout language_View, @NonNull LinearLayoutCompat llSearch,
            @NonNull LinearLayout llSelect, @NonNull RecyclerView mClassifyRV,
            @NonNull RecyclerView mList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull AppCompatTextView tvQx, @NonNull AppCompatTextView tvQxNum,
            @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvXz, @NonNull AppCompatTextView tvXzNum) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.guideline2 = guideline2;
        this.language_View = language_View;
        this.llSearch = llSearch;
        this.llSelect = llSelect;
        this.mClassifyRV = mClassifyRV;
        this.mList = mList;
        this.smartRefresh = smartRefresh;
        this.tvQx = tvQx;
        this.tvQxNum = tvQxNum;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.tvXz = tvXz;
        this.tvXzNum = tvXzNum;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning the root as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the root's layout attributes are dropped; the
     * caller attaches it.
     */
    @NonNull
    public static RefreshListBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params from the
        // root's XML attributes; attaching is done separately.
        View root = inflater.inflate(R.layout.refresh_list8, parent, false);
        // Adding here after inflation keeps root pointing at the inflated layout for bind; a true
        // flag with a null parent cannot reach addView without a parent to call it on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding8 bind(@NonNull View rootView) {
        // The ID being looked up is kept outside the labelled block, so the throw below can name
        // whichever lookup failed.
        int id;
        // A break from any lookup skips the return at the end of the block and lands on the error
        // path.
        missingId: {
            id = R.id.cl_bottom;
            // findChildViewById returns null if no descendant of the root has the ID; a view with
            // the ID but another type throws ClassCastException on the cast instead.
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.mLlEmpty;
            // The local is named languageView and later becomes the field language_View; the ID
            // looked up is mLlEmpty.
            LinearLayout languageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (languageView == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayoutCompat llSearch = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llSelect;
            LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.mClassifyRV;
            RecyclerView mClassifyRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mClassifyRV == null) {
                break missingId;
            }

            id = R.id.mList;
            RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mList == null) {
                break missingId;
            }

            // Lookups proceed in declaration order, so if both smartRefresh and tvTitle are
            // missing, the error names smartRefresh.
            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tvQx;
            AppCompatTextView tvQx = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQx == null) {
                break missingId;
            }

            id = R.id.tvQxNum;
            AppCompatTextView tvQxNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQxNum == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvXz;
            AppCompatTextView tvXz = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXz == null) {
                break missingId;
            }

            id = R.id.tvXzNum;
            AppCompatTextView tvXzNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXzNum == null) {
                break missingId;
            }

            // The fifteen arguments are positional and must follow the constructor's order; two
            // views of the same type in swapped places, such as tvQx and tvXz, would compile but
            // bind the wrong views.
            return new RefreshListBinding8((ConstraintLayout) rootView, clBottom, guideline2,
                    languageView, llSearch, llSelect, mClassifyRV, mList, smartRefresh, tvQx,
                    tvQxNum, tvSearch, tvTitle, tvXz, tvXzNum);
        }
        // getResourceName yields the full name, so a missing tvXzNum gives a message ending in
        // id/tvXzNum.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is signalled as NullPointerException with that name appended to a fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
