/*
 * Binds the edit_form layout: three ConstraintLayout panels, four AppCompatEditText inputs, two
 * image icons, a TitleView, seven labels and four dividers, all under a ConstraintLayout root.
 * bind looks up the twenty-one child ids one after another and throws a NullPointerException
 * naming the first one absent, and both inflate overloads end in bind. Several fields have names
 * that differ from the ids they are filled from, so the constructor's argument order, not the
 * field names, decides which view ends up in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Filled from the view with id code_input.
     */
    @NonNull
    public final AppCompatEditText etInputCode;

    @NonNull
    public final View firstDivider;

    /**
     * tvTitle holds the view with id first_label.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final AppCompatTextView sixthLabel;

    /**
     * etConfirmPassword holds the view with id email_input.
     */
    @NonNull
    public final AppCompatEditText etConfirmPassword;

    /**
     * etPhoneNum holds the view with id name_input.
     */
    @NonNull
    public final AppCompatEditText etPhoneNum;

    /**
     * tvSendCode holds the view with id second_label.
     */
    @NonNull
    public final AppCompatTextView tvSendCode;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final AppCompatImageView trailingIcon;

    /**
     * etInputPassword holds the view with id phone_input.
     */
    @NonNull
    public final AppCompatEditText etInputPassword;

    @NonNull
    public final View thirdDivider;

    /**
     * btnSubmit is the AppCompatTextView with id third_label, not a Button.
     */
    @NonNull
    public final AppCompatTextView btnSubmit;

    @NonNull
    public final AppCompatTextView seventhLabel;

    @NonNull
    public final TitleView titleView;

    /**
     * Parameters are named after the layout ids and copied into fields with other names. All four
     * EditText parameters share one type, as do the seven labels, so swapping two arguments here
     * or in bind still compiles but binds the wrong view.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomPanel,
            @NonNull ConstraintLayout middlePanel, @NonNull ConstraintLayout topPanel,
            @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText emailInput,
            @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon,
            @NonNull TitleView titleView, @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel,
            @NonNull AppCompatTextView fourthLabel, @NonNull AppCompatTextView fifthLabel,
            @NonNull AppCompatTextView sixthLabel, @NonNull AppCompatTextView seventhLabel,
            @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull View thirdDivider, @NonNull View fourthDivider) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.etInputCode = codeInput;
        this.firstDivider = firstDivider;
        this.tvTitle = firstLabel;
        this.leadingIcon = leadingIcon;
        this.middlePanel = middlePanel;
        this.fourthDivider = fourthDivider;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.etConfirmPassword = emailInput;
        this.etPhoneNum = nameInput;
        this.tvSendCode = secondLabel;
        this.secondDivider = secondDivider;
        this.topPanel = topPanel;
        this.trailingIcon = trailingIcon;
        this.etInputPassword = phoneInput;
        this.thirdDivider = thirdDivider;
        this.btnSubmit = thirdLabel;
        this.seventhLabel = seventhLabel;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each lookup sets id before searching, so a break from this block leaves id naming
        // exactly the view that was absent, and nothing after the first missing view is looked up.
        missingId: {
            // The order here decides which id is reported: with both top_panel and fourth_divider
            // missing, the error names top_panel, the third lookup, not the twenty-first.
            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.middle_panel;
            ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }

            id = R.id.top_panel;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.code_input;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.leading_icon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.third_label;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourth_label;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifth_label;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixth_label;
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventh_label;
            AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.first_divider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.third_divider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.fourth_divider;
            View fourthDivider = ViewBindings.findChildViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order, which differs from the
            // field declaration order above; the root must itself be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new EditFormBinding((ConstraintLayout) rootView, bottomPanel, middlePanel,
                    topPanel, codeInput, emailInput, nameInput, phoneInput, leadingIcon,
                    trailingIcon, titleView, firstLabel, secondLabel, thirdLabel, fourthLabel,
                    fifthLabel, sixthLabel, seventhLabel, firstDivider, secondDivider,
                    thirdDivider, fourthDivider);
        }
        // This is reached only through a break, so id holds an id from R and getResourceName
        // returns a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until a
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's type decide the layout
        // params; the view is added to parent only in the next step, and only when asked.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        // This branch calls parent.addView, so it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
