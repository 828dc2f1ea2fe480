/*
 * Binds the R.layout.detail view tree to typed, public final fields so callers can reach each view
 * without looking it up by id. The inflate methods build the tree from that layout and pass its
 * root to bind. bind searches the tree for 161 child views by resource id, in a fixed order. If
 * every lookup succeeds, bind passes the root and those views to the constructor, which only
 * stores them. The first lookup that finds nothing ends the search, and bind throws a
 * NullPointerException that names the missing id. An instance obtained through bind or inflate
 * therefore has every field set, and its root must be a RelativeLayout because bind casts it to
 * one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.RingJudgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that generic code can ask for the root view, while every other view is
 * exposed as its own field. Each field is assigned once in the constructor and never replaced, and
 * the class holds no other state. A binding therefore stays tied to the one view tree it was built
 * from, and inflating the layout again needs a new instance.
 */
public final class DetailBinding2 implements ViewBinding {
    /**
     * Root of the inflated tree, stored as passed rather than found by id. bind casts its argument
     * to RelativeLayout only after all 161 child lookups succeed. A root of another class
     * therefore has its children checked first and then fails with ClassCastException. getRoot
     * returns this same reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Lookup 1 of 161, by R.id.backImage. Because bind stops at the first null, a layout missing
     * this view always reports backImage, even when later ids are missing too. The element must be
     * an ImageView or a subclass.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Lookup 2, by R.id.title_bar. This is the only id in the class whose spelling differs from
     * its field name, so searching the layout for titleBar finds nothing. The element must be a
     * RelativeLayout or a subclass for the typed assignment in bind to pass.
     */
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Lookup 3, declared as plain View, so bind accepts a widget of any class that carries
     * R.id.divider. Code reaching it through this field has only View methods unless it casts.
     */
    @NonNull
    public final View divider;

    /**
     * Lookup 4. If an element with R.id.titleText exists but is not a TextView, bind throws
     * ClassCastException at the assignment rather than the missing-view NullPointerException.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Lookup 5, checked right after titleText. A layout lacking both reports only titleText, and
     * subtitleText is reported only after titleText is present.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Lookup 6. Like every field it is final, so it keeps pointing at the view bind found.
     * Children added to or removed from that LinearLayout at runtime are seen through this same
     * reference.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Lookup 7 and the first of the four NoSRecycleView fields. The element with R.id.listOne must
     * be NoSRecycleView or a subclass; any other class fails bind with ClassCastException.
     */
    @NonNull
    public final NoSRecycleView listOne;

    /**
     * Lookup 8. bind treats it as required like every other field. Removing R.id.sectionOne from
     * the layout makes every binding attempt throw, even if no caller reads this field.
     */
    @NonNull
    public final RelativeLayout sectionOne;

    /**
     * Lookup 9, a TextView. Nothing in this class writes its text, so it shows whatever the layout
     * sets until a caller changes it.
     */
    @NonNull
    public final TextView sectionOneTitle;

    /**
     * Lookup 10, the second NoSRecycleView. R.id.listTwo is searched anywhere beneath the root,
     * not inside a particular container, so moving the view to another parent keeps bind working
     * as long as its class stays the same.
     */
    @NonNull
    public final NoSRecycleView listTwo;

    /**
     * Lookup 11, by R.id.sectionTwo. If two views beneath the root shared this id, bind would take
     * whichever match the child-by-child search reaches first.
     */
    @NonNull
    public final RelativeLayout sectionTwo;

    /**
     * Lookup 12. The type check is only against ImageView, so a subclass such as CircleImageView
     * would also pass here.
     */
    @NonNull
    public final ImageView sectionTwoIcon;

    /**
     * Lookup 13. It is checked before listThree, so a layout missing both reports sectionThree.
     */
    @NonNull
    public final RelativeLayout sectionThree;

    /**
     * Lookup 14, the third NoSRecycleView. listThree follows sectionThree in the check order,
     * whereas listOne and listTwo each come before their section. The order is set only by the
     * chain in bind, not by the layout.
     */
    @NonNull
    public final NoSRecycleView listThree;

    /**
     * Lookup 15, the RelativeLayout with R.id.sectionFour, checked just before listFour.
     */
    @NonNull
    public final RelativeLayout sectionFour;

    /**
     * Lookup 16, the last NoSRecycleView. Together with listOne to listThree, these are the only
     * fields of that class.
     */
    @NonNull
    public final NoSRecycleView listFour;

    /**
     * Lookup 17. The three TextViews checked next (lookups 18 to 20) share its prefix but are
     * found by their own ids, so bind does not check that they sit inside this layout.
     */
    @NonNull
    public final RelativeLayout sectionFive;

    /**
     * Lookup 18. A Button with R.id.sectionFiveTitle would also pass the typed check, since Button
     * extends TextView.
     */
    @NonNull
    public final TextView sectionFiveTitle;

    /**
     * Lookup 19. An EditText would pass the TextView check as a subclass, whereas an ImageView
     * with R.id.sectionFiveValue would fail with ClassCastException.
     */
    @NonNull
    public final TextView sectionFiveValue;

    /**
     * Lookup 20, the last of the three sectionFive TextViews.
     */
    @NonNull
    public final TextView sectionFiveNote;

    /**
     * Lookup 21, the first of five label TextViews checked back to back (lookups 21 to 25).
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Lookup 22. A missing labelTwo is reported only when labelOne is present, because labelOne is
     * checked first.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * Lookup 23, R.id.labelThree. From its check onward the indentation in bind stops growing, but
     * each later check is still nested inside this one.
     */
    @NonNull
    public final TextView labelThree;

    /**
     * Lookup 24, R.id.labelFour.
     */
    @NonNull
    public final TextView labelFour;

    /**
     * Lookup 25, R.id.labelFive, the last of the labels.
     */
    @NonNull
    public final TextView labelFive;

    /**
     * Lookup 26, declared as TextView. bind requires the element with R.id.headerIcon to be a
     * TextView or a subclass, and an ImageView there fails with ClassCastException.
     */
    @NonNull
    public final TextView headerIcon;

    /**
     * Lookup 27, the ImageView with R.id.headerBadge.
     */
    @NonNull
    public final ImageView headerBadge;

    /**
     * Lookup 28, the first of the detail group (lookups 28 to 39). That group checks rows one and
     * two, then six texts, then row three, then three values.
     */
    @NonNull
    public final LinearLayout detailRowOne;

    /**
     * Lookup 29, the LinearLayout with R.id.detailRowTwo.
     */
    @NonNull
    public final LinearLayout detailRowTwo;

    /**
     * Lookup 30, the first of six consecutive TextViews, detailTextOne to detailTextSix.
     */
    @NonNull
    public final TextView detailTextOne;

    /**
     * Lookup 31, R.id.detailTextTwo.
     */
    @NonNull
    public final TextView detailTextTwo;

    /**
     * Lookup 32, R.id.detailTextThree.
     */
    @NonNull
    public final TextView detailTextThree;

    /**
     * Lookup 33, R.id.detailTextFour.
     */
    @NonNull
    public final TextView detailTextFour;

    /**
     * Lookup 34, R.id.detailTextFive.
     */
    @NonNull
    public final TextView detailTextFive;

    /**
     * Lookup 35, the last detail text. detailRowThree is checked right after it.
     */
    @NonNull
    public final TextView detailTextSix;

    /**
     * Lookup 36. It is checked after all six detail texts rather than next to the other two detail
     * rows, so its failure shows up only once those texts exist.
     */
    @NonNull
    public final LinearLayout detailRowThree;

    /**
     * Lookup 37, the first of three detailValue TextViews.
     */
    @NonNull
    public final TextView detailValueOne;

    /**
     * Lookup 38, R.id.detailValueTwo.
     */
    @NonNull
    public final TextView detailValueTwo;

    /**
     * Lookup 39, the last of the detail group.
     */
    @NonNull
    public final TextView detailValueThree;

    /**
     * Lookup 40, the LinearLayout with R.id.columnOne.
     */
    @NonNull
    public final LinearLayout columnOne;

    /**
     * Lookup 41, the LinearLayout with R.id.columnTwo.
     */
    @NonNull
    public final LinearLayout columnTwo;

