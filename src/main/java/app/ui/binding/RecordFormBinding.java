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

/**
 * Typed references to every view with an ID that this binding requires from record_form_activity.
 * All fields are final and set once, so a binding always points at the same views.
 */
public final class RecordFormBinding implements ViewBinding {

    /**
     * The inflated layout root itself, returned by getRoot. It is not looked up by ID and must be
     * a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout bodyLayout;

    public final LinearLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout extraLayout;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final AppCompatEditText confuseSearchPerson;

    public final AppCompatEditText confuseSearchPhone;

    public final AppCompatEditText confuseSearchText;

    public final IconLinearLayoutCompat contentTypeTab;

    public final LinearLayout infoLayout;

    public final ConstraintLayout startTimeLayout;

    public final ConstraintLayout endTimeLayout;

    public final CheckBox checkBox;

    public final AppCompatTextView contentDataText;

    public final AppCompatTextView contentTypeText;

    public final AppCompatTextView starttimeText;

    public final AppCompatTextView endtimeText;

    public final TitleView titleView;

    public final TimeAddRecordView lockTimeView;

    public final TimeAddRecordView startTimeView;

    public final TimeAddRecordView endTimeView;

    public final TimeAddRecordView durationView;

    public final TextView titleNote;

    public final TextView hintText;

    public final TimeAddRecordView remarkView;

    public final TimeAddRecordView workTypeView;

    /**
     * Stores the views as given and checks nothing. Only bind guarantees each one was found. Many
     * parameters share a type, for example the seven TimeAddRecordView arguments. Swapping two of
     * them still compiles, so the argument order must match the field each value lands in.
     */
    public RecordFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull LinearLayout bottomLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout extraLayout,
            @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
            @NonNull AppCompatEditText confuseSearchPerson,
            @NonNull AppCompatEditText confuseSearchPhone,
            @NonNull AppCompatEditText confuseSearchText,
            @NonNull IconLinearLayoutCompat contentTypeTab, @NonNull LinearLayout infoLayout,
            @NonNull ConstraintLayout startTimeLayout, @NonNull ConstraintLayout endTimeLayout,
            @NonNull CheckBox checkBox, @NonNull AppCompatTextView contentDataText,
            @NonNull AppCompatTextView contentTypeText, @NonNull AppCompatTextView starttimeText,
            @NonNull AppCompatTextView endtimeText, @NonNull TitleView titleView,
            @NonNull TimeAddRecordView lockTimeView, @NonNull TimeAddRecordView startTimeView,
            @NonNull TimeAddRecordView endTimeView, @NonNull TimeAddRecordView durationView,
            @NonNull TextView titleNote, @NonNull TextView hintText,
            @NonNull TimeAddRecordView remarkView, @NonNull TimeAddRecordView workTypeView) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.extraLayout = extraLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.confuseSearchPerson = confuseSearchPerson;
        this.confuseSearchPhone = confuseSearchPhone;
        this.confuseSearchText = confuseSearchText;
        this.contentTypeTab = contentTypeTab;
        this.infoLayout = infoLayout;
        this.startTimeLayout = startTimeLayout;
        this.endTimeLayout = endTimeLayout;
        this.checkBox = checkBox;
        this.contentDataText = contentDataText;
        this.contentTypeText = contentTypeText;
        this.starttimeText = starttimeText;
        this.endtimeText = endtimeText;
        this.titleView = titleView;
        this.lockTimeView = lockTimeView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.durationView = durationView;
        this.titleNote = titleNote;
        this.hintText = hintText;
        this.remarkView = remarkView;
        this.workTypeView = workTypeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordFormBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out right after assigning id, so the error path below always
        // sees the ID that failed. The block ends in a return, so reaching the code after it means
        // a lookup failed.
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

            id = R.id.confuse_search_person;
            AppCompatEditText confuseSearchPerson = ViewBindings.findChildViewById(rootView, id);
            if (confuseSearchPerson == null) {
                break missingId;
            }

            id = R.id.confuse_search_phone;
            AppCompatEditText confuseSearchPhone = ViewBindings.findChildViewById(rootView, id);
            if (confuseSearchPhone == null) {
                break missingId;
            }

            id = R.id.confuse_search_text;
            AppCompatEditText confuseSearchText = ViewBindings.findChildViewById(rootView, id);
            if (confuseSearchText == null) {
                break missingId;
            }

            id = R.id.contentTypeTab;
            IconLinearLayoutCompat contentTypeTab = ViewBindings.findChildViewById(rootView, id);
            if (contentTypeTab == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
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
            AppCompatTextView contentDataText = ViewBindings.findChildViewById(rootView, id);
            if (contentDataText == null) {
                break missingId;
            }

            id = R.id.contentTypeText;
            AppCompatTextView contentTypeText = ViewBindings.findChildViewById(rootView, id);
            if (contentTypeText == null) {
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

            id = R.id.lockTimeView;
            TimeAddRecordView lockTimeView = ViewBindings.findChildViewById(rootView, id);
            if (lockTimeView == null) {
                break missingId;
            }

            id = R.id.startTimeView;
            TimeAddRecordView startTimeView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeView == null) {
                break missingId;
            }

            id = R.id.endTimeView;
            TimeAddRecordView endTimeView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeView == null) {
                break missingId;
            }

            id = R.id.durationView;
            TimeAddRecordView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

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
            TimeAddRecordView remarkView = ViewBindings.findChildViewById(rootView, id);
            if (remarkView == null) {
                break missingId;
            }

            id = R.id.workTypeView;
            TimeAddRecordView workTypeView = ViewBindings.findChildViewById(rootView, id);
            if (workTypeView == null) {
                break missingId;
            }

            // The root is cast only after all 27 lookups succeed. A root of the wrong type
            // therefore surfaces as ClassCastException, not as a missing-view error.
            return new RecordFormBinding((ConstraintLayout) rootView, bodyLayout, bottomLayout,
                    contentLayout, extraLayout, leftLayout, rightLayout, confuseSearchPerson,
                    confuseSearchPhone, confuseSearchText, contentTypeTab, infoLayout,
                    startTimeLayout, endTimeLayout, checkBox, contentDataText, contentTypeText,
                    starttimeText, endtimeText, titleView, lockTimeView, startTimeView,
                    endTimeView, durationView, titleNote, hintText, remarkView, workTypeView);
        }
        // Turns the numeric ID into its resource name. A missing bodyLayout, for example, is
        // reported with a name ending in ":id/bodyLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout root rather than parent,
        // which is what bind needs. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.record_form_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching. If a required view is missing, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }
}
