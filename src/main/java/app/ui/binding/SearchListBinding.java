/*
 * Binds the search_list layout to eight typed child views plus its ConstraintLayout root, covering
 * the search input, the history and empty-state containers and the result list. Both inflate
 * methods delegate to bind, which looks up each child by ID and throws at the first one absent.
 * When bind returns, every field is non-null and of the declared type.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to the view with ID etSearch, not an ID named et.
     */
    @NonNull
    public final AppCompatEditText et;

    @NonNull
    public final AppCompatImageView mIvDel;

    /**
     * The ID mLlEmpty is a FrameLayout here, while RefreshListBinding8 looks up the same ID as a
     * LinearLayout; IDs are shared across layouts, so each cast is right only for its own layout.
     */
    @NonNull
    public final FrameLayout mLlEmpty;

    @NonNull
    public final LinearLayout mLlHistory;

    /**
     * A ConstraintLayout nested inside the ConstraintLayout root, held separately from rootView.
     */
    @NonNull
    public final ConstraintLayout mLlSearch;

    @NonNull
    public final RecyclerView mSearchList;

    @NonNull
    public final TitleView mTv;

    @NonNull
    public final AppCompatTextView searchTxt;

    /**
     * Stores the nine views; callers that construct it directly rather than through bind must
     * supply matching, non-null views themselves.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText et,
            @NonNull AppCompatImageView mIvDel, @NonNull FrameLayout mLlEmpty,
            @NonNull LinearLayout mLlHistory, @NonNull ConstraintLayout mLlSearch,
            @NonNull RecyclerView mSearchList, @NonNull TitleView mTv,
            @NonNull AppCompatTextView searchTxt) {
        this.rootView = rootView;
        this.et = et;
        this.mIvDel = mIvDel;
        this.mLlEmpty = mLlEmpty;
        this.mLlHistory = mLlHistory;
        this.mLlSearch = mLlSearch;
        this.mSearchList = mSearchList;
        this.mTv = mTv;
        this.searchTxt = searchTxt;
    }

    /**
     * Returns the root typed as ConstraintLayout instead of plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent drops the root's layout attributes until it is attached.
     */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the false argument leaves the adding to
        // the check below.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        // Adding after inflation keeps root as the layout itself, which bind requires; this path
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path can name it after a break.
        int id;
        missingId: {
            id = R.id.etSearch;
            // The lookup uses R.id.etSearch while the local and field are named et;
            // findChildViewById returns null if no descendant has that ID.
            AppCompatEditText et = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.mIvDel;
            AppCompatImageView mIvDel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (mIvDel == null) {
                break missingId;
            }

            id = R.id.mLlEmpty;
            FrameLayout mLlEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLlEmpty == null) {
                break missingId;
            }

            id = R.id.mLlHistory;
            LinearLayout mLlHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLlHistory == null) {
                break missingId;
            }

            id = R.id.mLlSearch;
            ConstraintLayout mLlSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLlSearch == null) {
                break missingId;
            }

            id = R.id.mSearchList;
            RecyclerView mSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mSearchList == null) {
                break missingId;
            }

            id = R.id.mTv;
            TitleView mTv = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.searchTxt;
            AppCompatTextView searchTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchTxt == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast happens last, so a root
            // of another type throws ClassCastException here.
            return new SearchListBinding((ConstraintLayout) rootView, et, mIvDel, mLlEmpty,
                    mLlHistory, mLlSearch, mSearchList, mTv, searchTxt);
        }
        // For a missing mIvDel the full resource name ends in id/mIvDel and is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
