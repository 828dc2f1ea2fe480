/*
 * Collects the record form layout's 27 named children and its root into one object of final,
 * non-null fields. Both inflate variants inflate R.layout.record_form_activity and hand the root
 * to bind. bind looks the children up one by one in a fixed order and, if all are found, passes
 * them to the constructor in that same order. When a lookup fails, bind stops at once and throws a
 * NullPointerException naming that ID, so only the first missing child of a broken layout is
 * reported. Several fields take their views from IDs with different names, as noted at each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.IconLinearLayoutCompat;
import com.fenverex.dls.widget.TimeAddRecordView;
import com.fenverex.dls.widget.TitleView;

public final class RecordFormBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout bodyLayout;

    public final LinearLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout extraLayout;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    /**
     * Filled from the view with ID confuse_search_person; the next two fields likewise come from
     * confuse_search_phone and confuse_search_text.
     */
    public final AppCompatEditText nameInput;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText emailInput;

    /**
     * Filled from the view with ID contentTypeTab, and relevanceLayout below it from infoLayout.
     */
    public final IconLinearLayoutCompat iconRow;

    public final LinearLayout relevanceLayout;

    public final ConstraintLayout startTimeLayout;

    public final ConstraintLayout endTimeLayout;

    public final CheckBox checkBox;

    /**
     * Filled from the view with ID contentDataText, and noteText below it from contentTypeText.
     */
    public final AppCompatTextView infoText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView starttimeText;

    public final AppCompatTextView endtimeText;

    public final TitleView titleView;

    /**
     * Filled from the view with ID lockTimeView; of the other TimeAddRecordView fields,
     * timeStartView comes from startTimeView, timeEndView from endTimeView, timeAddViewTwo from
     * durationView and timeExtraViewOne from remarkView, and only workTypeView matches its ID.
     */
    public final TimeAddRecordView timeAddViewOne;

    public final TimeAddRecordView timeStartView;

    public final TimeAddRecordView timeEndView;

    public final TimeAddRecordView timeAddViewTwo;

    public final TextView titleNote;

    public final TextView hintText;

    public final TimeAddRecordView timeExtraViewOne;

    public final TimeAddRecordView workTypeView;

    /**
     * Takes 28 views, many of the same type: eight ConstraintLayouts counting the root, six
     * TimeAddRecordViews, four AppCompatTextViews, three AppCompatEditTexts, two LinearLayouts and
     * two TextViews. A pair swapped in a call therefore still compiles and silently binds the
     * wrong views. Adding a child means adding a field, a parameter, an assignment, a lookup in
     * bind and an argument in its call, all in matching positions.
     */
    public RecordFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull LinearLayout bottomLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout extraLayout,
            @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
            @NonNull AppCompatEditText nameInput,
            @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatEditText emailInput,
            @NonNull IconLinearLayoutCompat iconRow, @NonNull LinearLayout relevanceLayout,
            @NonNull ConstraintLayout startTimeLayout, @NonNull ConstraintLayout endTimeLayout,
            @NonNull CheckBox checkBox, @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView starttimeText,
            @NonNull AppCompatTextView endtimeText, @NonNull TitleView titleView,
            @NonNull TimeAddRecordView timeAddViewOne, @NonNull TimeAddRecordView timeStartView,
            @NonNull TimeAddRecordView timeEndView, @NonNull TimeAddRecordView timeAddViewTwo,
            @NonNull TextView titleNote, @NonNull TextView hintText,
            @NonNull TimeAddRecordView timeExtraViewOne, @NonNull TimeAddRecordView workTypeView) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.extraLayout = extraLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.iconRow = iconRow;
        this.relevanceLayout = relevanceLayout;
        this.startTimeLayout = startTimeLayout;
        this.endTimeLayout = endTimeLayout;
        this.checkBox = checkBox;
        this.infoText = infoText;
        this.noteText = noteText;
        this.starttimeText = starttimeText;
        this.endtimeText = endtimeText;
        this.titleView = titleView;
        this.timeAddViewOne = timeAddViewOne;
        this.timeStartView = timeStartView;
        this.timeEndView = timeEndView;
        this.timeAddViewTwo = timeAddViewTwo;
        this.titleNote = titleNote;
        this.hintText = hintText;
        this.timeExtraViewOne = timeExtraViewOne;
        this.workTypeView = workTypeView;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout rather than the View
     * that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordFormBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The label lets any of the 27 failed lookups jump straight past the return to the error
        // path; because each step writes id first, id then holds the ID that came back null.
        missingId: {
            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.extraLayout;
            ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The three search inputs are checked after the six layout containers, so a layout
            // missing both rightLayout and one of these inputs reports rightLayout.
            id = R.id.confuse_search_person;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.confuse_search_phone;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.confuse_search_text;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.contentTypeTab;
            IconLinearLayoutCompat iconRow = ViewBindings.findChildViewById(rootView, id);
            if (iconRow == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout relevanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (relevanceLayout == null) {
                break missingId;
            }

            id = R.id.startTimeLayout;
            ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.endTimeLayout;
            ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentDataText;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.contentTypeText;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.starttimeText;
            AppCompatTextView starttimeText = ViewBindings.findChildViewById(rootView, id);
            if (starttimeText == null) {
                break missingId;
            }

            id = R.id.endtimeText;
            AppCompatTextView endtimeText = ViewBindings.findChildViewById(rootView, id);
            if (endtimeText == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // If a view with this ID exists but is not a TimeAddRecordView, the assignment throws
            // ClassCastException instead of reaching the missing-ID message.
            id = R.id.lockTimeView;
            TimeAddRecordView timeAddViewOne = ViewBindings.findChildViewById(rootView, id);
            if (timeAddViewOne == null) {
                break missingId;
            }

            id = R.id.startTimeView;
            TimeAddRecordView timeStartView = ViewBindings.findChildViewById(rootView, id);
            if (timeStartView == null) {
                break missingId;
            }

            id = R.id.endTimeView;
            TimeAddRecordView timeEndView = ViewBindings.findChildViewById(rootView, id);
            if (timeEndView == null) {
                break missingId;
            }

            id = R.id.durationView;
            TimeAddRecordView timeAddViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (timeAddViewTwo == null) {
                break missingId;
            }

            // titleNote and hintText are plain TextViews, unlike the AppCompatTextView fields
            // above, so the views under these IDs need only be TextView subclasses.
            id = R.id.titleNote;
            TextView titleNote = ViewBindings.findChildViewById(rootView, id);
            if (titleNote == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.remarkView;
            TimeAddRecordView timeExtraViewOne = ViewBindings.findChildViewById(rootView, id);
            if (timeExtraViewOne == null) {
                break missingId;
            }

            id = R.id.workTypeView;
            TimeAddRecordView workTypeView = ViewBindings.findChildViewById(rootView, id);
            if (workTypeView == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters exactly; the cast also
            // requires the inflated root to be a ConstraintLayout and throws ClassCastException if
            // not.
            return new RecordFormBinding((ConstraintLayout) rootView, bodyLayout, bottomLayout,
                    contentLayout, extraLayout, leftLayout, rightLayout, nameInput,
                    phoneInput, emailInput, iconRow, relevanceLayout,
                    startTimeLayout, endTimeLayout, checkBox, infoText, noteText,
                    starttimeText, endtimeText, titleView, timeAddViewOne, timeStartView,
                    timeEndView, timeAddViewTwo, titleNote, hintText, timeExtraViewOne, workTypeView);
        }
        // getResourceName gives the package-qualified name; for example, a missing checkBox yields
        // a message ending in id/checkBox, prefixed by the app package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are dropped and nothing is attached; a
        // caller that adds the view itself must supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns this layout's root for bind rather than
        // parent; attaching, when requested, happens through addView after inflation.
        View root = inflater.inflate(R.layout.record_form_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
