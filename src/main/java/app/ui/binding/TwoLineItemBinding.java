/*
 * Holds typed references to the two text views of R.layout.two_line_item under its LinearLayout
 * root. inflate creates the layout and passes it to bind, which looks up both texts by id and
 * builds the binding, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

public final class TwoLineItemBinding implements ViewBinding {
    /**
     * Delegates with no parent, so the root is not attached anywhere.
     */
    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    public TwoLineItemBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the item's own root, which bind searches; attaching, if
        // asked for, happens afterwards through addView.
        View view = inflater.inflate(R.layout.two_line_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // primaryText is found under the id content_view, held in the local textOne until the
            // constructor call.
            id = R.id.content_view;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            // secondary_text fills secondaryText through the local textTwo.
            id = R.id.secondary_text;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new TwoLineItemBinding((LinearLayout) rootView, textOne, textTwo);
        }
        // id holds whichever of the two ids failed, and getResourceName gives its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
