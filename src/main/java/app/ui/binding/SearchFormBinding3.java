/*
 * inflate creates the layout, attaches it to parent only on request, and hands its root to bind,
 * which is also callable on its own. bind checks the nine ids in a fixed order, and a failed
 * lookup jumps to a NullPointerException that names the missing id. Once built, the binding only
 * exposes final fields and getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TitleView;

/**
 * Binds R.layout.search_form_3. bind casts the root to NestedScrollView, and the lookups search the
 * views below it. All nine child views are required.
 */
public final class SearchFormBinding3 implements ViewBinding {
    /**
     * Same as calling the three-argument inflate with a null parent and attachToParent false.
     */
    @NonNull
    public static SearchFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final AppCompatEditText inputOne;
    @NonNull
    public final AppCompatEditText inputTwo;
    @NonNull
    public final AppCompatEditText inputThree;
    @NonNull
    public final AppCompatImageView closeButtonView;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * The root argument is named rootView here but stored in the root field, which getRoot
     * returns.
     */
    public SearchFormBinding3(@NonNull NestedScrollView rootView, @NonNull AppCompatEditText inputOne,
            @NonNull AppCompatEditText inputTwo, @NonNull AppCompatEditText inputThree,
            @NonNull AppCompatImageView closeButtonView, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel, @NonNull TitleView titleView, @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo) {
        this.root = rootView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.closeButtonView = closeButtonView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleView = titleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
    @NonNull
    public static SearchFormBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the form's root, which bind needs; parent,
        // when given, only shapes the layout params.
        View view = inflater.inflate(R.layout.search_form_3, parent, false);
        // A true attachToParent with a null parent throws from addView, so callers that attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @NonNull
    public static SearchFormBinding3 bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Before each lookup id is set to the id being looked up, so a break leaves in id exactly
        // the view that was missing; if inputOne and inputTwo exist but inputThree does not, the
        // exception names inputThree.
        missingId: {
            id = R.id.inputOne;
            AppCompatEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }
            id = R.id.inputTwo;
            AppCompatEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }
            id = R.id.inputThree;
            AppCompatEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }
            // The field names differ from the ids: close_button fills closeButtonView, and
            // left_container and right_container fill leftPanel and rightPanel.
            id = R.id.close_button;
            AppCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonView == null) {
                break missingId;
            }
            id = R.id.left_container;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = R.id.right_container;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }
            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // label_one and label_two fill labelOne and labelTwo, the last two checks, so they are
            // reported only when every earlier view was found.
            id = R.id.label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.label_two;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, in which the three inputs share one
            // type and the two panels another, so a swap would not be caught at compile time.
            return new SearchFormBinding3((NestedScrollView) rootView, inputOne, inputTwo,
                    inputThree, closeButtonView, leftPanel, rightPanel, titleView, labelOne,
                    labelTwo);
        }
        // Reached only through a break; the int id is turned into a package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
