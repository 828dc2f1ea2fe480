/*
 * Binds the form_record layout to typed fields for a scrolling form. inflate builds the tree from
 * R.layout.form_record and hands the root to bind, which resolves each required descendant by
 * resource id, in field order, and passes the results to the constructor. The root must be a
 * NestedScrollView, and both scrollRoot and contentScroll end up referring to it. Every other
 * field is found under its own id, and one absent view stops binding with a NullPointerException
 * naming it. The object holds only these references, each assigned once, and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TimeAddRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TimeRecordFormBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; the type is written fully qualified rather
     * than imported, and bind also assigns this same object to contentScroll.
     */
    @NonNull public final androidx.core.widget.NestedScrollView scrollRoot;
    /**
     * Section containers, each found by its own id; the view under each id must be this class or a
     * subclass, because the generic lookup result is cast on assignment and fails with
     * ClassCastException otherwise.
     */
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout titleLayout;
    /**
     * infoLayout is the one LinearLayout among the section containers, so children added to it at
     * runtime take LinearLayout params, not ConstraintLayout ones.
     */
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final ConstraintLayout dateLayout;
    @NonNull public final ConstraintLayout timeLayout;
    @NonNull public final ConstraintLayout addressLayout;
    @NonNull public final ConstraintLayout contactLayout;
    @NonNull public final ConstraintLayout noteLayout;
    @NonNull public final ConstraintLayout photoLayout;
    @NonNull public final ConstraintLayout signLayout;
    @NonNull public final ConstraintLayout stampLayout;
    @NonNull public final ConstraintLayout extraLayout;
    @NonNull public final ConstraintLayout footerLayout;
    /**
     * Eight AppCompatEditText fields; this class only locates them, so it sets no listeners or
     * text, and reading their contents is up to callers.
     */
    @NonNull public final AppCompatEditText nameInput;
    @NonNull public final AppCompatEditText codeInput;
    @NonNull public final AppCompatEditText phoneInput;
    @NonNull public final AppCompatEditText emailInput;
    @NonNull public final AppCompatEditText remarkInput;
    @NonNull public final AppCompatEditText amountInput;
    @NonNull public final AppCompatEditText unitInput;
    @NonNull public final AppCompatEditText quantityInput;
    /**
     * Two images of different classes; if either id's view class changes in the layout, its field
     * type here must change with it, or bind throws ClassCastException.
     */
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final CircleImageView avatarImage;
    /**
     * topPanel and bottomPanel are LinearLayouts found by id, unlike contentScroll below, which
     * bind does not look up.
     */
    @NonNull public final LinearLayout topPanel;
    @NonNull public final LinearLayout bottomPanel;
    /**
     * Same object as scrollRoot: bind casts the root for it instead of finding a child, so no
     * separate scroll container is bound under this name.
     */
    @NonNull public final androidx.core.widget.NestedScrollView contentScroll;
    /**
     * Two RecyclerViews under separate ids; this class attaches no adapter to either.
     */
    @NonNull public final RecyclerView listView;
    @NonNull public final RecyclerView secondListView;
    /**
     * Title and subtitle texts are only located here; this class writes no text into them.
     */
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    /**
     * startTimeRecord and endTimeRecord form one TimeAddRecordView pair; startRecord and endRecord
     * further down are a second pair with their own ids, so the four are independent views.
     */
    @NonNull public final TimeAddRecordView startTimeRecord;
    @NonNull public final TimeAddRecordView endTimeRecord;
    /**
     * Seven label texts and, further down, four value texts; nothing in this class pairs a label
     * with a value.
     */
    @NonNull public final AppCompatTextView labelOneText;
    @NonNull public final AppCompatTextView labelTwoText;
    @NonNull public final AppCompatTextView labelThreeText;
    @NonNull public final AppCompatTextView labelFourText;
    @NonNull public final AppCompatTextView labelFiveText;
    @NonNull public final AppCompatTextView labelSixText;
    @NonNull public final AppCompatTextView labelSevenText;
    @NonNull public final TimeAddRecordView startRecord;
    @NonNull public final TimeAddRecordView endRecord;
    @NonNull public final AppCompatTextView valueOneText;
    @NonNull public final AppCompatTextView valueTwoText;
    @NonNull public final AppCompatTextView valueThreeText;
    @NonNull public final AppCompatTextView valueFourText;
    /**
     * Fourteen dividers typed as plain View, so a view of any class under these ids passes its
     * lookup, but each one must still exist because all are required.
     */
    @NonNull public final View dividerOne;
    @NonNull public final View dividerTwo;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerFour;
    @NonNull public final View dividerFive;
    @NonNull public final View dividerSix;
    @NonNull public final View dividerSeven;
    @NonNull public final View dividerEight;
    @NonNull public final View dividerNine;
    @NonNull public final View dividerTen;
    @NonNull public final View dividerEleven;
    @NonNull public final View dividerTwelve;
    @NonNull public final View dividerThirteen;
    @NonNull public final View dividerFourteen;

    /**
     * Stores every reference in parameter order without checks; with this many positional
     * parameters, two arguments of the same type can be swapped and still compile, so bind's call
     * must stay aligned with this order.
     */
    public TimeRecordFormBinding(@NonNull androidx.core.widget.NestedScrollView scrollRoot, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout dateLayout, @NonNull ConstraintLayout timeLayout, @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout contactLayout, @NonNull ConstraintLayout noteLayout, @NonNull ConstraintLayout photoLayout, @NonNull ConstraintLayout signLayout, @NonNull ConstraintLayout stampLayout, @NonNull ConstraintLayout extraLayout, @NonNull ConstraintLayout footerLayout, @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText remarkInput, @NonNull AppCompatEditText amountInput, @NonNull AppCompatEditText unitInput, @NonNull AppCompatEditText quantityInput, @NonNull AppCompatImageView iconImage, @NonNull CircleImageView avatarImage, @NonNull LinearLayout topPanel, @NonNull LinearLayout bottomPanel, @NonNull androidx.core.widget.NestedScrollView contentScroll, @NonNull RecyclerView listView, @NonNull RecyclerView secondListView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull TimeAddRecordView startTimeRecord, @NonNull TimeAddRecordView endTimeRecord, @NonNull AppCompatTextView labelOneText, @NonNull AppCompatTextView labelTwoText, @NonNull AppCompatTextView labelThreeText, @NonNull AppCompatTextView labelFourText, @NonNull AppCompatTextView labelFiveText, @NonNull AppCompatTextView labelSixText, @NonNull AppCompatTextView labelSevenText, @NonNull TimeAddRecordView startRecord, @NonNull TimeAddRecordView endRecord, @NonNull AppCompatTextView valueOneText, @NonNull AppCompatTextView valueTwoText, @NonNull AppCompatTextView valueThreeText, @NonNull AppCompatTextView valueFourText, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix, @NonNull View dividerSeven, @NonNull View dividerEight, @NonNull View dividerNine, @NonNull View dividerTen, @NonNull View dividerEleven, @NonNull View dividerTwelve, @NonNull View dividerThirteen, @NonNull View dividerFourteen) {
        this.scrollRoot = scrollRoot;
        this.headerLayout = headerLayout;
        this.titleLayout = titleLayout;
        this.infoLayout = infoLayout;
        this.dateLayout = dateLayout;
        this.timeLayout = timeLayout;
        this.addressLayout = addressLayout;
        this.contactLayout = contactLayout;
        this.noteLayout = noteLayout;
        this.photoLayout = photoLayout;
        this.signLayout = signLayout;
        this.stampLayout = stampLayout;
        this.extraLayout = extraLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.remarkInput = remarkInput;
        this.amountInput = amountInput;
        this.unitInput = unitInput;
        this.quantityInput = quantityInput;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.contentScroll = contentScroll;
        this.listView = listView;
        this.secondListView = secondListView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startTimeRecord = startTimeRecord;
        this.endTimeRecord = endTimeRecord;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.labelSixText = labelSixText;
        this.labelSevenText = labelSevenText;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;
        this.dividerTen = dividerTen;
        this.dividerEleven = dividerEleven;
        this.dividerTwelve = dividerTwelve;
        this.dividerThirteen = dividerThirteen;
        this.dividerFourteen = dividerFourteen;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        // Narrows the return type to NestedScrollView, so callers get the scroll container without
        // a cast.
        return scrollRoot;
    }

    @NonNull
    public static TimeRecordFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRecordFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params from it; attaching is a
        // separate step, so the view handed to bind is always the layout root, never the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.form_record, parent, false);
        // attachToParent true needs a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRecordFormBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id holding the id that failed, while a
        // complete pass returns from inside and never reaches the throw. Lookups run in field
        // order, so when several ids are absent the earliest is reported: with both name_input and
        // divider_three missing, name_input is named and divider_three is never checked.
        missingId: {
            // Section containers are resolved first, so a missing section is reported before any
            // missing input, image or text inside it.
            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.date_layout;
            ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.time_layout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.address_layout;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.contact_layout;
            ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactLayout == null) {
                break missingId;
            }

            id = R.id.note_layout;
            ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = R.id.photo_layout;
            ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.sign_layout;
            ConstraintLayout signLayout = ViewBindings.findChildViewById(rootView, id);
            if (signLayout == null) {
                break missingId;
            }

            id = R.id.stamp_layout;
            ConstraintLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
            if (stampLayout == null) {
                break missingId;
            }

            id = R.id.extra_layout;
            ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Text inputs follow; a view under these ids must be an AppCompatEditText or a
            // subclass for the assignment to succeed.
            id = R.id.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.code_input;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.remark_input;
            AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.amount_input;
            AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.unit_input;
            AppCompatEditText unitInput = ViewBindings.findChildViewById(rootView, id);
            if (unitInput == null) {
                break missingId;
            }

            id = R.id.quantity_input;
            AppCompatEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
            if (quantityInput == null) {
                break missingId;
            }

            // A view under icon_image must be an AppCompatImageView, or the assignment throws
            // ClassCastException.
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // A view under avatar_image must be a CircleImageView; a plain image view under this
            // id fails the cast even though the lookup finds it.
            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The two panels are resolved by id before the root is reused for contentScroll below.
            id = R.id.top_panel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // Not a lookup: the root itself is cast, so this step can't report a missing id; a
            // root that isn't a NestedScrollView throws ClassCastException here, not the
            // NullPointerException used for missing views.
            androidx.core.widget.NestedScrollView contentScroll = (androidx.core.widget.NestedScrollView) rootView;

            // Both lists are required; a layout that drops either one makes bind fail even if
            // nothing uses it.
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.second_list_view;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
            if (secondListView == null) {
                break missingId;
            }

            // Title texts come next in the same order as the fields.
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // First record pair, under start_time_record and end_time_record.
            id = R.id.start_time_record;
            TimeAddRecordView startTimeRecord = ViewBindings.findChildViewById(rootView, id);
            if (startTimeRecord == null) {
                break missingId;
            }

            id = R.id.end_time_record;
            TimeAddRecordView endTimeRecord = ViewBindings.findChildViewById(rootView, id);
            if (endTimeRecord == null) {
                break missingId;
            }

            // The seven labels are resolved one by one, and the first one absent ends the pass.
            id = R.id.label_one_text;
            AppCompatTextView labelOneText = ViewBindings.findChildViewById(rootView, id);
            if (labelOneText == null) {
                break missingId;
            }

            id = R.id.label_two_text;
            AppCompatTextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
            if (labelTwoText == null) {
                break missingId;
            }

            id = R.id.label_three_text;
            AppCompatTextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
            if (labelThreeText == null) {
                break missingId;
            }

            id = R.id.label_four_text;
            AppCompatTextView labelFourText = ViewBindings.findChildViewById(rootView, id);
            if (labelFourText == null) {
                break missingId;
            }

            id = R.id.label_five_text;
            AppCompatTextView labelFiveText = ViewBindings.findChildViewById(rootView, id);
            if (labelFiveText == null) {
                break missingId;
            }

            id = R.id.label_six_text;
            AppCompatTextView labelSixText = ViewBindings.findChildViewById(rootView, id);
            if (labelSixText == null) {
                break missingId;
            }

            id = R.id.label_seven_text;
            AppCompatTextView labelSevenText = ViewBindings.findChildViewById(rootView, id);
            if (labelSevenText == null) {
                break missingId;
            }

            // Second record pair, under ids separate from start_time_record and end_time_record,
            // so each pair can be present or absent on its own.
            id = R.id.start_record;
            TimeAddRecordView startRecord = ViewBindings.findChildViewById(rootView, id);
            if (startRecord == null) {
                break missingId;
            }

            id = R.id.end_record;
            TimeAddRecordView endRecord = ViewBindings.findChildViewById(rootView, id);
            if (endRecord == null) {
                break missingId;
            }

            // Value texts are checked after the second record pair, so a missing value id is
            // reported only once both record views exist.
            id = R.id.value_one_text;
            AppCompatTextView valueOneText = ViewBindings.findChildViewById(rootView, id);
            if (valueOneText == null) {
                break missingId;
            }

            id = R.id.value_two_text;
            AppCompatTextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
            if (valueTwoText == null) {
                break missingId;
            }

            id = R.id.value_three_text;
            AppCompatTextView valueThreeText = ViewBindings.findChildViewById(rootView, id);
            if (valueThreeText == null) {
                break missingId;
            }

            id = R.id.value_four_text;
            AppCompatTextView valueFourText = ViewBindings.findChildViewById(rootView, id);
            if (valueFourText == null) {
                break missingId;
            }

            // Dividers are resolved last; as plain View lookups they only check that each id
            // exists.
            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.divider_four;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = R.id.divider_five;
            View dividerFive = ViewBindings.findChildViewById(rootView, id);
            if (dividerFive == null) {
                break missingId;
            }

            id = R.id.divider_six;
            View dividerSix = ViewBindings.findChildViewById(rootView, id);
            if (dividerSix == null) {
                break missingId;
            }

            id = R.id.divider_seven;
            View dividerSeven = ViewBindings.findChildViewById(rootView, id);
            if (dividerSeven == null) {
                break missingId;
            }

            id = R.id.divider_eight;
            View dividerEight = ViewBindings.findChildViewById(rootView, id);
            if (dividerEight == null) {
                break missingId;
            }

            id = R.id.divider_nine;
            View dividerNine = ViewBindings.findChildViewById(rootView, id);
            if (dividerNine == null) {
                break missingId;
            }

            id = R.id.divider_ten;
            View dividerTen = ViewBindings.findChildViewById(rootView, id);
            if (dividerTen == null) {
                break missingId;
            }

            id = R.id.divider_eleven;
            View dividerEleven = ViewBindings.findChildViewById(rootView, id);
            if (dividerEleven == null) {
                break missingId;
            }

            id = R.id.divider_twelve;
            View dividerTwelve = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwelve == null) {
                break missingId;
            }

            id = R.id.divider_thirteen;
            View dividerThirteen = ViewBindings.findChildViewById(rootView, id);
            if (dividerThirteen == null) {
                break missingId;
            }

            // Last required lookup; getting past it means every id in the form was found.
            id = R.id.divider_fourteen;
            View dividerFourteen = ViewBindings.findChildViewById(rootView, id);
            if (dividerFourteen == null) {
                break missingId;
            }

            // The root is cast a second time for scrollRoot, giving the same object as
            // contentScroll; the arguments follow the constructor's parameter order exactly.
            return new TimeRecordFormBinding((androidx.core.widget.NestedScrollView) rootView, headerLayout,
                    titleLayout, infoLayout, dateLayout, timeLayout, addressLayout, contactLayout,
                    noteLayout, photoLayout, signLayout, stampLayout, extraLayout, footerLayout,
                    nameInput, codeInput, phoneInput, emailInput, remarkInput, amountInput, unitInput,
                    quantityInput, iconImage, avatarImage, topPanel, bottomPanel, contentScroll,
                    listView, secondListView, titleText, subtitleText, startTimeRecord, endTimeRecord,
                    labelOneText, labelTwoText, labelThreeText, labelFourText, labelFiveText,
                    labelSixText, labelSevenText, startRecord, endRecord, valueOneText, valueTwoText,
                    valueThreeText, valueFourText, dividerOne, dividerTwo, dividerThree, dividerFour,
                    dividerFive, dividerSix, dividerSeven, dividerEight, dividerNine, dividerTen,
                    dividerEleven, dividerTwelve, dividerThirteen, dividerFourteen);
        }
        // Resolves the numeric id to its full resource name for the message; the local missingId
        // shares the label's name, which Java allows because labels and variables are in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