    /**
     * Lookup 42, a CircleImageView from the imported de.hdodenhof library. The element with
     * R.id.avatarOne must be that class or a subclass; a plain ImageView fails the typed
     * assignment in bind.
     */
    @NonNull
    public final CircleImageView avatarOne;

    /**
     * Lookup 43, the second CircleImageView. It too must be declared as that class in the layout.
     */
    @NonNull
    public final CircleImageView avatarTwo;

    /**
     * Lookup 44, the first of three name TextViews, though only two avatars come before them. bind
     * checks each id on its own and pairs nothing.
     */
    @NonNull
    public final TextView nameOne;

    /**
     * Lookup 45, R.id.nameTwo.
     */
    @NonNull
    public final TextView nameTwo;

    /**
     * Lookup 46, R.id.nameThree.
     */
    @NonNull
    public final TextView nameThree;

    /**
     * Lookup 47. The fields beginning with footerRow, footerText and so on are found much later
     * (lookups 111 to 134), each by its own id, independently of this LinearLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Lookup 48. A ConstraintLayout subclass would pass, but a LinearLayout or RelativeLayout with
     * R.id.cardLayout would fail the typed assignment.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * Lookup 49, typed as MyRoundLayout. The element with R.id.roundCard must be that class or a
     * subclass.
     */
    @NonNull
    public final MyRoundLayout roundCard;

    /**
     * Lookup 50, a ConstraintLayout that opens the panel group, which runs to lookup 73.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Lookup 51, the ImageView with R.id.panelIcon.
     */
    @NonNull
    public final ImageView panelIcon;

    /**
     * Lookup 52, the TextView with R.id.panelTitle.
     */
    @NonNull
    public final TextView panelTitle;

    /**
     * Lookup 53, the first of eight panelRow LinearLayouts checked one after another (lookups 53
     * to 60).
     */
    @NonNull
    public final LinearLayout panelRowOne;

    /**
     * Lookup 54, R.id.panelRowTwo.
     */
    @NonNull
    public final LinearLayout panelRowTwo;

    /**
     * Lookup 55, R.id.panelRowThree.
     */
    @NonNull
    public final LinearLayout panelRowThree;

    /**
     * Lookup 56, R.id.panelRowFour.
     */
    @NonNull
    public final LinearLayout panelRowFour;

    /**
     * Lookup 57, R.id.panelRowFive.
     */
    @NonNull
    public final LinearLayout panelRowFive;

    /**
     * Lookup 58, R.id.panelRowSix.
     */
    @NonNull
    public final LinearLayout panelRowSix;

    /**
     * Lookup 59, R.id.panelRowSeven.
     */
    @NonNull
    public final LinearLayout panelRowSeven;

    /**
     * Lookup 60, the last panelRow.
     */
    @NonNull
    public final LinearLayout panelRowEight;

    /**
     * Lookup 61. From here the check order alternates panel texts with panel bodies, with
     * panelImage between the first pair.
     */
    @NonNull
    public final TextView panelTextOne;

    /**
     * Lookup 62, the ImageView checked between panelTextOne and panelBodyOne.
     */
    @NonNull
    public final ImageView panelImage;

    /**
     * Lookup 63, the first of nine panelBody LinearLayouts. Bodies one and two are separated by
     * panelTextTwo, and panelTextThree comes before bodies three to nine, which follow one
     * another.
     */
    @NonNull
    public final LinearLayout panelBodyOne;

    /**
     * Lookup 64, R.id.panelTextTwo.
     */
    @NonNull
    public final TextView panelTextTwo;

    /**
     * Lookup 65, R.id.panelBodyTwo.
     */
    @NonNull
    public final LinearLayout panelBodyTwo;

    /**
     * Lookup 66, R.id.panelTextThree, the last panel text.
     */
    @NonNull
    public final TextView panelTextThree;

    /**
     * Lookup 67, R.id.panelBodyThree.
     */
    @NonNull
    public final LinearLayout panelBodyThree;

    /**
     * Lookup 68, R.id.panelBodyFour.
     */
    @NonNull
    public final LinearLayout panelBodyFour;

    /**
     * Lookup 69, R.id.panelBodyFive.
     */
    @NonNull
    public final LinearLayout panelBodyFive;

    /**
     * Lookup 70, R.id.panelBodySix.
     */
    @NonNull
    public final LinearLayout panelBodySix;

    /**
     * Lookup 71, R.id.panelBodySeven.
     */
    @NonNull
    public final LinearLayout panelBodySeven;

    /**
     * Lookup 72, R.id.panelBodyEight.
     */
    @NonNull
    public final LinearLayout panelBodyEight;

    /**
     * Lookup 73, the last panel lookup.
     */
    @NonNull
    public final LinearLayout panelBodyNine;

    /**
     * Lookup 74, a NestedScrollView. Like ScrollView it accepts at most one direct child, so a
     * layout that gives it a second child fails during inflation, before bind runs.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Lookup 75, the first of three scrollText TextViews.
     */
    @NonNull
    public final TextView scrollTextOne;

    /**
     * Lookup 76, R.id.scrollTextTwo.
     */
    @NonNull
    public final TextView scrollTextTwo;

    /**
     * Lookup 77, R.id.scrollTextThree.
     */
    @NonNull
    public final TextView scrollTextThree;

    /**
     * Lookup 78, the first of four scrollRow LinearLayouts.
     */
    @NonNull
    public final LinearLayout scrollRowOne;

    /**
     * Lookup 79, R.id.scrollRowTwo.
     */
    @NonNull
    public final LinearLayout scrollRowTwo;

    /**
     * Lookup 80, R.id.scrollRowThree.
     */
    @NonNull
    public final LinearLayout scrollRowThree;

    /**
     * Lookup 81, the last scrollRow.
     */
    @NonNull
    public final LinearLayout scrollRowFour;

    /**
     * Lookup 82, a RelativeLayout that opens the overlay group. At lookups 82 to 110, that group
     * is the longest run sharing one prefix.
     */
    @NonNull
    public final RelativeLayout overlayLayoutOne;

    /**
     * Lookup 83, the second overlay RelativeLayout; the third is checked much later, at lookup 99.
     */
    @NonNull
    public final RelativeLayout overlayLayoutTwo;

    /**
     * Lookup 84, the ImageView with R.id.overlayImage.
     */
    @NonNull
    public final ImageView overlayImage;

    /**
     * Lookup 85, the first of four overlayText TextViews.
     */
    @NonNull
    public final TextView overlayTextOne;

    /**
     * Lookup 86, R.id.overlayTextTwo.
     */
    @NonNull
    public final TextView overlayTextTwo;

    /**
     * Lookup 87, R.id.overlayTextThree.
     */
    @NonNull
    public final TextView overlayTextThree;

    /**
     * Lookup 88, R.id.overlayTextFour.
     */
    @NonNull
    public final TextView overlayTextFour;

    /**
     * Lookup 89. The overlay rows are spread out: one and two come here, three to five after
     * overlayIcon, six and seven after overlayLayoutThree, and eight after the titles.
     */
    @NonNull
    public final LinearLayout overlayRowOne;

    /**
     * Lookup 90, R.id.overlayRowTwo.
     */
    @NonNull
    public final LinearLayout overlayRowTwo;

    /**
     * Lookup 91, the first of three overlayValue TextViews.
     */
    @NonNull
    public final TextView overlayValueOne;

    /**
     * Lookup 92, R.id.overlayValueTwo.
     */
    @NonNull
    public final TextView overlayValueTwo;

    /**
     * Lookup 93, R.id.overlayValueThree.
     */
    @NonNull
    public final TextView overlayValueThree;

    /**
     * Lookup 94, a ConstraintLayout, whereas the three overlayLayout fields are RelativeLayouts.
     * Swapping ids between the two kinds in the layout would fail bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout overlayCard;

    /**
     * Lookup 95, the ImageView with R.id.overlayIcon.
     */
    @NonNull
    public final ImageView overlayIcon;

    /**
     * Lookup 96, R.id.overlayRowThree.
     */
    @NonNull
    public final LinearLayout overlayRowThree;

    /**
     * Lookup 97, R.id.overlayRowFour.
     */
    @NonNull
    public final LinearLayout overlayRowFour;

    /**
     * Lookup 98, R.id.overlayRowFive.
     */
    @NonNull
    public final LinearLayout overlayRowFive;

    /**
     * Lookup 99, the third overlay RelativeLayout.
     */
    @NonNull
    public final RelativeLayout overlayLayoutThree;

