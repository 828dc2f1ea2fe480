/*
 * Wraps an inflated card_guide_dialog tree in an object holding its LinearLayout root, a Button
 * and an ImageView, so callers use typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which can also be called on a tree inflated elsewhere and fails fast if
 * either child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Binding for card_guide_dialog: the card guide's button and its close button. */
public final class CardGuideDialogBinding implements ViewBinding {
    /**
     * What getRoot returns, so this root, not a child, is the view a dialog or container should
     * show.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button cardButton;
    @NonNull
    public final ImageView closeButton;

    private CardGuideDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cardButton,
            @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.cardButton = cardButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the layout root itself comes
        // back for bind; a non-null parent only supplies LayoutParams, and attachToParent true
        // needs parent non-null for addView.
        View root = inflater.inflate(R.layout.card_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGuideDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID under lookup, so the exception names the view not found;
        // close_button is searched only after card_button is found.
        int id = R.id.card_button;
        Button cardButton = ViewBindings.findChildViewById(rootView, id);
        if (cardButton != null) {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                // The cast requires the layout's root to be a LinearLayout, or ClassCastException
                // is thrown here.
                return new CardGuideDialogBinding((LinearLayout) rootView, cardButton, closeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
