/*
 * Binds the time_record_2 layout to four typed children plus its ConstraintLayout root. Both
 * inflate methods end in bind, which looks up the children by ID in order and throws at the first
 * one missing, so a constructed binding has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.ApplyEditText;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class TimeRecordBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ApplyEditText et;

    @NonNull
    public final TitleView mTv;

    /**
     * A TimeAddRecordView bound to ID mTvRecord; bind fails with ClassCastException if that ID
     * holds another view type.
     */
    @NonNull
    public final TimeAddRecordView mTvRecord;

    @NonNull
    public final AppCompatTextView tvEndTime;

    public TimeRecordBinding2(@NonNull ConstraintLayout rootView, @NonNull ApplyEditText et,
            @NonNull TitleView mTv, @NonNull TimeAddRecordView mTvRecord,
            @NonNull AppCompatTextView tvEndTime) {
        this.rootView = rootView;
        this.et = et;
        this.mTv = mTv;
        this.mTvRecord = mTvRecord;
        this.tvEndTime = tvEndTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the root's layout attributes unapplied
     * until it is attached.
     */
    @NonNull
    public static TimeRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRecordBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build matching layout params while the add
        // happens separately below.
        View root = inflater.inflate(R.layout.time_record_2, parent, false);
        // Adding here keeps root as the inflated layout; a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordBinding2 bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error path can name the first missing view.
        int id;
        // Any break skips the return and falls through to the throw after the block.
        missingId: {
            id = R.id.et;
            // findChildViewById searches below the root and returns null when the ID is absent.
            ApplyEditText et = (ApplyEditText) ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.mTv;
            TitleView mTv = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.mTvRecord;
            TimeAddRecordView mTvRecord = (TimeAddRecordView) ViewBindings.findChildViewById(rootView, id);
            if (mTvRecord == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // Reached only if all four lookups succeeded; the root is cast to ConstraintLayout
            // here.
            return new TimeRecordBinding2((ConstraintLayout) rootView, et, mTv, mTvRecord,
                    tvEndTime);
        }
        // A missing tvEndTime yields a resource name ending in id/tvEndTime for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