    /**
     * Lookup 100, R.id.overlayRowSix.
     */
    @NonNull
    public final LinearLayout overlayRowSix;

    /**
     * Lookup 101, R.id.overlayRowSeven.
     */
    @NonNull
    public final LinearLayout overlayRowSeven;

    /**
     * Lookup 102, the first of five overlayTitle TextViews.
     */
    @NonNull
    public final TextView overlayTitleOne;

    /**
     * Lookup 103, R.id.overlayTitleTwo.
     */
    @NonNull
    public final TextView overlayTitleTwo;

    /**
     * Lookup 104, R.id.overlayTitleThree.
     */
    @NonNull
    public final TextView overlayTitleThree;

    /**
     * Lookup 105, R.id.overlayTitleFour.
     */
    @NonNull
    public final TextView overlayTitleFour;

    /**
     * Lookup 106, R.id.overlayTitleFive.
     */
    @NonNull
    public final TextView overlayTitleFive;

    /**
     * Lookup 107, the last overlay row.
     */
    @NonNull
    public final LinearLayout overlayRowEight;

    /**
     * Lookup 108, the first of three overlayNote TextViews.
     */
    @NonNull
    public final TextView overlayNoteOne;

    /**
     * Lookup 109, R.id.overlayNoteTwo.
     */
    @NonNull
    public final TextView overlayNoteTwo;

    /**
     * Lookup 110, the last overlay lookup.
     */
    @NonNull
    public final TextView overlayNoteThree;

    /**
     * Lookup 111, the first of four footerRow LinearLayouts checked together. Rows five and six
     * come later, at lookups 126 and 129.
     */
    @NonNull
    public final LinearLayout footerRowOne;

    /**
     * Lookup 112, R.id.footerRowTwo.
     */
    @NonNull
    public final LinearLayout footerRowTwo;

    /**
     * Lookup 113, R.id.footerRowThree.
     */
    @NonNull
    public final LinearLayout footerRowThree;

    /**
     * Lookup 114, R.id.footerRowFour.
     */
    @NonNull
    public final LinearLayout footerRowFour;

    /**
     * Lookup 115, the first of three footerText TextViews.
     */
    @NonNull
    public final TextView footerTextOne;

    /**
     * Lookup 116, R.id.footerTextTwo.
     */
    @NonNull
    public final TextView footerTextTwo;

    /**
     * Lookup 117, R.id.footerTextThree.
     */
    @NonNull
    public final TextView footerTextThree;

    /**
     * Lookup 118, the first of four footer CircleImageViews. Each must be declared as that class
     * or a subclass in the layout.
     */
    @NonNull
    public final CircleImageView footerAvatarOne;

    /**
     * Lookup 119, R.id.footerAvatarTwo.
     */
    @NonNull
    public final CircleImageView footerAvatarTwo;

    /**
     * Lookup 120, R.id.footerAvatarThree.
     */
    @NonNull
    public final CircleImageView footerAvatarThree;

    /**
     * Lookup 121, R.id.footerAvatarFour.
     */
    @NonNull
    public final CircleImageView footerAvatarFour;

    /**
     * Lookup 122, the first of four footerName TextViews.
     */
    @NonNull
    public final TextView footerNameOne;

    /**
     * Lookup 123, R.id.footerNameTwo.
     */
    @NonNull
    public final TextView footerNameTwo;

    /**
     * Lookup 124, R.id.footerNameThree.
     */
    @NonNull
    public final TextView footerNameThree;

    /**
     * Lookup 125, R.id.footerNameFour.
     */
    @NonNull
    public final TextView footerNameFour;

    /**
     * Lookup 126, R.id.footerRowFive.
     */
    @NonNull
    public final LinearLayout footerRowFive;

    /**
     * Lookup 127, R.id.footerValueOne.
     */
    @NonNull
    public final TextView footerValueOne;

    /**
     * Lookup 128, R.id.footerValueTwo.
     */
    @NonNull
    public final TextView footerValueTwo;

    /**
     * Lookup 129, R.id.footerRowSix.
     */
    @NonNull
    public final LinearLayout footerRowSix;

    /**
     * Lookup 130, the first of five footerLabel TextViews. footerLabelFive, at lookup 134, closes
     * the footer group.
     */
    @NonNull
    public final TextView footerLabelOne;

    /**
     * Lookup 131, R.id.footerLabelTwo.
     */
    @NonNull
    public final TextView footerLabelTwo;

    /**
     * Lookup 132, R.id.footerLabelThree.
     */
    @NonNull
    public final TextView footerLabelThree;

    /**
     * Lookup 133, R.id.footerLabelFour.
     */
    @NonNull
    public final TextView footerLabelFour;

    /**
     * Lookup 134, R.id.footerLabelFive.
     */
    @NonNull
    public final TextView footerLabelFive;

    /**
     * Lookup 135, a ConstraintLayout that opens the bottom group, which runs to lookup 159.
     */
    @NonNull
    public final ConstraintLayout bottomCardOne;

    /**
     * Lookup 136, the second bottom ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomCardTwo;

    /**
     * Lookup 137, R.id.bottomTextOne.
     */
    @NonNull
    public final TextView bottomTextOne;

    /**
     * Lookup 138, R.id.bottomRowOne.
     */
    @NonNull
    public final LinearLayout bottomRowOne;

    /**
     * Lookup 139, R.id.bottomTextTwo.
     */
    @NonNull
    public final TextView bottomTextTwo;

    /**
     * Lookup 140, the ImageView with R.id.bottomIcon.
     */
    @NonNull
    public final ImageView bottomIcon;

    /**
     * Lookup 141, R.id.bottomRowTwo.
     */
    @NonNull
    public final LinearLayout bottomRowTwo;

    /**
     * Lookup 142, the ImageView with R.id.bottomImage.
     */
    @NonNull
    public final ImageView bottomImage;

    /**
     * Lookup 143, the first of four bottomText TextViews checked in a row.
     */
    @NonNull
    public final TextView bottomTextThree;

    /**
     * Lookup 144, R.id.bottomTextFour.
     */
    @NonNull
    public final TextView bottomTextFour;

    /**
     * Lookup 145, R.id.bottomTextFive.
     */
    @NonNull
    public final TextView bottomTextFive;

    /**
     * Lookup 146, R.id.bottomTextSix.
     */
    @NonNull
    public final TextView bottomTextSix;

    /**
     * Lookup 147, R.id.bottomRowThree.
     */
    @NonNull
    public final LinearLayout bottomRowThree;

    /**
     * Lookup 148, R.id.bottomRowFour.
     */
    @NonNull
    public final LinearLayout bottomRowFour;

    /**
     * Lookup 149, the first of four bottomValue TextViews.
     */
    @NonNull
    public final TextView bottomValueOne;

    /**
     * Lookup 150, R.id.bottomValueTwo.
     */
    @NonNull
    public final TextView bottomValueTwo;

    /**
     * Lookup 151, R.id.bottomValueThree.
     */
    @NonNull
    public final TextView bottomValueThree;

    /**
     * Lookup 152, R.id.bottomValueFour.
     */
    @NonNull
    public final TextView bottomValueFour;

    /**
     * Lookup 153, a CircleImageView, so a plain ImageView with R.id.bottomAvatarOne fails bind.
     */
    @NonNull
    public final CircleImageView bottomAvatarOne;

    /**
     * Lookup 154, the second bottom CircleImageView.
     */
    @NonNull
    public final CircleImageView bottomAvatarTwo;

    /**
     * Lookup 155, R.id.bottomNameOne.
     */
    @NonNull
    public final TextView bottomNameOne;

    /**
     * Lookup 156, R.id.bottomNameTwo.
     */
    @NonNull
    public final TextView bottomNameTwo;

    /**
     * Lookup 157, R.id.bottomRowFive.
     */
    @NonNull
    public final LinearLayout bottomRowFive;

    /**
     * Lookup 158, declared as plain View like divider, so any widget class with R.id.bottomDivider
     * passes.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Lookup 159, the last of the bottom group.
     */
    @NonNull
    public final LinearLayout bottomRowSix;

    /**
     * Lookup 160, typed as RingJudgeView. The element with R.id.judgeRing must be that class or a
     * subclass.
     */
    @NonNull
    public final RingJudgeView judgeRing;

