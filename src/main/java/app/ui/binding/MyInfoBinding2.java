/*
 * Wraps the activity_account_settings layout and exposes thirteen looked-up child views as typed
 * fields, next to the ConstraintLayout root. The inflate overloads create the view tree and pass
 * it to bind. bind resolves the ids one after another in a fixed order; the first id that is
 * absent stops the sequence and is reported by name in a NullPointerException. A returned binding
 * therefore never holds a null field, and its fields keep the same view objects for its whole
 * life.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.MyInfoItemView;
import com.fenverex.dls.widget.TitleView;

public final class MyInfoBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * Despite its name, this field is filled from the view with id close_icon, as bind shows.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final Switch toggle1;

    @NonNull
    public final MyInfoItemView infoItem;

    @NonNull
    public final Switch toggle2;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    /**
     * Several parameters share a type: three ConstraintLayouts, two LinearLayouts, two Switches
     * and three text views. A swapped argument still compiles, so the order must match the call in
     * bind.
     */
    public MyInfoBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatImageView avatarImage,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull Switch toggle1, @NonNull MyInfoItemView infoItem, @NonNull Switch toggle2,
            @NonNull TitleView titleView, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.avatarImage = avatarImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.toggle1 = toggle1;
        this.infoItem = infoItem;
        this.toggle2 = toggle2;
        this.titleView = titleView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInfoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so the inflater returns the new
        // root rather than the parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInfoBinding2 bind(@NonNull View rootView) {
        // Records the id currently being resolved so the error path after the labelled block can
        // name it.
        int id;
        // Each failed lookup breaks out of this block. Only the view that passes all thirteen
        // checks reaches the return inside it.
        missingId: {
            id = R.id.first_layout;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // The third layout is found under third_layout_account_settings, not a plain
            // third_layout id.
            id = R.id.third_layout_account_settings;
            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.close_icon;
            // The image field is bound to close_icon. Renaming that id in the layout requires
            // changing this line.
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.first_row;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.second_row;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.toggle1;
            // The cast is unchecked until run time. If the layout puts another widget type under
            // toggle1, this throws ClassCastException instead of taking the missing-id path.
            Switch toggle1 = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (toggle1 == null) {
                break missingId;
            }

            id = R.id.info_item;
            // MyInfoItemView and TitleView are app widgets. The cast only holds if the layout
            // declares these exact classes or subclasses of them.
            MyInfoItemView infoItem = (MyInfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (infoItem == null) {
                break missingId;
            }

            id = R.id.toggle2;
            Switch toggle2 = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (toggle2 == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.text1;
            AppCompatTextView text1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            AppCompatTextView text3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // The root itself is never looked up. It must be a ConstraintLayout, or this cast
            // throws after every child lookup has already passed.
            return new MyInfoBinding2((ConstraintLayout) rootView, firstLayout, secondLayout,
                    thirdLayout, avatarImage, firstRow, secondRow, toggle1, infoItem, toggle2,
                    titleView, text1, text2, text3);
        }
        // If, for example, both text2 and text3 are missing, only text2 is reported, because the
        // lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
