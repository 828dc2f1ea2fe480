/*
 * Gives typed access to the twenty-three views of the activity_card_share layout under a
 * ConstraintLayout root: image views including a CircleImageView, nine LinearLayouts, text views,
 * a MyRoundLayout and a ViewStub. inflate builds the layout and hands its root to bind, which
 * resolves every ID in one nested chain and throws a NullPointerException naming the first ID
 * missing. The binding is constructed only once all lookups succeed, so a returned binding has
 * every field non-null. The ViewStub must still be in the tree when bind runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor; the class keeps no other state.
 */
public final class ProfileBinding2 implements ViewBinding {
    public final CircleImageView avatarImage;

    public final AppCompatImageView backgroundImage;

    public final AppCompatImageView badgeImage;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView infoText1;

    public final AppCompatTextView infoText2;

    public final AppCompatTextView infoText3;

    public final AppCompatTextView infoText4;

    public final AppCompatTextView infoText5;

    /**
     * Holds the stub, not the view it inflates. Since this field is final and never updated, the
     * view a stub produces must be taken from the return of ViewStub.inflate or looked up
     * separately.
     */
    public final ViewStub extraStub;

    public final ConstraintLayout headerLayout;

    public final LinearLayout itemRow1;

    public final LinearLayout itemRow2;

    public final LinearLayout itemRow3;

    public final LinearLayout itemRow4;

    public final LinearLayout itemRow5;

    public final LinearLayout itemRow6;

    public final LinearLayout itemRow7;

    public final LinearLayout itemRow8;

    public final LinearLayout itemRow9;

    public final TextView noteText;

    public final MyRoundLayout roundPanel;

    public final AppCompatTextView titleText;

    /**
     * The root passed to bind, also returned by getRoot.
     */
    public final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup order in bind, not the field order above. Nine
     * LinearLayout and six AppCompatTextView parameters sit side by side, so swapping two of them
     * still compiles and silently binds the wrong view; the call in bind is the place to check
     * when adding or moving a view.
     */
    public ProfileBinding2(
            ConstraintLayout rootView,
            ConstraintLayout headerLayout,
            AppCompatImageView backgroundImage,
            CircleImageView avatarImage,
            AppCompatImageView badgeImage,
            AppCompatImageView iconImage,
            LinearLayout itemRow1,
            LinearLayout itemRow2,
            LinearLayout itemRow3,
            LinearLayout itemRow4,
            LinearLayout itemRow5,
            LinearLayout itemRow6,
            LinearLayout itemRow7,
            LinearLayout itemRow8,
            LinearLayout itemRow9,
            MyRoundLayout roundPanel,
            AppCompatTextView titleText,
            TextView noteText,
            AppCompatTextView infoText1,
            AppCompatTextView infoText2,
            AppCompatTextView infoText3,
            AppCompatTextView infoText4,
            AppCompatTextView infoText5,
            ViewStub extraStub) {
        // Fields are set by name, so the order of these assignments has no effect.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.extraStub = extraStub;
        this.headerLayout = headerLayout;
        this.itemRow1 = itemRow1;
        this.itemRow2 = itemRow2;
        this.itemRow3 = itemRow3;
        this.itemRow4 = itemRow4;
        this.itemRow5 = itemRow5;
        this.itemRow6 = itemRow6;
        this.itemRow7 = itemRow7;
        this.itemRow8 = itemRow8;
        this.itemRow9 = itemRow9;
        this.noteText = noteText;
        this.roundPanel = roundPanel;
        this.titleText = titleText;
    }