    /**
     * Lookup 161, the last one, and a plain androidx RecyclerView. Nothing in this class sets an
     * adapter or layout manager on it. If only this id is missing, bind has already found the
     * other 160 views before it throws, and it keeps none of them.
     */
    @NonNull
    public final RecyclerView recordList;

    /**
     * Takes the root first, then the 161 children in the same order bind looks them up. Many
     * neighbouring parameters share a type, such as TextView or LinearLayout, so arguments passed
     * in the wrong order would still compile and bind each field to the other's view.
     */
    public DetailBinding2(@NonNull RelativeLayout rootView,
                          @NonNull ImageView backImage,
                          @NonNull RelativeLayout titleBar,
                          @NonNull View divider,
                          @NonNull TextView titleText,
                          @NonNull TextView subtitleText,
                          @NonNull LinearLayout headerLayout,
                          @NonNull NoSRecycleView listOne,
                          @NonNull RelativeLayout sectionOne,
                          @NonNull TextView sectionOneTitle,
                          @NonNull NoSRecycleView listTwo,
                          @NonNull RelativeLayout sectionTwo,
                          @NonNull ImageView sectionTwoIcon,
                          @NonNull RelativeLayout sectionThree,
                          @NonNull NoSRecycleView listThree,
                          @NonNull RelativeLayout sectionFour,
                          @NonNull NoSRecycleView listFour,
                          @NonNull RelativeLayout sectionFive,
                          @NonNull TextView sectionFiveTitle,
                          @NonNull TextView sectionFiveValue,
                          @NonNull TextView sectionFiveNote,
                          @NonNull TextView labelOne,
                          @NonNull TextView labelTwo,
                          @NonNull TextView labelThree,
                          @NonNull TextView labelFour,
                          @NonNull TextView labelFive,
                          @NonNull TextView headerIcon,
                          @NonNull ImageView headerBadge,
                          @NonNull LinearLayout detailRowOne,
                          @NonNull LinearLayout detailRowTwo,
                          @NonNull TextView detailTextOne,
                          @NonNull TextView detailTextTwo,
                          @NonNull TextView detailTextThree,
                          @NonNull TextView detailTextFour,
                          @NonNull TextView detailTextFive,
                          @NonNull TextView detailTextSix,
                          @NonNull LinearLayout detailRowThree,
                          @NonNull TextView detailValueOne,
                          @NonNull TextView detailValueTwo,
                          @NonNull TextView detailValueThree,
                          @NonNull LinearLayout columnOne,
                          @NonNull LinearLayout columnTwo,
                          @NonNull CircleImageView avatarOne,
                          @NonNull CircleImageView avatarTwo,
                          @NonNull TextView nameOne,
                          @NonNull TextView nameTwo,
                          @NonNull TextView nameThree,
                          @NonNull LinearLayout footerLayout,
                          @NonNull ConstraintLayout cardLayout,
                          @NonNull MyRoundLayout roundCard,
                          @NonNull ConstraintLayout panelLayout,
                          @NonNull ImageView panelIcon,
                          @NonNull TextView panelTitle,
                          @NonNull LinearLayout panelRowOne,
                          @NonNull LinearLayout panelRowTwo,
                          @NonNull LinearLayout panelRowThree,
                          @NonNull LinearLayout panelRowFour,
                          @NonNull LinearLayout panelRowFive,
                          @NonNull LinearLayout panelRowSix,
                          @NonNull LinearLayout panelRowSeven,
                          @NonNull LinearLayout panelRowEight,
                          @NonNull TextView panelTextOne,
                          @NonNull ImageView panelImage,
                          @NonNull LinearLayout panelBodyOne,
                          @NonNull TextView panelTextTwo,
                          @NonNull LinearLayout panelBodyTwo,
                          @NonNull TextView panelTextThree,
                          @NonNull LinearLayout panelBodyThree,
                          @NonNull LinearLayout panelBodyFour,
                          @NonNull LinearLayout panelBodyFive,
                          @NonNull LinearLayout panelBodySix,
                          @NonNull LinearLayout panelBodySeven,
                          @NonNull LinearLayout panelBodyEight,
                          @NonNull LinearLayout panelBodyNine,
                          @NonNull NestedScrollView scrollContainer,
                          @NonNull TextView scrollTextOne,
                          @NonNull TextView scrollTextTwo,
                          @NonNull TextView scrollTextThree,
                          @NonNull LinearLayout scrollRowOne,
                          @NonNull LinearLayout scrollRowTwo,
                          @NonNull LinearLayout scrollRowThree,
                          @NonNull LinearLayout scrollRowFour,
                          @NonNull RelativeLayout overlayLayoutOne,
                          @NonNull RelativeLayout overlayLayoutTwo,
                          @NonNull ImageView overlayImage,
                          @NonNull TextView overlayTextOne,
                          @NonNull TextView overlayTextTwo,
                          @NonNull TextView overlayTextThree,
                          @NonNull TextView overlayTextFour,
                          @NonNull LinearLayout overlayRowOne,
                          @NonNull LinearLayout overlayRowTwo,
                          @NonNull TextView overlayValueOne,
                          @NonNull TextView overlayValueTwo,
                          @NonNull TextView overlayValueThree,
                          @NonNull ConstraintLayout overlayCard,
                          @NonNull ImageView overlayIcon,
                          @NonNull LinearLayout overlayRowThree,
                          @NonNull LinearLayout overlayRowFour,
                          @NonNull LinearLayout overlayRowFive,
                          @NonNull RelativeLayout overlayLayoutThree,
                          @NonNull LinearLayout overlayRowSix,
                          @NonNull LinearLayout overlayRowSeven,
                          @NonNull TextView overlayTitleOne,
                          @NonNull TextView overlayTitleTwo,
                          @NonNull TextView overlayTitleThree,
                          @NonNull TextView overlayTitleFour,
                          @NonNull TextView overlayTitleFive,
                          @NonNull LinearLayout overlayRowEight,
                          @NonNull TextView overlayNoteOne,
                          @NonNull TextView overlayNoteTwo,
                          @NonNull TextView overlayNoteThree,
                          @NonNull LinearLayout footerRowOne,
                          @NonNull LinearLayout footerRowTwo,
                          @NonNull LinearLayout footerRowThree,
                          @NonNull LinearLayout footerRowFour,
                          @NonNull TextView footerTextOne,
                          @NonNull TextView footerTextTwo,
                          @NonNull TextView footerTextThree,
                          @NonNull CircleImageView footerAvatarOne,
                          @NonNull CircleImageView footerAvatarTwo,
                          @NonNull CircleImageView footerAvatarThree,
                          @NonNull CircleImageView footerAvatarFour,
                          @NonNull TextView footerNameOne,
                          @NonNull TextView footerNameTwo,
                          @NonNull TextView footerNameThree,
                          @NonNull TextView footerNameFour,
                          @NonNull LinearLayout footerRowFive,
                          @NonNull TextView footerValueOne,
                          @NonNull TextView footerValueTwo,
                          @NonNull LinearLayout footerRowSix,
                          @NonNull TextView footerLabelOne,
                          @NonNull TextView footerLabelTwo,
                          @NonNull TextView footerLabelThree,
                          @NonNull TextView footerLabelFour,
                          @NonNull TextView footerLabelFive,
                          @NonNull ConstraintLayout bottomCardOne,
                          @NonNull ConstraintLayout bottomCardTwo,
                          @NonNull TextView bottomTextOne,
                          @NonNull LinearLayout bottomRowOne,
                          @NonNull TextView bottomTextTwo,
                          @NonNull ImageView bottomIcon,
                          @NonNull LinearLayout bottomRowTwo,
                          @NonNull ImageView bottomImage,
                          @NonNull TextView bottomTextThree,
                          @NonNull TextView bottomTextFour,
                          @NonNull TextView bottomTextFive,
                          @NonNull TextView bottomTextSix,
                          @NonNull LinearLayout bottomRowThree,
                          @NonNull LinearLayout bottomRowFour,
                          @NonNull TextView bottomValueOne,
                          @NonNull TextView bottomValueTwo,
                          @NonNull TextView bottomValueThree,
                          @NonNull TextView bottomValueFour,
                          @NonNull CircleImageView bottomAvatarOne,
                          @NonNull CircleImageView bottomAvatarTwo,
                          @NonNull TextView bottomNameOne,
                          @NonNull TextView bottomNameTwo,
                          @NonNull LinearLayout bottomRowFive,
                          @NonNull View bottomDivider,
                          @NonNull LinearLayout bottomRowSix,
                          @NonNull RingJudgeView judgeRing,
                          @NonNull RecyclerView recordList) {
        // Plain stores with no null checks. The @NonNull annotations guide lint and Kotlin callers
        // but are not enforced at runtime, so only bind ensures that each value is present.
        this.rootView = rootView;
        // Each field has the same name as its parameter, so the this prefix is required. Without
        // it the line would assign the parameter to itself and leave the final field unassigned,
        // which the compiler rejects.
        this.backImage = backImage;
        this.titleBar = titleBar;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.listOne = listOne;
        this.sectionOne = sectionOne;
        this.sectionOneTitle = sectionOneTitle;
        this.listTwo = listTwo;
        this.sectionTwo = sectionTwo;
        this.sectionTwoIcon = sectionTwoIcon;
        this.sectionThree = sectionThree;
        this.listThree = listThree;
        this.sectionFour = sectionFour;
        this.listFour = listFour;
        this.sectionFive = sectionFive;
        this.sectionFiveTitle = sectionFiveTitle;
        this.sectionFiveValue = sectionFiveValue;
        this.sectionFiveNote = sectionFiveNote;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.headerIcon = headerIcon;
        this.headerBadge = headerBadge;
        this.detailRowOne = detailRowOne;
        this.detailRowTwo = detailRowTwo;
        this.detailTextOne = detailTextOne;
        this.detailTextTwo = detailTextTwo;
        this.detailTextThree = detailTextThree;
        this.detailTextFour = detailTextFour;
        this.detailTextFive = detailTextFive;
        this.detailTextSix = detailTextSix;
        this.detailRowThree = detailRowThree;
        this.detailValueOne = detailValueOne;
        this.detailValueTwo = detailValueTwo;
        this.detailValueThree = detailValueThree;
        this.columnOne = columnOne;
        this.columnTwo = columnTwo;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.nameOne = nameOne;
        this.nameTwo = nameTwo;
        this.nameThree = nameThree;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.roundCard = roundCard;
        this.panelLayout = panelLayout;
        this.panelIcon = panelIcon;
        this.panelTitle = panelTitle;
        this.panelRowOne = panelRowOne;
        this.panelRowTwo = panelRowTwo;
        this.panelRowThree = panelRowThree;
        this.panelRowFour = panelRowFour;
        this.panelRowFive = panelRowFive;
        this.panelRowSix = panelRowSix;
        this.panelRowSeven = panelRowSeven;
        this.panelRowEight = panelRowEight;
        this.panelTextOne = panelTextOne;
        this.panelImage = panelImage;
        this.panelBodyOne = panelBodyOne;
        this.panelTextTwo = panelTextTwo;
        this.panelBodyTwo = panelBodyTwo;
        this.panelTextThree = panelTextThree;
        this.panelBodyThree = panelBodyThree;
        this.panelBodyFour = panelBodyFour;
        this.panelBodyFive = panelBodyFive;
        this.panelBodySix = panelBodySix;
        this.panelBodySeven = panelBodySeven;
        this.panelBodyEight = panelBodyEight;
        this.panelBodyNine = panelBodyNine;
        this.scrollContainer = scrollContainer;
        this.scrollTextOne = scrollTextOne;
        this.scrollTextTwo = scrollTextTwo;
        this.scrollTextThree = scrollTextThree;
        this.scrollRowOne = scrollRowOne;
        this.scrollRowTwo = scrollRowTwo;
        this.scrollRowThree = scrollRowThree;
        this.scrollRowFour = scrollRowFour;
        this.overlayLayoutOne = overlayLayoutOne;
        this.overlayLayoutTwo = overlayLayoutTwo;
        this.overlayImage = overlayImage;
        this.overlayTextOne = overlayTextOne;
        this.overlayTextTwo = overlayTextTwo;
        this.overlayTextThree = overlayTextThree;
        this.overlayTextFour = overlayTextFour;
        this.overlayRowOne = overlayRowOne;
        this.overlayRowTwo = overlayRowTwo;
        this.overlayValueOne = overlayValueOne;
        this.overlayValueTwo = overlayValueTwo;
        this.overlayValueThree = overlayValueThree;
        this.overlayCard = overlayCard;
        this.overlayIcon = overlayIcon;
        this.overlayRowThree = overlayRowThree;
        this.overlayRowFour = overlayRowFour;
        this.overlayRowFive = overlayRowFive;
        this.overlayLayoutThree = overlayLayoutThree;
        this.overlayRowSix = overlayRowSix;
        this.overlayRowSeven = overlayRowSeven;
        this.overlayTitleOne = overlayTitleOne;
        this.overlayTitleTwo = overlayTitleTwo;
        this.overlayTitleThree = overlayTitleThree;
        this.overlayTitleFour = overlayTitleFour;
        this.overlayTitleFive = overlayTitleFive;
        this.overlayRowEight = overlayRowEight;
        this.overlayNoteOne = overlayNoteOne;
        this.overlayNoteTwo = overlayNoteTwo;
        this.overlayNoteThree = overlayNoteThree;
        this.footerRowOne = footerRowOne;
        this.footerRowTwo = footerRowTwo;
        this.footerRowThree = footerRowThree;
        this.footerRowFour = footerRowFour;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.footerTextThree = footerTextThree;
        this.footerAvatarOne = footerAvatarOne;
        this.footerAvatarTwo = footerAvatarTwo;
        this.footerAvatarThree = footerAvatarThree;
        this.footerAvatarFour = footerAvatarFour;
        this.footerNameOne = footerNameOne;
        this.footerNameTwo = footerNameTwo;
        this.footerNameThree = footerNameThree;
        this.footerNameFour = footerNameFour;
        this.footerRowFive = footerRowFive;
        this.footerValueOne = footerValueOne;
        this.footerValueTwo = footerValueTwo;
        this.footerRowSix = footerRowSix;
        this.footerLabelOne = footerLabelOne;
        this.footerLabelTwo = footerLabelTwo;
        this.footerLabelThree = footerLabelThree;
        this.footerLabelFour = footerLabelFour;
        this.footerLabelFive = footerLabelFive;
        this.bottomCardOne = bottomCardOne;
        this.bottomCardTwo = bottomCardTwo;
        this.bottomTextOne = bottomTextOne;
        this.bottomRowOne = bottomRowOne;
        this.bottomTextTwo = bottomTextTwo;
        this.bottomIcon = bottomIcon;
        this.bottomRowTwo = bottomRowTwo;
        this.bottomImage = bottomImage;
        this.bottomTextThree = bottomTextThree;
        this.bottomTextFour = bottomTextFour;
        this.bottomTextFive = bottomTextFive;
        this.bottomTextSix = bottomTextSix;
        this.bottomRowThree = bottomRowThree;
        this.bottomRowFour = bottomRowFour;
        this.bottomValueOne = bottomValueOne;
        this.bottomValueTwo = bottomValueTwo;
        this.bottomValueThree = bottomValueThree;
        this.bottomValueFour = bottomValueFour;
        this.bottomAvatarOne = bottomAvatarOne;
        this.bottomAvatarTwo = bottomAvatarTwo;
        this.bottomNameOne = bottomNameOne;
        this.bottomNameTwo = bottomNameTwo;
        this.bottomRowFive = bottomRowFive;
        this.bottomDivider = bottomDivider;
        this.bottomRowSix = bottomRowSix;
        this.judgeRing = judgeRing;
        // Last of 162 assignments, one for each field. A field added to the class needs a new
        // parameter here, a matching lookup in bind and an argument in the same position in bind's
        // constructor call.
        this.recordList = recordList;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java
     * allows for an override. Callers using the interface see a View, while callers using this
     * class get the RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored reference and builds or looks up nothing, so repeated calls are cheap
        // and always return the same object.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater generates no layout params from the root element's
        // layout attributes. A container that later adds this root with plain addView assigns its
        // own default params instead.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the call
     * to addView throws NullPointerException after inflation has already run.
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Always passes false for attaching, even when the caller asks to attach. Passing parent
        // still lets LayoutInflater build the root's layout params for that parent's type.
        // Attaching here would make inflate return parent instead of the layout root, and bind
        // needs the layout root to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.detail, parent, false);
        // The caller's flag is handled separately, so the attach happens on its own and root stays
        // the layout's own root.
        if (attachToParent) {
            // addView without an index appends root after parent's existing children and keeps the
            // layout params set during inflation.
            parent.addView(root);
        }
        // bind runs after the optional attach, so when it throws, the root has already been added
        // to parent.
        return bind(root);
    }

