/*
 * Looks up each view the team pay result layout needs and keeps them as final, typed fields, so
 * callers reach them without calling findViewById again. Either inflate overload builds the layout
 * and passes its root to bind. bind checks the ids in a fixed order and creates the object only
 * when every view is found; otherwise it throws, naming the first id it could not find. The root
 * must be a ConstraintLayout because bind casts it. No field changes after construction, and the
 * class holds no other state.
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

/**
 * Binds R.layout.activity_team_pay_result: the payment result: state, order number, time, channel, amount and the close buttons.
 */
public final class ActivityTeamPayResultBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout; getRoot returns this same reference.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * closeButton is typed AppCompatImageView, so the view with id close_button must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView successView;
    /**
     * The text fields are typed AppCompatTextView; bind sets no text on them, so each shows
     * whatever the layout gives it until a caller changes it.
     */
    @NonNull
    public final AppCompatTextView resultText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView orderNoText;
    @NonNull
    public final AppCompatTextView payTimeText;
    @NonNull
    public final AppCompatTextView payMethodText;
    @NonNull
    public final AppCompatTextView doneButton;

    /**
     * Private, so instances come only from bind, which passes views it has already found. Each
     * field is assigned once here and never reassigned.
     */
    private ActivityTeamPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView successView, @NonNull AppCompatTextView resultText, @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView orderNoText, @NonNull AppCompatTextView payTimeText, @NonNull AppCompatTextView payMethodText, @NonNull AppCompatTextView doneButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.successView = successView;
        this.resultText = resultText;
        this.amountText = amountText;
        this.orderNoText = orderNoText;
        this.payTimeText = payTimeText;
        this.payMethodText = payMethodText;
        this.doneButton = doneButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root therefore gets no LayoutParams from a parent, and
     * its own layout_ attributes have no effect until it is added somewhere.
     */
    @NonNull
    public static ActivityTeamPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView itself when attachToParent is true. Passing
     * true with a null parent fails with NullPointerException at addView.
     */
    @NonNull
    public static ActivityTeamPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamPayResultBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a break it names exactly the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.close_button;
            // findChildViewById searches the children of rootView and their descendants. The
            // generic result is cast on assignment, so a view of another type with this id throws
            // ClassCastException rather than returning null.
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.success_view;
            AppCompatImageView successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) {
                break missingId;
            }

            id = R.id.result_text;
            AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.order_no_text;
            AppCompatTextView orderNoText = ViewBindings.findChildViewById(rootView, id);
            if (orderNoText == null) {
                break missingId;
            }

            id = R.id.pay_time_text;
            AppCompatTextView payTimeText = ViewBindings.findChildViewById(rootView, id);
            if (payTimeText == null) {
                break missingId;
            }

            id = R.id.pay_method_text;
            AppCompatTextView payMethodText = ViewBindings.findChildViewById(rootView, id);
            if (payMethodText == null) {
                break missingId;
            }

            id = R.id.done_button;
            AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout, even when every id is present.
            return new ActivityTeamPayResultBinding((ConstraintLayout) rootView, closeButton, successView, resultText, amountText, orderNoText, payTimeText, payMethodText, doneButton);
        }
        // Example: if result_text is absent, the block breaks at the third check, and
        // getResourceName gives a name of the form package:id/result_text for the message. The ids
        // after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