    @NonNull
    public static ProfileBinding2 bind(@NonNull View rootView) {
        // The chain checks twenty-three IDs in a fixed order, and id always holds the ID of the
        // current lookup, so on failure the message names the first one absent. For example, a
        // layout with every view except item_row4 reports item_row4 after eight successful
        // lookups, and nothing later is searched.
        int id = R.id.card_header;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.badge_icon;
            // The view under badge_icon becomes backgroundImage. Like every cast in this chain,
            // this one throws ClassCastException if the found view is of a different class.
            AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage != null) {
                id = R.id.avatar_profile;
                // The cast succeeds for a CircleImageView or any subclass of it.
                CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.left_icon;
                    AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (badgeImage != null) {
                        id = R.id.right_icon;
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            // first_layout_section fills itemRow1. The nine LinearLayouts are told
                            // apart only by this ID order, so a new row ID must be placed at the
                            // same spot in this chain and in the constructor call.
                            id = R.id.first_layout_section;
                            LinearLayout itemRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (itemRow1 != null) {
                                id = R.id.item_row2;
                                LinearLayout itemRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (itemRow2 != null) {
                                    id = R.id.item_row3;
                                    LinearLayout itemRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (itemRow3 != null) {
                                        id = R.id.item_row4;
                                        LinearLayout itemRow4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (itemRow4 != null) {
                                            id = R.id.item_row5;
                                            LinearLayout itemRow5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (itemRow5 != null) {
                                                id = R.id.item_row6;
                                                LinearLayout itemRow6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (itemRow6 != null) {
                                                    id = R.id.item_row7;
                                                    LinearLayout itemRow7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (itemRow7 != null) {
                                                        id = R.id.layout_three_profile;
                                                        LinearLayout itemRow8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (itemRow8 != null) {
                                                            id = R.id.layout_four;
                                                            LinearLayout itemRow9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (itemRow9 != null) {
                                                                id = R.id.round_panel;
                                                                // round_panel must hold a MyRoundLayout or a
                                                                // subclass for this cast to succeed.
                                                                MyRoundLayout roundPanel = (MyRoundLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (roundPanel != null) {
                                                                    // contact_value_text fills titleText, and the five
                                                                    // IDs after note_text_card_share fill infoText1 to
                                                                    // infoText5 in order.
                                                                    id = R.id.contact_value_text;
                                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleText != null) {
                                                                        id = R.id.note_text_card_share;
                                                                        // noteText is typed as plain TextView, so any
                                                                        // TextView subclass under note_text_card_share
                                                                        // passes the cast, unlike the AppCompatTextView
                                                                        // lookups around it.
                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (noteText != null) {
                                                                            id = R.id.address_text;
                                                                            AppCompatTextView infoText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (infoText1 != null) {
                                                                                id = R.id.tv_label;
                                                                                AppCompatTextView infoText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (infoText2 != null) {
                                                                                    id = R.id.birthday_text;
                                                                                    AppCompatTextView infoText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (infoText3 != null) {
                                                                                        id = R.id.gender_text;
                                                                                        AppCompatTextView infoText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (infoText4 != null) {
                                                                                            id = R.id.label_four;
                                                                                            AppCompatTextView infoText5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (infoText5 != null) {
                                                                                                id = R.id.extra_stub;
                                                                                                // The stub is found only while it has not been
                                                                                                // inflated, since an inflated ViewStub removes
                                                                                                // itself from its parent. Binding a tree after
                                                                                                // inflating extra_stub therefore ends in the
                                                                                                // exception below, naming extra_stub.
                                                                                                ViewStub extraStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (extraStub != null) {
                                                                                                    // The root is cast to ConstraintLayout, so a root of
                                                                                                    // any other type throws ClassCastException even
                                                                                                    // after all twenty-three lookups succeed.
                                                                                                    return new ProfileBinding2(((ConstraintLayout) rootView), headerLayout, backgroundImage, avatarImage, badgeImage, iconImage, itemRow1, itemRow2, itemRow3, itemRow4, itemRow5, itemRow6, itemRow7, itemRow8, itemRow9, roundPanel, titleText, noteText, infoText1, infoText2, infoText3, infoText4, infoText5, extraStub);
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
        // Reached only after some lookup returned null; getResourceName turns the int still in id
        // into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent supplies layout params for the root and the view
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which is what bind
        // expects. Attaching afterwards through addView needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_card_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated or supplied root.
        return this.rootView;
    }
}