    // Looks up every required child in turn; the first missing one is reported by its resource name.
    @NonNull
    public static DetailBinding2 bind(@NonNull View rootView) {
        // id always holds the id of the lookup about to run. When a lookup returns null, control
        // falls out of every enclosing if to the end of the method with id still set, which is how
        // the message names the missing view. Example: if backImage and title_bar are found but
        // divider is not, id equals R.id.divider at the throw.
        int id = R.id.backImage;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns the first match. Its result is generic, so assigning it to an
        // ImageView local inserts a cast that throws ClassCastException when the view with this id
        // has another class.
        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
        // Each check wraps all later steps, so a null skips every remaining lookup at once. No
        // branch handles the null itself; reaching the end of the method always means some lookup
        // failed.
        if (backImage != null) {
            // id is set before the lookup, not after, so it already names this view if the search
            // fails.
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.divider;
                // Stored in a View local, so this step fails only when the view is absent, never
                // because of its class.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.headerLayout;
                            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (headerLayout != null) {
                                id = R.id.listOne;
                                // A wrong class throws ClassCastException at this assignment,
                                // before the null check below can run.
                                NoSRecycleView listOne = ViewBindings.findChildViewById(rootView, id);
                                if (listOne != null) {
                                    id = R.id.sectionOne;
                                    // Every lookup starts again from rootView rather than from a
                                    // view found earlier. Each of the 161 searches therefore walks
                                    // the tree anew, and the cost of binding grows with both the
                                    // number of ids and the size of the tree.
                                    RelativeLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
                                    if (sectionOne != null) {
                                        id = R.id.sectionOneTitle;
                                        TextView sectionOneTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (sectionOneTitle != null) {
                                            id = R.id.listTwo;
                                            NoSRecycleView listTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (listTwo != null) {
                                                id = R.id.sectionTwo;
                                                RelativeLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionTwo != null) {
                                                    id = R.id.sectionTwoIcon;
                                                    ImageView sectionTwoIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (sectionTwoIcon != null) {
                                                        id = R.id.sectionThree;
                                                        RelativeLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
                                                        if (sectionThree != null) {
                                                            id = R.id.listThree;
                                                            NoSRecycleView listThree = ViewBindings.findChildViewById(rootView, id);
                                                            if (listThree != null) {
                                                                id = R.id.sectionFour;
                                                                RelativeLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
                                                                if (sectionFour != null) {
                                                                    id = R.id.listFour;
                                                                    NoSRecycleView listFour = ViewBindings.findChildViewById(rootView, id);
                                                                    if (listFour != null) {
                                                                        id = R.id.sectionFive;
                                                                        RelativeLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sectionFive != null) {
                                                                            id = R.id.sectionFiveTitle;
                                                                            TextView sectionFiveTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (sectionFiveTitle != null) {
                                                                                id = R.id.sectionFiveValue;
                                                                                TextView sectionFiveValue = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sectionFiveValue != null) {
                                                                                    id = R.id.sectionFiveNote;
                                                                                    TextView sectionFiveNote = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sectionFiveNote != null) {
                                                                                        id = R.id.labelOne;
                                                                                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelOne != null) {
                                                                                            id = R.id.labelTwo;
                                                                                            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelTwo != null) {
                                                                                                id = R.id.labelThree;
                                                                                                TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelThree != null) {
                                                                                                // From here the indentation no longer grows, but
                                                                                                // each check is still nested inside the one before,
                                                                                                // so a null still skips everything after it.
                                                                                                id = R.id.labelFour;
                                                                                                TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelFour != null) {
                                                                                                id = R.id.labelFive;
                                                                                                TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelFive != null) {
                                                                                                id = R.id.headerIcon;
                                                                                                // Fetched into a TextView local, matching the
                                                                                                // field's declared type.
                                                                                                TextView headerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (headerIcon != null) {
                                                                                                id = R.id.headerBadge;
                                                                                                ImageView headerBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (headerBadge != null) {
                                                                                                id = R.id.detailRowOne;
                                                                                                LinearLayout detailRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailRowOne != null) {
                                                                                                id = R.id.detailRowTwo;
                                                                                                LinearLayout detailRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailRowTwo != null) {
                                                                                                id = R.id.detailTextOne;
                                                                                                TextView detailTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextOne != null) {
                                                                                                id = R.id.detailTextTwo;
                                                                                                TextView detailTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextTwo != null) {
                                                                                                id = R.id.detailTextThree;
                                                                                                TextView detailTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextThree != null) {
                                                                                                id = R.id.detailTextFour;
                                                                                                TextView detailTextFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextFour != null) {
                                                                                                id = R.id.detailTextFive;
                                                                                                TextView detailTextFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextFive != null) {
                                                                                                id = R.id.detailTextSix;
                                                                                                TextView detailTextSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailTextSix != null) {
                                                                                                id = R.id.detailRowThree;
                                                                                                LinearLayout detailRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailRowThree != null) {
                                                                                                id = R.id.detailValueOne;
                                                                                                TextView detailValueOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailValueOne != null) {
                                                                                                id = R.id.detailValueTwo;
                                                                                                TextView detailValueTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailValueTwo != null) {
                                                                                                id = R.id.detailValueThree;
                                                                                                TextView detailValueThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (detailValueThree != null) {
                                                                                                id = R.id.columnOne;
                                                                                                LinearLayout columnOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (columnOne != null) {
                                                                                                id = R.id.columnTwo;
                                                                                                LinearLayout columnTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (columnTwo != null) {
                                                                                                id = R.id.avatarOne;
                                                                                                // The CircleImageView local means the element with
                                                                                                // R.id.avatarOne must be that class or a subclass; a
                                                                                                // plain ImageView with this id throws here.
                                                                                                CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (avatarOne != null) {
                                                                                                id = R.id.avatarTwo;
                                                                                                CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (avatarTwo != null) {
                                                                                                id = R.id.nameOne;
                                                                                                TextView nameOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nameOne != null) {
                                                                                                id = R.id.nameTwo;
                                                                                                TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nameTwo != null) {
                                                                                                id = R.id.nameThree;
                                                                                                TextView nameThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nameThree != null) {
                                                                                                id = R.id.footerLayout;
                                                                                                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLayout != null) {
                                                                                                id = R.id.cardLayout;
                                                                                                ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (cardLayout != null) {
                                                                                                id = R.id.roundCard;
                                                                                                // A view with R.id.roundCard of any class other than
                                                                                                // MyRoundLayout or a subclass fails at this
                                                                                                // assignment.
                                                                                                MyRoundLayout roundCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (roundCard != null) {
                                                                                                id = R.id.panelLayout;
                                                                                                ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelLayout != null) {
                                                                                                id = R.id.panelIcon;
                                                                                                ImageView panelIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelIcon != null) {
                                                                                                id = R.id.panelTitle;
                                                                                                TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelTitle != null) {
                                                                                                id = R.id.panelRowOne;
                                                                                                LinearLayout panelRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowOne != null) {
                                                                                                id = R.id.panelRowTwo;
                                                                                                LinearLayout panelRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowTwo != null) {
                                                                                                id = R.id.panelRowThree;
                                                                                                LinearLayout panelRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowThree != null) {
                                                                                                id = R.id.panelRowFour;
                                                                                                LinearLayout panelRowFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowFour != null) {
                                                                                                id = R.id.panelRowFive;
                                                                                                LinearLayout panelRowFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowFive != null) {
                                                                                                id = R.id.panelRowSix;
                                                                                                LinearLayout panelRowSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowSix != null) {
                                                                                                id = R.id.panelRowSeven;
                                                                                                LinearLayout panelRowSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowSeven != null) {
                                                                                                id = R.id.panelRowEight;
                                                                                                LinearLayout panelRowEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelRowEight != null) {
                                                                                                id = R.id.panelTextOne;
                                                                                                TextView panelTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelTextOne != null) {
                                                                                                id = R.id.panelImage;
                                                                                                ImageView panelImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelImage != null) {
                                                                                                id = R.id.panelBodyOne;
                                                                                                LinearLayout panelBodyOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyOne != null) {
                                                                                                id = R.id.panelTextTwo;
                                                                                                TextView panelTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelTextTwo != null) {
                                                                                                id = R.id.panelBodyTwo;
                                                                                                LinearLayout panelBodyTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyTwo != null) {
                                                                                                id = R.id.panelTextThree;
                                                                                                TextView panelTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelTextThree != null) {
                                                                                                id = R.id.panelBodyThree;
                                                                                                LinearLayout panelBodyThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyThree != null) {
                                                                                                id = R.id.panelBodyFour;
                                                                                                LinearLayout panelBodyFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyFour != null) {
                                                                                                id = R.id.panelBodyFive;
                                                                                                LinearLayout panelBodyFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyFive != null) {
                                                                                                id = R.id.panelBodySix;
                                                                                                LinearLayout panelBodySix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodySix != null) {
                                                                                                id = R.id.panelBodySeven;
                                                                                                LinearLayout panelBodySeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodySeven != null) {
                                                                                                id = R.id.panelBodyEight;
                                                                                                LinearLayout panelBodyEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyEight != null) {
                                                                                                id = R.id.panelBodyNine;
                                                                                                LinearLayout panelBodyNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelBodyNine != null) {
                                                                                                id = R.id.scrollContainer;
                                                                                                // Only the NestedScrollView type is checked here.
                                                                                                // Whether later ids sit inside this scroll container
                                                                                                // does not matter, because their searches start at
                                                                                                // rootView.
                                                                                                NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollContainer != null) {
                                                                                                id = R.id.scrollTextOne;
                                                                                                TextView scrollTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollTextOne != null) {
                                                                                                id = R.id.scrollTextTwo;
                                                                                                TextView scrollTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollTextTwo != null) {
                                                                                                id = R.id.scrollTextThree;
                                                                                                TextView scrollTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollTextThree != null) {
                                                                                                id = R.id.scrollRowOne;
                                                                                                LinearLayout scrollRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollRowOne != null) {
                                                                                                id = R.id.scrollRowTwo;
                                                                                                LinearLayout scrollRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollRowTwo != null) {
                                                                                                id = R.id.scrollRowThree;
                                                                                                LinearLayout scrollRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollRowThree != null) {
                                                                                                id = R.id.scrollRowFour;
                                                                                                LinearLayout scrollRowFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollRowFour != null) {
                                                                                                id = R.id.overlayLayoutOne;
                                                                                                RelativeLayout overlayLayoutOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayLayoutOne != null) {
                                                                                                id = R.id.overlayLayoutTwo;
                                                                                                RelativeLayout overlayLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayLayoutTwo != null) {
                                                                                                id = R.id.overlayImage;
                                                                                                ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayImage != null) {
                                                                                                id = R.id.overlayTextOne;
                                                                                                TextView overlayTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTextOne != null) {
                                                                                                id = R.id.overlayTextTwo;
                                                                                                TextView overlayTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTextTwo != null) {
                                                                                                id = R.id.overlayTextThree;
                                                                                                TextView overlayTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTextThree != null) {
                                                                                                id = R.id.overlayTextFour;
                                                                                                TextView overlayTextFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTextFour != null) {
                                                                                                id = R.id.overlayRowOne;
                                                                                                LinearLayout overlayRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowOne != null) {
                                                                                                id = R.id.overlayRowTwo;
                                                                                                LinearLayout overlayRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowTwo != null) {
                                                                                                id = R.id.overlayValueOne;
                                                                                                TextView overlayValueOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayValueOne != null) {
                                                                                                id = R.id.overlayValueTwo;
                                                                                                TextView overlayValueTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayValueTwo != null) {
                                                                                                id = R.id.overlayValueThree;
                                                                                                TextView overlayValueThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayValueThree != null) {
                                                                                                id = R.id.overlayCard;
                                                                                                ConstraintLayout overlayCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayCard != null) {
                                                                                                id = R.id.overlayIcon;
                                                                                                ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayIcon != null) {
                                                                                                id = R.id.overlayRowThree;
                                                                                                LinearLayout overlayRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowThree != null) {
                                                                                                id = R.id.overlayRowFour;
                                                                                                LinearLayout overlayRowFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowFour != null) {
                                                                                                id = R.id.overlayRowFive;
                                                                                                LinearLayout overlayRowFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowFive != null) {
                                                                                                id = R.id.overlayLayoutThree;
                                                                                                RelativeLayout overlayLayoutThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayLayoutThree != null) {
                                                                                                id = R.id.overlayRowSix;
                                                                                                LinearLayout overlayRowSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowSix != null) {
                                                                                                id = R.id.overlayRowSeven;
                                                                                                LinearLayout overlayRowSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowSeven != null) {
                                                                                                id = R.id.overlayTitleOne;
                                                                                                TextView overlayTitleOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTitleOne != null) {
                                                                                                id = R.id.overlayTitleTwo;
                                                                                                TextView overlayTitleTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTitleTwo != null) {
                                                                                                id = R.id.overlayTitleThree;
                                                                                                TextView overlayTitleThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTitleThree != null) {
                                                                                                id = R.id.overlayTitleFour;
                                                                                                TextView overlayTitleFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTitleFour != null) {
                                                                                                id = R.id.overlayTitleFive;
                                                                                                TextView overlayTitleFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayTitleFive != null) {
                                                                                                id = R.id.overlayRowEight;
                                                                                                LinearLayout overlayRowEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayRowEight != null) {
                                                                                                id = R.id.overlayNoteOne;
                                                                                                TextView overlayNoteOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayNoteOne != null) {
                                                                                                id = R.id.overlayNoteTwo;
                                                                                                TextView overlayNoteTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayNoteTwo != null) {
                                                                                                id = R.id.overlayNoteThree;
                                                                                                TextView overlayNoteThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (overlayNoteThree != null) {
                                                                                                id = R.id.footerRowOne;
                                                                                                LinearLayout footerRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowOne != null) {
                                                                                                id = R.id.footerRowTwo;
                                                                                                LinearLayout footerRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowTwo != null) {
                                                                                                id = R.id.footerRowThree;
                                                                                                LinearLayout footerRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowThree != null) {
                                                                                                id = R.id.footerRowFour;
                                                                                                LinearLayout footerRowFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowFour != null) {
                                                                                                id = R.id.footerTextOne;
                                                                                                TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerTextOne != null) {
                                                                                                id = R.id.footerTextTwo;
                                                                                                TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerTextTwo != null) {
                                                                                                id = R.id.footerTextThree;
                                                                                                TextView footerTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerTextThree != null) {
                                                                                                id = R.id.footerAvatarOne;
                                                                                                CircleImageView footerAvatarOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerAvatarOne != null) {
                                                                                                id = R.id.footerAvatarTwo;
                                                                                                CircleImageView footerAvatarTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerAvatarTwo != null) {
                                                                                                id = R.id.footerAvatarThree;
                                                                                                CircleImageView footerAvatarThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerAvatarThree != null) {
                                                                                                id = R.id.footerAvatarFour;
                                                                                                CircleImageView footerAvatarFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerAvatarFour != null) {
                                                                                                id = R.id.footerNameOne;
                                                                                                TextView footerNameOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerNameOne != null) {
                                                                                                id = R.id.footerNameTwo;
                                                                                                TextView footerNameTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerNameTwo != null) {
                                                                                                id = R.id.footerNameThree;
                                                                                                TextView footerNameThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerNameThree != null) {
                                                                                                id = R.id.footerNameFour;
                                                                                                TextView footerNameFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerNameFour != null) {
                                                                                                id = R.id.footerRowFive;
                                                                                                LinearLayout footerRowFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowFive != null) {
                                                                                                id = R.id.footerValueOne;
                                                                                                TextView footerValueOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerValueOne != null) {
                                                                                                id = R.id.footerValueTwo;
                                                                                                TextView footerValueTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerValueTwo != null) {
                                                                                                id = R.id.footerRowSix;
                                                                                                LinearLayout footerRowSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerRowSix != null) {
                                                                                                id = R.id.footerLabelOne;
                                                                                                TextView footerLabelOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLabelOne != null) {
                                                                                                id = R.id.footerLabelTwo;
                                                                                                TextView footerLabelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLabelTwo != null) {
                                                                                                id = R.id.footerLabelThree;
                                                                                                TextView footerLabelThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLabelThree != null) {
                                                                                                id = R.id.footerLabelFour;
                                                                                                TextView footerLabelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLabelFour != null) {
                                                                                                id = R.id.footerLabelFive;
                                                                                                TextView footerLabelFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLabelFive != null) {
                                                                                                id = R.id.bottomCardOne;
                                                                                                ConstraintLayout bottomCardOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomCardOne != null) {
                                                                                                id = R.id.bottomCardTwo;
                                                                                                ConstraintLayout bottomCardTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomCardTwo != null) {
                                                                                                id = R.id.bottomTextOne;
                                                                                                TextView bottomTextOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextOne != null) {
                                                                                                id = R.id.bottomRowOne;
                                                                                                LinearLayout bottomRowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowOne != null) {
                                                                                                id = R.id.bottomTextTwo;
                                                                                                TextView bottomTextTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextTwo != null) {
                                                                                                id = R.id.bottomIcon;
                                                                                                ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomIcon != null) {
                                                                                                id = R.id.bottomRowTwo;
                                                                                                LinearLayout bottomRowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowTwo != null) {
                                                                                                id = R.id.bottomImage;
                                                                                                ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomImage != null) {
                                                                                                id = R.id.bottomTextThree;
                                                                                                TextView bottomTextThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextThree != null) {
                                                                                                id = R.id.bottomTextFour;
                                                                                                TextView bottomTextFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextFour != null) {
                                                                                                id = R.id.bottomTextFive;
                                                                                                TextView bottomTextFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextFive != null) {
                                                                                                id = R.id.bottomTextSix;
                                                                                                TextView bottomTextSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomTextSix != null) {
                                                                                                id = R.id.bottomRowThree;
                                                                                                LinearLayout bottomRowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowThree != null) {
                                                                                                id = R.id.bottomRowFour;
                                                                                                LinearLayout bottomRowFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowFour != null) {
                                                                                                id = R.id.bottomValueOne;
                                                                                                TextView bottomValueOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomValueOne != null) {
                                                                                                id = R.id.bottomValueTwo;
                                                                                                TextView bottomValueTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomValueTwo != null) {
                                                                                                id = R.id.bottomValueThree;
                                                                                                TextView bottomValueThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomValueThree != null) {
                                                                                                id = R.id.bottomValueFour;
                                                                                                TextView bottomValueFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomValueFour != null) {
                                                                                                id = R.id.bottomAvatarOne;
                                                                                                CircleImageView bottomAvatarOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomAvatarOne != null) {
                                                                                                id = R.id.bottomAvatarTwo;
                                                                                                CircleImageView bottomAvatarTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomAvatarTwo != null) {
                                                                                                id = R.id.bottomNameOne;
                                                                                                TextView bottomNameOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomNameOne != null) {
                                                                                                id = R.id.bottomNameTwo;
                                                                                                TextView bottomNameTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomNameTwo != null) {
                                                                                                id = R.id.bottomRowFive;
                                                                                                LinearLayout bottomRowFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowFive != null) {
                                                                                                id = R.id.bottomDivider;
                                                                                                View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomDivider != null) {
                                                                                                id = R.id.bottomRowSix;
                                                                                                LinearLayout bottomRowSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomRowSix != null) {
                                                                                                id = R.id.judgeRing;
                                                                                                // The RingJudgeView local requires that class or a
                                                                                                // subclass for R.id.judgeRing.
                                                                                                RingJudgeView judgeRing = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (judgeRing != null) {
                                                                                                id = R.id.recordList;
                                                                                                // Final lookup. The binding is built only after this
                                                                                                // succeeds, so when any lookup fails, every view
                                                                                                // reference found so far is discarded.
                                                                                                RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recordList != null) {
                                                                                                // Reached only when all 161 lookups succeed. The
                                                                                                // cast of rootView to RelativeLayout is evaluated
                                                                                                // here, after the lookups, so a root of another
                                                                                                // class with every child present fails with
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // error. Arguments must follow the constructor's
                                                                                                // parameter order exactly.
                                                                                                return new DetailBinding2((RelativeLayout) rootView, backImage, titleBar, divider,
                                                                                                    titleText, subtitleText, headerLayout, listOne, sectionOne,
                                                                                                    sectionOneTitle, listTwo, sectionTwo, sectionTwoIcon,
                                                                                                    sectionThree, listThree, sectionFour, listFour, sectionFive,
                                                                                                    sectionFiveTitle, sectionFiveValue, sectionFiveNote, labelOne,
                                                                                                    labelTwo, labelThree, labelFour, labelFive, headerIcon,
                                                                                                    headerBadge, detailRowOne, detailRowTwo, detailTextOne,
                                                                                                    detailTextTwo, detailTextThree, detailTextFour, detailTextFive,
                                                                                                    detailTextSix, detailRowThree, detailValueOne, detailValueTwo,
                                                                                                    detailValueThree, columnOne, columnTwo, avatarOne, avatarTwo,
                                                                                                    nameOne, nameTwo, nameThree, footerLayout, cardLayout, roundCard,
                                                                                                    panelLayout, panelIcon, panelTitle, panelRowOne, panelRowTwo,
                                                                                                    panelRowThree, panelRowFour, panelRowFive, panelRowSix,
                                                                                                    panelRowSeven, panelRowEight, panelTextOne, panelImage,
                                                                                                    panelBodyOne, panelTextTwo, panelBodyTwo, panelTextThree,
                                                                                                    panelBodyThree, panelBodyFour, panelBodyFive, panelBodySix,
                                                                                                    panelBodySeven, panelBodyEight, panelBodyNine, scrollContainer,
                                                                                                    scrollTextOne, scrollTextTwo, scrollTextThree, scrollRowOne,
                                                                                                    scrollRowTwo, scrollRowThree, scrollRowFour, overlayLayoutOne,
                                                                                                    overlayLayoutTwo, overlayImage, overlayTextOne, overlayTextTwo,
                                                                                                    overlayTextThree, overlayTextFour, overlayRowOne, overlayRowTwo,
                                                                                                    overlayValueOne, overlayValueTwo, overlayValueThree, overlayCard,
                                                                                                    overlayIcon, overlayRowThree, overlayRowFour, overlayRowFive,
                                                                                                    overlayLayoutThree, overlayRowSix, overlayRowSeven,
                                                                                                    overlayTitleOne, overlayTitleTwo, overlayTitleThree,
                                                                                                    overlayTitleFour, overlayTitleFive, overlayRowEight,
                                                                                                    overlayNoteOne, overlayNoteTwo, overlayNoteThree, footerRowOne,
                                                                                                    footerRowTwo, footerRowThree, footerRowFour, footerTextOne,
                                                                                                    footerTextTwo, footerTextThree, footerAvatarOne, footerAvatarTwo,
                                                                                                    footerAvatarThree, footerAvatarFour, footerNameOne, footerNameTwo,
                                                                                                    footerNameThree, footerNameFour, footerRowFive, footerValueOne,
                                                                                                    footerValueTwo, footerRowSix, footerLabelOne, footerLabelTwo,
                                                                                                    footerLabelThree, footerLabelFour, footerLabelFive,
                                                                                                    bottomCardOne, bottomCardTwo, bottomTextOne, bottomRowOne,
                                                                                                    bottomTextTwo, bottomIcon, bottomRowTwo, bottomImage,
                                                                                                    bottomTextThree, bottomTextFour, bottomTextFive, bottomTextSix,
                                                                                                    bottomRowThree, bottomRowFour, bottomValueOne, bottomValueTwo,
                                                                                                    bottomValueThree, bottomValueFour, bottomAvatarOne,
                                                                                                    bottomAvatarTwo, bottomNameOne, bottomNameTwo, bottomRowFive,
                                                                                                    bottomDivider, bottomRowSix, judgeRing, recordList);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks, so id is the first missing view's id.
        // getResourceName returns the full name in package:type/entry form, which ends in
        // id/title_bar when the title bar is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full resource name. No partial binding
        // is ever built, so callers catching this exception have no binding to fall back on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
