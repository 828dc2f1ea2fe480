/*
 * Gives typed access to the views of the project_summary layout, whose root is a LinearLayout
 * holding an edit text, a LinearLayout, an IconLinearLayoutCompat and seven AppCompatTextViews.
 * inflate builds the layout and passes its root to bind, which resolves ten IDs in order and
 * throws a NullPointerException naming the first one missing, so a returned binding has every
 * field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.IconLinearLayoutCompat;

public final class SearchFormBinding5 implements ViewBinding {
    public final LinearLayout formLayout;
    public final IconLinearLayoutCompat iconLayout;
    public final AppCompatTextView itemText1;
    public final AppCompatTextView itemText2;
    public final AppCompatTextView itemText3;
    public final AppCompatTextView itemText4;
    public final AppCompatTextView itemText5;
    public final AppCompatTextView itemText6;
    public final AppCompatTextView itemText7;
    public final AppCompatEditText searchInput;
    public final LinearLayout rootView;

    /**
     * Parameters arrive in bind's lookup order, with searchInput before formLayout. The seven
     * AppCompatTextView parameters are told apart only by position, so a swapped pair compiles and
     * binds the wrong text views.
     */
    public SearchFormBinding5(
            LinearLayout rootView,
            AppCompatEditText searchInput,
            LinearLayout formLayout,
            IconLinearLayoutCompat iconLayout,
            AppCompatTextView itemText1,
            AppCompatTextView itemText2,
            AppCompatTextView itemText3,
            AppCompatTextView itemText4,
            AppCompatTextView itemText5,
            AppCompatTextView itemText6,
            AppCompatTextView itemText7) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.iconLayout = iconLayout;
        this.searchInput = searchInput;
        this.itemText1 = itemText1;
        this.itemText2 = itemText2;
        this.itemText3 = itemText3;
        this.itemText4 = itemText4;
        this.itemText5 = itemText5;
        this.itemText6 = itemText6;
        this.itemText7 = itemText7;
    }

    @NonNull
    public static SearchFormBinding5 bind(@NonNull View rootView) {
        // id is updated before every lookup and left untouched when one fails, which is how the
        // exception below names the right view. With item_text5 missing, four item texts are
        // found, the chain stops and item_text5 is reported.
        int id = R.id.search_input_project;
        // There is no explicit cast: findChildViewById is generic and infers AppCompatEditText
        // from the assignment. A view of another class under this ID therefore still throws
        // ClassCastException at runtime here.
        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput != null) {
            id = R.id.form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout != null) {
                id = R.id.icon_layout;
                IconLinearLayoutCompat iconLayout = ViewBindings.findChildViewById(rootView, id);
                if (iconLayout != null) {
                    id = R.id.item_text1;
                    AppCompatTextView itemText1 = ViewBindings.findChildViewById(rootView, id);
                    if (itemText1 != null) {
                        id = R.id.item_text2;
                        AppCompatTextView itemText2 = ViewBindings.findChildViewById(rootView, id);
                        if (itemText2 != null) {
                            id = R.id.item_text3;
                            AppCompatTextView itemText3 = ViewBindings.findChildViewById(rootView, id);
                            if (itemText3 != null) {
                                id = R.id.item_text4;
                                AppCompatTextView itemText4 = ViewBindings.findChildViewById(rootView, id);
                                if (itemText4 != null) {
                                    id = R.id.item_text5;
                                    AppCompatTextView itemText5 = ViewBindings.findChildViewById(rootView, id);
                                    if (itemText5 != null) {
                                        id = R.id.item_text6;
                                        AppCompatTextView itemText6 = ViewBindings.findChildViewById(rootView, id);
                                        if (itemText6 != null) {
                                            id = R.id.item_text7;
                                            AppCompatTextView itemText7 = ViewBindings.findChildViewById(rootView, id);
                                            if (itemText7 != null) {
                                                // The root is cast to LinearLayout, which throws
                                                // ClassCastException if the layout root is of
                                                // another type.
                                                return new SearchFormBinding5(((LinearLayout) rootView), searchInput, formLayout, iconLayout, itemText1, itemText2, itemText3, itemText4, itemText5, itemText6, itemText7);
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
        // Reached only after a null lookup; getResourceName gives the full name of the ID left in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchFormBinding5 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and the view is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFormBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root, which bind needs. The
        // manual addView then requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.project_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
