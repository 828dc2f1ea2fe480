/*
 * Binds R.layout.summary_row, whose root must be a ConstraintLayout, into an image and two text
 * views. inflate creates the layout and hands the root to bind. bind looks up R.id.icon,
 * R.id.tv_amount and R.id.tv_row_date in that order and throws NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * primaryText is bound from R.id.tv_amount and secondaryText from R.id.tv_row_date.
     */
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    public SummaryRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout parameters. attachToParent true
        // calls addView on parent, so parent must be non-null then.
        View root = inflater.inflate(R.layout.summary_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID under lookup when a break exits the block. For instance, with
        // R.id.icon present but R.id.tv_amount absent, the message names tv_amount and tv_row_date
        // is never searched.
        missingId: {
            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.tv_row_date;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind gets a view other than a
            // ConstraintLayout.
            return new SummaryRowBinding((ConstraintLayout) rootView, iconView, primaryText,
                    secondaryText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
