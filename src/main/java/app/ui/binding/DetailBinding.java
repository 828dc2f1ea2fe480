/*
 * Wraps the views of the card_edit layout so callers reach them through typed final fields instead
 * of repeated id lookups. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated tree to bind. Both routes end in bind, which finds each required
 * child by its resource id, casts it to its field's type and hands all of them to the constructor.
 * If any child is absent, bind stops at the first one and throws a NullPointerException naming
 * that id, so bind never returns a binding that holds a null view. Once built, a binding only
 * holds references: it keeps no other state and does not change the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.RingJudgeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailBinding implements ViewBinding {
    /**
     * Root of the whole tree and the value getRoot returns. Unlike every other field it is not
     * looked up by id; bind takes the view passed to it and casts it to RelativeLayout, so a
     * layout whose top element is another type fails in bind with a ClassCastException.
     */
    public final RelativeLayout rootLayout;
    /**
     * Every field from here on holds the child found under one resource id in bind. Field names
     * follow bind's local variables, not always the XML id names, so the matching lookup in bind
     * is where to check which id feeds a field.
     */
    public final LinearLayout layoutTop;
    /**
     * Plain TextView fields. The lookup casts to TextView, so the layout element may be a TextView
     * or any subclass, such as AppCompatTextView, and still bind.
     */
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textName;
    public final TextView textPhone;
    public final TextView textEmail;
    /**
     * These four icons are typed as AppCompatImageView, so unlike imageLogo below, the layout
     * element must be that class or a subclass of it, or the cast in bind throws.
     */
    public final AppCompatImageView imageIcon1;
    public final AppCompatImageView imageIcon2;
    public final AppCompatImageView imageIcon3;
    public final AppCompatImageView imageIcon4;
    /**
     * Typed only as ImageView, the widest image type in this class, so any image view subclass
     * placed in the layout under this id passes the cast.
     */
    public final ImageView imageLogo;
    public final LinearLayout layoutSection1;
    /**
     * textItem1 to textItem33 are split into runs by layoutItem1 and layoutItem2. Field order
     * matches both the constructor's parameter order and the lookup order in bind, and that match
     * is what puts each view in its own field.
     */
    public final TextView textItem1;
    public final TextView textItem2;
    public final TextView textItem3;
    public final TextView textItem4;
    public final TextView textItem5;
    public final TextView textItem6;
    public final TextView textItem7;
    public final TextView textItem8;
    public final TextView textItem9;
    public final TextView textItem10;
    public final TextView textItem11;
    public final TextView textItem12;
    public final TextView textItem13;
    public final TextView textItem14;
    public final TextView textItem15;
    public final TextView textItem16;
    public final TextView textItem17;
    public final TextView textItem18;
    public final TextView textItem19;
    public final TextView textItem20;
    public final TextView textItem21;
    public final TextView textItem22;
    public final TextView textItem23;
    /**
     * A LinearLayout container placed between textItem23 and textItem24 in the field, parameter
     * and lookup order; moving it in one place means moving it in all three.
     */
    public final LinearLayout layoutItem1;
    public final TextView textItem24;
    public final TextView textItem25;
    public final TextView textItem26;
    public final TextView textItem27;
    public final TextView textItem28;
    /**
     * Second LinearLayout inside the textItem run, between textItem28 and textItem29, kept in the
     * same position in the constructor and in bind.
     */
    public final LinearLayout layoutItem2;
    public final TextView textItem29;
    public final TextView textItem30;
    public final TextView textItem31;
    public final TextView textItem32;
    public final TextView textItem33;
    /**
     * Circular image views from the de.hdodenhof library. bind casts to that class, so the layout
     * must use it, or a subclass of it, for these ids.
     */
    public final CircleImageView avatarImage1;
    public final CircleImageView avatarImage2;
    public final CircleImageView avatarImage3;
    public final CircleImageView avatarImage4;
    /**
     * LinearLayout sections and ConstraintLayout cards alternate here in the same order as their
     * lookups; each is cast to its own declared type, so a section and a card cannot swap XML
     * types without changing these declarations.
     */
    public final LinearLayout layoutSection2;
    public final LinearLayout layoutSection3;
    /**
     * layoutCard8 is filled from the footer_layout id rather than a layout_card8 id; the other
     * cards use layout_cardN ids.
     */
    public final ConstraintLayout layoutCard1;
    public final ConstraintLayout layoutCard2;
    public final LinearLayout layoutSection4;
    public final LinearLayout layoutSection5;
    public final ConstraintLayout layoutCard3;
    public final ConstraintLayout layoutCard4;
    public final ConstraintLayout layoutCard5;
    public final ConstraintLayout layoutCard6;
    public final ConstraintLayout layoutCard7;
    public final ConstraintLayout layoutCard8;
    public final ConstraintLayout layoutCard9;
    public final ConstraintLayout layoutCard10;
    public final ConstraintLayout layoutCard11;
    /**
     * Editable text fields cast to AppCompatEditText. inputField5 is filled from the
     * search_input_04ff id instead of input_field5, while the other six use input_fieldN ids.
     */
    public final AppCompatEditText inputField1;
    public final AppCompatEditText inputField2;
    public final AppCompatEditText inputField3;
    public final AppCompatEditText inputField4;
    public final AppCompatEditText inputField5;
    public final AppCompatEditText inputField6;
    public final AppCompatEditText inputField7;
    /**
     * A fifth circular image view, declared apart from avatarImage1 to avatarImage4 and looked up
     * after the input fields rather than with them.
     */
    public final CircleImageView avatarImage5;
    /**
     * iconImage1 to iconImage15 are AppCompatImageView fields. iconImage2 comes from the
     * icon_image id without a number, while its neighbours use icon_imageN ids.
     */
    public final AppCompatImageView iconImage1;
    public final AppCompatImageView iconImage2;
    public final AppCompatImageView iconImage3;
    public final AppCompatImageView iconImage4;
    public final AppCompatImageView iconImage5;
    public final AppCompatImageView iconImage6;
    public final AppCompatImageView iconImage7;
    public final AppCompatImageView iconImage8;
    public final AppCompatImageView iconImage9;
    public final AppCompatImageView iconImage10;
    public final AppCompatImageView iconImage11;
    public final AppCompatImageView iconImage12;
    public final AppCompatImageView iconImage13;
    public final AppCompatImageView iconImage14;
    public final AppCompatImageView iconImage15;
    /**
     * Seven LinearLayout rows, looked up one after another right after the icons.
     */
    public final LinearLayout layoutRow1;
    public final LinearLayout layoutRow2;
    public final LinearLayout layoutRow3;
    public final LinearLayout layoutRow4;
    public final LinearLayout layoutRow5;
    public final LinearLayout layoutRow6;
    public final LinearLayout layoutRow7;
    /**
     * The scroll container is one of the looked-up children, not the root. The lookup does not
     * depend on how deeply a view is nested, so moving views into or out of this container needs
     * no change in bind.
     */
    public final NestedScrollView scrollContent;
    /**
     * Custom view from the app's widget package. bind casts to RingJudgeView, so the layout
     * element for ring_judge_view must be that class or a subclass of it.
     */
    public final RingJudgeView ringJudgeView;
    /**
     * layoutBlock1 to layoutBlock9 are RelativeLayout fields. layoutBlock10 is a LinearLayout, so
     * each block's XML type has to match its own declaration here.
     */
    public final RelativeLayout layoutBlock1;
    public final RelativeLayout layoutBlock2;
    public final RelativeLayout layoutBlock3;
    public final RelativeLayout layoutBlock4;
    public final RelativeLayout layoutBlock5;
    /**
     * listView1 sits between layoutBlock5 and layoutBlock6 in both the field order and the lookup
     * order, and the constructor expects it in that same slot.
     */
    public final RecyclerView listView1;
    public final RelativeLayout layoutBlock6;
    public final RelativeLayout layoutBlock7;
    public final RelativeLayout layoutBlock8;
    public final RelativeLayout layoutBlock9;
    /**
     * The only block typed as LinearLayout; changing its XML element to RelativeLayout would make
     * its cast in bind throw.
     */
    public final LinearLayout layoutBlock10;
    /**
     * listView2 is filled from recycler_view_detail, not list_view2; listView3 to listView5 use
     * list_viewN ids.
     */
    public final RecyclerView listView2;
    public final RecyclerView listView3;
    public final RecyclerView listView4;
    public final RecyclerView listView5;
    /**
     * A plain TextView placed before the long run of AppCompatTextView labels; its lookup accepts
     * any TextView subclass.
     */
    public final TextView textHeader;
    /**
     * Divider fields are plain View, and bind stores them without a cast. Any view type in the
     * layout is accepted under these ids; the only check is that the id exists.
     */
    public final View dividerView1;
    /**
     * labelText1 to labelText5 come from ids with a _card_edit suffix, and labelText6 onward from
     * label_textN ids, apart from the exceptions noted at their lookups in bind.
     */
    public final AppCompatTextView labelText1;
    public final AppCompatTextView labelText2;
    public final AppCompatTextView labelText3;
    public final AppCompatTextView labelText4;
    public final AppCompatTextView labelText5;
    public final AppCompatTextView labelText6;
    public final AppCompatTextView labelText7;
    public final AppCompatTextView labelText8;
    public final AppCompatTextView labelText9;
    public final AppCompatTextView labelText10;
    public final AppCompatTextView labelText11;
    public final AppCompatTextView labelText12;
    public final AppCompatTextView labelText13;
    public final AppCompatTextView labelText14;
    public final AppCompatTextView labelText15;
    public final AppCompatTextView labelText16;
    public final AppCompatTextView labelText17;
    public final AppCompatTextView labelText18;
    public final AppCompatTextView labelText19;
    public final AppCompatTextView labelText20;
    public final AppCompatTextView labelText21;
    public final AppCompatTextView labelText22;
    public final AppCompatTextView labelText23;
    public final AppCompatTextView labelText24;
    public final AppCompatTextView labelText25;
    /**
     * textNote interrupts the AppCompatTextView run as a plain TextView, so its lookup accepts a
     * wider range of element types than the labels around it.
     */
    public final TextView textNote;
    /**
     * labelText26 to labelText31 resume the label run. labelText27, labelText29 and labelText30
     * read ids outside the label_textN pattern.
     */
    public final AppCompatTextView labelText26;
    public final AppCompatTextView labelText27;
    public final AppCompatTextView labelText28;
    public final AppCompatTextView labelText29;
    public final AppCompatTextView labelText30;
    public final AppCompatTextView labelText31;
    /**
     * dividerView2 to dividerView11 follow the labels. dividerView6, dividerView9 and
     * dividerView10 are filled from bind_divider_first, divider_view and bind_divider_second
     * rather than divider_viewN ids.
     */
    public final View dividerView2;
    public final View dividerView3;
    public final View dividerView4;
    public final View dividerView5;
    public final View dividerView6;
    public final View dividerView7;
    public final View dividerView8;
    public final View dividerView9;
    public final View dividerView10;
    /**
     * Last field. It matches the last constructor parameter and the last lookup in bind, and every
     * new field has to be added in all three places in the same position.
     */
    public final View dividerView11;

    /**
     * Stores each view as given, in parameter order, and checks nothing itself; bind is the path
     * that guarantees each argument is non-null. Many parameters share a type, so swapping two
     * TextView arguments at a call site would compile and quietly put views in the wrong fields.
     * Parameter order, field order and the argument list in bind therefore have to change
     * together.
     */
    public DetailBinding(
        RelativeLayout rootLayout,
        LinearLayout layoutTop,
        TextView textTitle,
        TextView textSubtitle,
        TextView textName,
        TextView textPhone,
        TextView textEmail,
        AppCompatImageView imageIcon1,
        AppCompatImageView imageIcon2,
        AppCompatImageView imageIcon3,
        AppCompatImageView imageIcon4,
        ImageView imageLogo,
        LinearLayout layoutSection1,
        TextView textItem1,
        TextView textItem2,
        TextView textItem3,
        TextView textItem4,
        TextView textItem5,
        TextView textItem6,
        TextView textItem7,
        TextView textItem8,
        TextView textItem9,
        TextView textItem10,
        TextView textItem11,
        TextView textItem12,
        TextView textItem13,
        TextView textItem14,
        TextView textItem15,
        TextView textItem16,
        TextView textItem17,
        TextView textItem18,
        TextView textItem19,
        TextView textItem20,
        TextView textItem21,
        TextView textItem22,
        TextView textItem23,
        LinearLayout layoutItem1,
        TextView textItem24,
        TextView textItem25,
        TextView textItem26,
        TextView textItem27,
        TextView textItem28,
        LinearLayout layoutItem2,
        TextView textItem29,
        TextView textItem30,
        TextView textItem31,
        TextView textItem32,
        TextView textItem33,
        CircleImageView avatarImage1,
        CircleImageView avatarImage2,
        CircleImageView avatarImage3,
        CircleImageView avatarImage4,
        LinearLayout layoutSection2,
        LinearLayout layoutSection3,
        ConstraintLayout layoutCard1,
        ConstraintLayout layoutCard2,
        LinearLayout layoutSection4,
        LinearLayout layoutSection5,
        ConstraintLayout layoutCard3,
        ConstraintLayout layoutCard4,
        ConstraintLayout layoutCard5,
        ConstraintLayout layoutCard6,
        ConstraintLayout layoutCard7,
        ConstraintLayout layoutCard8,
        ConstraintLayout layoutCard9,
        ConstraintLayout layoutCard10,
        ConstraintLayout layoutCard11,
        AppCompatEditText inputField1,
        AppCompatEditText inputField2,
        AppCompatEditText inputField3,
        AppCompatEditText inputField4,
        AppCompatEditText inputField5,
        AppCompatEditText inputField6,
        AppCompatEditText inputField7,
        CircleImageView avatarImage5,
        AppCompatImageView iconImage1,
        AppCompatImageView iconImage2,
        AppCompatImageView iconImage3,
        AppCompatImageView iconImage4,
        AppCompatImageView iconImage5,
        AppCompatImageView iconImage6,
        AppCompatImageView iconImage7,
        AppCompatImageView iconImage8,
        AppCompatImageView iconImage9,
        AppCompatImageView iconImage10,
        AppCompatImageView iconImage11,
        AppCompatImageView iconImage12,
        AppCompatImageView iconImage13,
        AppCompatImageView iconImage14,
        AppCompatImageView iconImage15,
        LinearLayout layoutRow1,
        LinearLayout layoutRow2,
        LinearLayout layoutRow3,
        LinearLayout layoutRow4,
        LinearLayout layoutRow5,
        LinearLayout layoutRow6,
        LinearLayout layoutRow7,
        NestedScrollView scrollContent,
        RingJudgeView ringJudgeView,
        RelativeLayout layoutBlock1,
        RelativeLayout layoutBlock2,
        RelativeLayout layoutBlock3,
        RelativeLayout layoutBlock4,
        RelativeLayout layoutBlock5,
        RecyclerView listView1,
        RelativeLayout layoutBlock6,
        RelativeLayout layoutBlock7,
        RelativeLayout layoutBlock8,
        RelativeLayout layoutBlock9,
        LinearLayout layoutBlock10,
        RecyclerView listView2,
        RecyclerView listView3,
        RecyclerView listView4,
        RecyclerView listView5,
        TextView textHeader,
        View dividerView1,
        AppCompatTextView labelText1,
        AppCompatTextView labelText2,
        AppCompatTextView labelText3,
        AppCompatTextView labelText4,
        AppCompatTextView labelText5,
        AppCompatTextView labelText6,
        AppCompatTextView labelText7,
        AppCompatTextView labelText8,
        AppCompatTextView labelText9,
        AppCompatTextView labelText10,
        AppCompatTextView labelText11,
        AppCompatTextView labelText12,
        AppCompatTextView labelText13,
        AppCompatTextView labelText14,
        AppCompatTextView labelText15,
        AppCompatTextView labelText16,
        AppCompatTextView labelText17,
        AppCompatTextView labelText18,
        AppCompatTextView labelText19,
        AppCompatTextView labelText20,
        AppCompatTextView labelText21,
        AppCompatTextView labelText22,
        AppCompatTextView labelText23,
        AppCompatTextView labelText24,
        AppCompatTextView labelText25,
        TextView textNote,
        AppCompatTextView labelText26,
        AppCompatTextView labelText27,
        AppCompatTextView labelText28,
        AppCompatTextView labelText29,
        AppCompatTextView labelText30,
        AppCompatTextView labelText31,
        View dividerView2,
        View dividerView3,
        View dividerView4,
        View dividerView5,
        View dividerView6,
        View dividerView7,
        View dividerView8,
        View dividerView9,
        View dividerView10,
        View dividerView11
    ) {
        // Assignments follow the parameter list one to one. Every field is final, so these are the
        // only writes, and a binding never points at a different view later.
        this.rootLayout = rootLayout;
        this.layoutTop = layoutTop;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textEmail = textEmail;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageLogo = imageLogo;
        this.layoutSection1 = layoutSection1;
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
        this.textItem5 = textItem5;
        this.textItem6 = textItem6;
        this.textItem7 = textItem7;
        this.textItem8 = textItem8;
        this.textItem9 = textItem9;
        this.textItem10 = textItem10;
        this.textItem11 = textItem11;
        this.textItem12 = textItem12;
        this.textItem13 = textItem13;
        this.textItem14 = textItem14;
        this.textItem15 = textItem15;
        this.textItem16 = textItem16;
        this.textItem17 = textItem17;
        this.textItem18 = textItem18;
        this.textItem19 = textItem19;
        this.textItem20 = textItem20;
        this.textItem21 = textItem21;
        this.textItem22 = textItem22;
        this.textItem23 = textItem23;
        this.layoutItem1 = layoutItem1;
        this.textItem24 = textItem24;
        this.textItem25 = textItem25;
        this.textItem26 = textItem26;
        this.textItem27 = textItem27;
        this.textItem28 = textItem28;
        this.layoutItem2 = layoutItem2;
        this.textItem29 = textItem29;
        this.textItem30 = textItem30;
        this.textItem31 = textItem31;
        this.textItem32 = textItem32;
        this.textItem33 = textItem33;
        this.avatarImage1 = avatarImage1;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
        this.avatarImage4 = avatarImage4;
        this.layoutSection2 = layoutSection2;
        this.layoutSection3 = layoutSection3;
        this.layoutCard1 = layoutCard1;
        this.layoutCard2 = layoutCard2;
        this.layoutSection4 = layoutSection4;
        this.layoutSection5 = layoutSection5;
        this.layoutCard3 = layoutCard3;
        this.layoutCard4 = layoutCard4;
        this.layoutCard5 = layoutCard5;
        this.layoutCard6 = layoutCard6;
        this.layoutCard7 = layoutCard7;
        this.layoutCard8 = layoutCard8;
        this.layoutCard9 = layoutCard9;
        this.layoutCard10 = layoutCard10;
        this.layoutCard11 = layoutCard11;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.inputField3 = inputField3;
        this.inputField4 = inputField4;
        this.inputField5 = inputField5;
        this.inputField6 = inputField6;
        this.inputField7 = inputField7;
        this.avatarImage5 = avatarImage5;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.iconImage10 = iconImage10;
        this.iconImage11 = iconImage11;
        this.iconImage12 = iconImage12;
        this.iconImage13 = iconImage13;
        this.iconImage14 = iconImage14;
        this.iconImage15 = iconImage15;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutRow6 = layoutRow6;
        this.layoutRow7 = layoutRow7;
        this.scrollContent = scrollContent;
        this.ringJudgeView = ringJudgeView;
        this.layoutBlock1 = layoutBlock1;
        this.layoutBlock2 = layoutBlock2;
        this.layoutBlock3 = layoutBlock3;
        this.layoutBlock4 = layoutBlock4;
        this.layoutBlock5 = layoutBlock5;
        this.listView1 = listView1;
        this.layoutBlock6 = layoutBlock6;
        this.layoutBlock7 = layoutBlock7;
        this.layoutBlock8 = layoutBlock8;
        this.layoutBlock9 = layoutBlock9;
        this.layoutBlock10 = layoutBlock10;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.listView4 = listView4;
        this.listView5 = listView5;
        this.textHeader = textHeader;
        this.dividerView1 = dividerView1;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.labelText17 = labelText17;
        this.labelText18 = labelText18;
        this.labelText19 = labelText19;
        this.labelText20 = labelText20;
        this.labelText21 = labelText21;
        this.labelText22 = labelText22;
        this.labelText23 = labelText23;
        this.labelText24 = labelText24;
        this.labelText25 = labelText25;
        this.textNote = textNote;
        this.labelText26 = labelText26;
        this.labelText27 = labelText27;
        this.labelText28 = labelText28;
        this.labelText29 = labelText29;
        this.labelText30 = labelText30;
        this.labelText31 = labelText31;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
        this.dividerView6 = dividerView6;
        this.dividerView7 = dividerView7;
        this.dividerView8 = dividerView8;
        this.dividerView9 = dividerView9;
        this.dividerView10 = dividerView10;
        this.dividerView11 = dividerView11;
    }

    /**
     * Satisfies ViewBinding so that code written against that interface can reach the root. The
     * returned layout is the same object that was passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form with no parent and no attaching. The root gets no layout parameters from a
     * parent, and the caller has to add it to a hierarchy, for example with setContentView.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null together with false keeps the three-argument form away from parent.addView,
        // which needs a real parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates card_edit and binds it. When attachToParent is true the caller must pass a non-null
     * parent, because that branch calls addView on it.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent but attachToRoot false. A given parent still supplies layout
        // parameters for the root's layout attributes, and attaching is left to the explicit
        // addView below, so the value passed to bind is always the inflated root and never the
        // parent.
        View root = inflater.inflate(R.layout.card_edit, parent, false);
        // Attaching after inflation keeps a single inflation call for both cases; addView with one
        // argument places the new root after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is missing, bind throws, and by then
        // the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding over an existing tree, such as one inflated elsewhere. rootView must be a
     * RelativeLayout with every required id somewhere below it; otherwise a NullPointerException
     * or ClassCastException is thrown instead of a binding being returned.
     */
    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each lookup and left unchanged
        // on a miss, so when the block is left by break it still names the view that was not
        // found.
        int id;
        // Each lookup records its id first, so a missing view can be reported after the block.
        missingId: {
            // First lookup. Each step follows the same pattern: record the id, find and cast the
            // child, and break on null. Example: if the layout lacks text_title, this step passes,
            // the next sets id to R.id.text_title, finds nothing and breaks, and no later id is
            // searched.
            id = R.id.layout_top;
            // The cast comes before the null check. Casting null succeeds in Java, so an absent
            // view still reaches the check below, while a view found under this id but of another
            // class throws ClassCastException here instead of the missing-view error.
            LinearLayout layoutTop = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            // break jumps straight to the error code after the labelled block. The return at the
            // end of the block is its only other exit, so reaching that error code always means a
            // view was missing.
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            TextView textSubtitle = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_phone;
            TextView textPhone = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.text_email;
            TextView textEmail = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.image_icon1;
            AppCompatImageView imageIcon1 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (imageIcon1 == null) {
                break missingId;
            }

            id = R.id.image_icon2;
            AppCompatImageView imageIcon2 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (imageIcon2 == null) {
                break missingId;
            }

            id = R.id.image_icon3;
            AppCompatImageView imageIcon3 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (imageIcon3 == null) {
                break missingId;
            }

            id = R.id.image_icon4;
            AppCompatImageView imageIcon4 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (imageIcon4 == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView imageLogo = ((ImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.layout_section1;
            LinearLayout layoutSection1 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutSection1 == null) {
                break missingId;
            }

            id = R.id.text_item1;
            TextView textItem1 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem1 == null) {
                break missingId;
            }

            id = R.id.text_item2;
            TextView textItem2 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem2 == null) {
                break missingId;
            }

            id = R.id.text_item3;
            TextView textItem3 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem3 == null) {
                break missingId;
            }

            id = R.id.text_item4;
            TextView textItem4 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem4 == null) {
                break missingId;
            }

            id = R.id.text_item5;
            TextView textItem5 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem5 == null) {
                break missingId;
            }

            id = R.id.text_item6;
            TextView textItem6 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem6 == null) {
                break missingId;
            }

            id = R.id.text_item7;
            TextView textItem7 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem7 == null) {
                break missingId;
            }

            id = R.id.text_item8;
            TextView textItem8 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem8 == null) {
                break missingId;
            }

            id = R.id.text_item9;
            TextView textItem9 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem9 == null) {
                break missingId;
            }

            id = R.id.text_item10;
            TextView textItem10 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem10 == null) {
                break missingId;
            }

            id = R.id.text_item11;
            TextView textItem11 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem11 == null) {
                break missingId;
            }

            id = R.id.text_item12;
            TextView textItem12 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem12 == null) {
                break missingId;
            }

            id = R.id.text_item13;
            TextView textItem13 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem13 == null) {
                break missingId;
            }

            id = R.id.text_item14;
            TextView textItem14 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem14 == null) {
                break missingId;
            }

            id = R.id.text_item15;
            TextView textItem15 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem15 == null) {
                break missingId;
            }

            id = R.id.text_item16;
            TextView textItem16 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem16 == null) {
                break missingId;
            }

            id = R.id.text_item17;
            TextView textItem17 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem17 == null) {
                break missingId;
            }

            id = R.id.text_item18;
            TextView textItem18 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem18 == null) {
                break missingId;
            }

            id = R.id.text_item19;
            TextView textItem19 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem19 == null) {
                break missingId;
            }

            id = R.id.text_item20;
            TextView textItem20 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem20 == null) {
                break missingId;
            }

            id = R.id.text_item21;
            TextView textItem21 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem21 == null) {
                break missingId;
            }

            id = R.id.text_item22;
            TextView textItem22 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem22 == null) {
                break missingId;
            }

            id = R.id.text_item23;
            TextView textItem23 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem23 == null) {
                break missingId;
            }

            id = R.id.layout_item1;
            LinearLayout layoutItem1 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutItem1 == null) {
                break missingId;
            }

            id = R.id.text_item24;
            TextView textItem24 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem24 == null) {
                break missingId;
            }

            id = R.id.text_item25;
            TextView textItem25 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem25 == null) {
                break missingId;
            }

            id = R.id.text_item26;
            TextView textItem26 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem26 == null) {
                break missingId;
            }

            id = R.id.text_item27;
            TextView textItem27 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem27 == null) {
                break missingId;
            }

            id = R.id.text_item28;
            TextView textItem28 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem28 == null) {
                break missingId;
            }

            id = R.id.layout_item2;
            LinearLayout layoutItem2 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutItem2 == null) {
                break missingId;
            }

            id = R.id.text_item29;
            TextView textItem29 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem29 == null) {
                break missingId;
            }

            id = R.id.text_item30;
            TextView textItem30 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem30 == null) {
                break missingId;
            }

            id = R.id.text_item31;
            TextView textItem31 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem31 == null) {
                break missingId;
            }

            id = R.id.text_item32;
            TextView textItem32 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem32 == null) {
                break missingId;
            }

            id = R.id.text_item33;
            TextView textItem33 = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textItem33 == null) {
                break missingId;
            }

            id = R.id.avatar_image1;
            CircleImageView avatarImage1 = ((CircleImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (avatarImage1 == null) {
                break missingId;
            }

            id = R.id.avatar_image2;
            CircleImageView avatarImage2 = ((CircleImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (avatarImage2 == null) {
                break missingId;
            }

            id = R.id.avatar_image3;
            CircleImageView avatarImage3 = ((CircleImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (avatarImage3 == null) {
                break missingId;
            }

            id = R.id.avatar_image4;
            CircleImageView avatarImage4 = ((CircleImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (avatarImage4 == null) {
                break missingId;
            }

            id = R.id.layout_section2;
            LinearLayout layoutSection2 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutSection2 == null) {
                break missingId;
            }

            id = R.id.layout_section3;
            LinearLayout layoutSection3 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutSection3 == null) {
                break missingId;
            }

            id = R.id.layout_card1;
            ConstraintLayout layoutCard1 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard1 == null) {
                break missingId;
            }

            id = R.id.layout_card2;
            ConstraintLayout layoutCard2 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard2 == null) {
                break missingId;
            }

            id = R.id.layout_section4;
            LinearLayout layoutSection4 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutSection4 == null) {
                break missingId;
            }

            id = R.id.layout_section5;
            LinearLayout layoutSection5 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutSection5 == null) {
                break missingId;
            }

            id = R.id.layout_card3;
            ConstraintLayout layoutCard3 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard3 == null) {
                break missingId;
            }

            id = R.id.layout_card4;
            ConstraintLayout layoutCard4 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard4 == null) {
                break missingId;
            }

            id = R.id.layout_card5;
            ConstraintLayout layoutCard5 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard5 == null) {
                break missingId;
            }

            id = R.id.layout_card6;
            ConstraintLayout layoutCard6 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard6 == null) {
                break missingId;
            }

            id = R.id.layout_card7;
            ConstraintLayout layoutCard7 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard7 == null) {
                break missingId;
            }

            // Reads footer_layout but stores the result in layoutCard8. Renaming that id in the
            // layout means changing this line, since no layout_card8 id is used.
            id = R.id.footer_layout;
            ConstraintLayout layoutCard8 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard8 == null) {
                break missingId;
            }

            id = R.id.layout_card9;
            ConstraintLayout layoutCard9 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard9 == null) {
                break missingId;
            }

            id = R.id.layout_card10;
            ConstraintLayout layoutCard10 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard10 == null) {
                break missingId;
            }

            id = R.id.layout_card11;
            ConstraintLayout layoutCard11 = ((ConstraintLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutCard11 == null) {
                break missingId;
            }

            id = R.id.input_field1;
            AppCompatEditText inputField1 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField1 == null) {
                break missingId;
            }

            id = R.id.input_field2;
            AppCompatEditText inputField2 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField2 == null) {
                break missingId;
            }

            id = R.id.input_field3;
            AppCompatEditText inputField3 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField3 == null) {
                break missingId;
            }

            id = R.id.input_field4;
            AppCompatEditText inputField4 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField4 == null) {
                break missingId;
            }

            // inputField5 comes from search_input_04ff, the one input id outside the input_fieldN
            // pattern; if it is absent, the error message names this id.
            id = R.id.search_input_04ff;
            AppCompatEditText inputField5 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField5 == null) {
                break missingId;
            }

            id = R.id.input_field6;
            AppCompatEditText inputField6 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField6 == null) {
                break missingId;
            }

            id = R.id.input_field7;
            AppCompatEditText inputField7 = ((AppCompatEditText) (ViewBindings.findChildViewById(rootView, id)));
            if (inputField7 == null) {
                break missingId;
            }

            id = R.id.avatar_image5;
            CircleImageView avatarImage5 = ((CircleImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (avatarImage5 == null) {
                break missingId;
            }

            id = R.id.icon_image1;
            AppCompatImageView iconImage1 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage1 == null) {
                break missingId;
            }

            // The icon_image id, without a number, feeds iconImage2, between icon_image1 and
            // icon_image3.
            id = R.id.icon_image;
            AppCompatImageView iconImage2 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage2 == null) {
                break missingId;
            }

            id = R.id.icon_image3;
            AppCompatImageView iconImage3 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage3 == null) {
                break missingId;
            }

            id = R.id.icon_image4;
            AppCompatImageView iconImage4 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage4 == null) {
                break missingId;
            }

            id = R.id.icon_image5;
            AppCompatImageView iconImage5 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage5 == null) {
                break missingId;
            }

            id = R.id.icon_image6;
            AppCompatImageView iconImage6 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage6 == null) {
                break missingId;
            }

            id = R.id.icon_image7;
            AppCompatImageView iconImage7 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage7 == null) {
                break missingId;
            }

            id = R.id.icon_image8;
            AppCompatImageView iconImage8 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage8 == null) {
                break missingId;
            }

            id = R.id.icon_image9;
            AppCompatImageView iconImage9 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage9 == null) {
                break missingId;
            }

            id = R.id.icon_image10;
            AppCompatImageView iconImage10 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage10 == null) {
                break missingId;
            }

            id = R.id.icon_image11;
            AppCompatImageView iconImage11 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage11 == null) {
                break missingId;
            }

            id = R.id.icon_image12;
            AppCompatImageView iconImage12 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage12 == null) {
                break missingId;
            }

            id = R.id.icon_image13;
            AppCompatImageView iconImage13 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage13 == null) {
                break missingId;
            }

            id = R.id.icon_image14;
            AppCompatImageView iconImage14 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage14 == null) {
                break missingId;
            }

            id = R.id.icon_image15;
            AppCompatImageView iconImage15 = ((AppCompatImageView) (ViewBindings.findChildViewById(rootView, id)));
            if (iconImage15 == null) {
                break missingId;
            }

            id = R.id.layout_row1;
            LinearLayout layoutRow1 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow1 == null) {
                break missingId;
            }

            id = R.id.layout_row2;
            LinearLayout layoutRow2 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow2 == null) {
                break missingId;
            }

            id = R.id.layout_row3;
            LinearLayout layoutRow3 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow3 == null) {
                break missingId;
            }

            id = R.id.layout_row4;
            LinearLayout layoutRow4 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow4 == null) {
                break missingId;
            }

            id = R.id.layout_row5;
            LinearLayout layoutRow5 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow5 == null) {
                break missingId;
            }

            id = R.id.layout_row6;
            LinearLayout layoutRow6 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow6 == null) {
                break missingId;
            }

            id = R.id.layout_row7;
            LinearLayout layoutRow7 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutRow7 == null) {
                break missingId;
            }

            // Found like any other child. Its nesting level does not matter to the lookup, so
            // restructuring the layout around it needs no change here as long as the id and the
            // type stay the same.
            id = R.id.scroll_content;
            NestedScrollView scrollContent = ((NestedScrollView) (ViewBindings.findChildViewById(rootView, id)));
            if (scrollContent == null) {
                break missingId;
            }

            // Cast to the app's own RingJudgeView. Replacing that element in the layout with a
            // different view class makes this line throw ClassCastException.
            id = R.id.ring_judge_view;
            RingJudgeView ringJudgeView = ((RingJudgeView) (ViewBindings.findChildViewById(rootView, id)));
            if (ringJudgeView == null) {
                break missingId;
            }

            // layout_block1 to layout_block9 are cast to RelativeLayout, while layout_block10
            // further down is cast to LinearLayout, so each block's XML type must match its own
            // cast.
            id = R.id.layout_block1;
            RelativeLayout layoutBlock1 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock1 == null) {
                break missingId;
            }

            id = R.id.layout_block2;
            RelativeLayout layoutBlock2 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock2 == null) {
                break missingId;
            }

            id = R.id.layout_block3;
            RelativeLayout layoutBlock3 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock3 == null) {
                break missingId;
            }

            id = R.id.layout_block4;
            RelativeLayout layoutBlock4 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock4 == null) {
                break missingId;
            }

            id = R.id.layout_block5;
            RelativeLayout layoutBlock5 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock5 == null) {
                break missingId;
            }

            // listView1 is looked up between layout_block5 and layout_block6, the same position it
            // has in the constructor's argument list.
            id = R.id.list_view1;
            RecyclerView listView1 = ((RecyclerView) (ViewBindings.findChildViewById(rootView, id)));
            if (listView1 == null) {
                break missingId;
            }

            id = R.id.layout_block6;
            RelativeLayout layoutBlock6 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock6 == null) {
                break missingId;
            }

            id = R.id.layout_block7;
            RelativeLayout layoutBlock7 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock7 == null) {
                break missingId;
            }

            id = R.id.layout_block8;
            RelativeLayout layoutBlock8 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock8 == null) {
                break missingId;
            }

            id = R.id.layout_block9;
            RelativeLayout layoutBlock9 = ((RelativeLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock9 == null) {
                break missingId;
            }

            // The only block cast to LinearLayout; every other layout_block lookup casts to
            // RelativeLayout.
            id = R.id.layout_block10;
            LinearLayout layoutBlock10 = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (layoutBlock10 == null) {
                break missingId;
            }

            // listView2 is read from recycler_view_detail; the three lists after it use list_viewN
            // ids.
            id = R.id.recycler_view_detail;
            RecyclerView listView2 = ((RecyclerView) (ViewBindings.findChildViewById(rootView, id)));
            if (listView2 == null) {
                break missingId;
            }

            id = R.id.list_view3;
            RecyclerView listView3 = ((RecyclerView) (ViewBindings.findChildViewById(rootView, id)));
            if (listView3 == null) {
                break missingId;
            }

            id = R.id.list_view4;
            RecyclerView listView4 = ((RecyclerView) (ViewBindings.findChildViewById(rootView, id)));
            if (listView4 == null) {
                break missingId;
            }

            id = R.id.list_view5;
            RecyclerView listView5 = ((RecyclerView) (ViewBindings.findChildViewById(rootView, id)));
            if (listView5 == null) {
                break missingId;
            }

            id = R.id.text_header;
            TextView textHeader = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textHeader == null) {
                break missingId;
            }

            // No cast, because the divider fields are plain View. Only the presence of the id is
            // checked, so the layout can use any view type for it.
            id = R.id.divider_view1;
            View dividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView1 == null) {
                break missingId;
            }

            // labelText1 to labelText5 use ids with a _card_edit suffix. From labelText6 onward
            // the ids drop the suffix, so the two groups cannot be renamed with one pattern.
            id = R.id.label_text1_card_edit;
            AppCompatTextView labelText1 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.label_text2_card_edit;
            AppCompatTextView labelText2 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.label_text3_card_edit;
            AppCompatTextView labelText3 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText3 == null) {
                break missingId;
            }

            id = R.id.label_text4_card_edit;
            AppCompatTextView labelText4 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText4 == null) {
                break missingId;
            }

            id = R.id.label_text5_card_edit;
            AppCompatTextView labelText5 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText5 == null) {
                break missingId;
            }

            id = R.id.label_text6;
            AppCompatTextView labelText6 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText6 == null) {
                break missingId;
            }

            id = R.id.label_text7;
            AppCompatTextView labelText7 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText7 == null) {
                break missingId;
            }

            id = R.id.label_text8;
            AppCompatTextView labelText8 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText8 == null) {
                break missingId;
            }

            id = R.id.label_text9;
            AppCompatTextView labelText9 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText9 == null) {
                break missingId;
            }

            id = R.id.label_text10;
            AppCompatTextView labelText10 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText10 == null) {
                break missingId;
            }

            id = R.id.label_text11;
            AppCompatTextView labelText11 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText11 == null) {
                break missingId;
            }

            id = R.id.label_text12;
            AppCompatTextView labelText12 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText12 == null) {
                break missingId;
            }

            id = R.id.label_text13;
            AppCompatTextView labelText13 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText13 == null) {
                break missingId;
            }

            id = R.id.label_text14;
            AppCompatTextView labelText14 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText14 == null) {
                break missingId;
            }

            id = R.id.label_text15;
            AppCompatTextView labelText15 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText15 == null) {
                break missingId;
            }

            id = R.id.label_text16;
            AppCompatTextView labelText16 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText16 == null) {
                break missingId;
            }

            id = R.id.label_text17;
            AppCompatTextView labelText17 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText17 == null) {
                break missingId;
            }

            id = R.id.label_text18;
            AppCompatTextView labelText18 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText18 == null) {
                break missingId;
            }

            id = R.id.label_text19;
            AppCompatTextView labelText19 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText19 == null) {
                break missingId;
            }

            id = R.id.label_text20;
            AppCompatTextView labelText20 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText20 == null) {
                break missingId;
            }

            id = R.id.label_text21;
            AppCompatTextView labelText21 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText21 == null) {
                break missingId;
            }

            id = R.id.label_text22;
            AppCompatTextView labelText22 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText22 == null) {
                break missingId;
            }

            id = R.id.label_text23;
            AppCompatTextView labelText23 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText23 == null) {
                break missingId;
            }

            id = R.id.label_text24;
            AppCompatTextView labelText24 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText24 == null) {
                break missingId;
            }

            id = R.id.label_text25;
            AppCompatTextView labelText25 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText25 == null) {
                break missingId;
            }

            // textNote is cast to TextView, a wider type than the AppCompatTextView casts on
            // either side of it.
            id = R.id.text_note;
            TextView textNote = ((TextView) (ViewBindings.findChildViewById(rootView, id)));
            if (textNote == null) {
                break missingId;
            }

            id = R.id.label_text26;
            AppCompatTextView labelText26 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText26 == null) {
                break missingId;
            }

            // labelText27 is filled from sixth_text_view, not label_text27; the error message for
            // a missing view names this id.
            id = R.id.sixth_text_view;
            AppCompatTextView labelText27 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText27 == null) {
                break missingId;
            }

            id = R.id.label_text28;
            AppCompatTextView labelText28 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText28 == null) {
                break missingId;
            }

            // labelText29 reads tv_detail rather than label_text29.
            id = R.id.tv_detail;
            AppCompatTextView labelText29 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText29 == null) {
                break missingId;
            }

            // labelText30 reads third_text rather than label_text30.
            id = R.id.third_text;
            AppCompatTextView labelText30 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText30 == null) {
                break missingId;
            }

            id = R.id.label_text31;
            AppCompatTextView labelText31 = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (labelText31 == null) {
                break missingId;
            }

            id = R.id.divider_view2;
            View dividerView2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView2 == null) {
                break missingId;
            }

            id = R.id.divider_view3;
            View dividerView3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView3 == null) {
                break missingId;
            }

            id = R.id.divider_view4;
            View dividerView4 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView4 == null) {
                break missingId;
            }

            id = R.id.divider_view5;
            View dividerView5 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView5 == null) {
                break missingId;
            }

            // dividerView6 reads bind_divider_first rather than divider_view6.
            id = R.id.bind_divider_first;
            View dividerView6 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView6 == null) {
                break missingId;
            }

            id = R.id.divider_view7;
            View dividerView7 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView7 == null) {
                break missingId;
            }

            id = R.id.divider_view8;
            View dividerView8 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView8 == null) {
                break missingId;
            }

            // dividerView9 reads divider_view without a number, which is a different id from
            // divider_view1 used for the first divider.
            id = R.id.divider_view;
            View dividerView9 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView9 == null) {
                break missingId;
            }

            // dividerView10 reads bind_divider_second rather than divider_view10.
            id = R.id.bind_divider_second;
            View dividerView10 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView10 == null) {
                break missingId;
            }

            // Last lookup. Passing it means every required id was found with a matching type, and
            // control reaches the return below.
            id = R.id.divider_view11;
            View dividerView11 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView11 == null) {
                break missingId;
            }

            // Only reached when every lookup found a view, so each argument is non-null. The root
            // cast comes last: a rootView that is not a RelativeLayout passes every lookup and
            // then throws ClassCastException here. The arguments must stay in the constructor's
            // parameter order.
            return new DetailBinding(((RelativeLayout) (rootView)), layoutTop, textTitle, textSubtitle, textName, textPhone, textEmail, imageIcon1, imageIcon2, imageIcon3, imageIcon4, imageLogo, layoutSection1, textItem1, textItem2, textItem3, textItem4, textItem5, textItem6, textItem7, textItem8, textItem9, textItem10, textItem11, textItem12, textItem13, textItem14, textItem15, textItem16, textItem17, textItem18, textItem19, textItem20, textItem21, textItem22, textItem23, layoutItem1, textItem24, textItem25, textItem26, textItem27, textItem28, layoutItem2, textItem29, textItem30, textItem31, textItem32, textItem33, avatarImage1, avatarImage2, avatarImage3, avatarImage4, layoutSection2, layoutSection3, layoutCard1, layoutCard2, layoutSection4, layoutSection5, layoutCard3, layoutCard4, layoutCard5, layoutCard6, layoutCard7, layoutCard8, layoutCard9, layoutCard10, layoutCard11, inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, avatarImage5, iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8, iconImage9, iconImage10, iconImage11, iconImage12, iconImage13, iconImage14, iconImage15, layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7, scrollContent, ringJudgeView, layoutBlock1, layoutBlock2, layoutBlock3, layoutBlock4, layoutBlock5, listView1, layoutBlock6, layoutBlock7, layoutBlock8, layoutBlock9, layoutBlock10, listView2, listView3, listView4, listView5, textHeader, dividerView1, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11, labelText12, labelText13, labelText14, labelText15, labelText16, labelText17, labelText18, labelText19, labelText20, labelText21, labelText22, labelText23, labelText24, labelText25, textNote, labelText26, labelText27, labelText28, labelText29, labelText30, labelText31, dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, dividerView7, dividerView8, dividerView9, dividerView10, dividerView11);
        }
        // Built from the id left by the failing lookup. getResourceName turns the integer into a
        // package:type/entry name, so a missing text_title gives "Missing required view with ID:
        // <package>:id/text_title" rather than a raw number.
        String missingId =
            "Missing required view with ID: "
                + rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate methods never hand back a
        // partial binding. A caller that wants to continue without the layout has to catch the
        // exception.
        throw new NullPointerException(missingId);
    }
}
