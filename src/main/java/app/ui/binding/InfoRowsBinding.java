/*
 * Gives typed access to the five TextViews of the info_rows layout, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind, which checks value_text1 through
 * value_text5 in order and throws a NullPointerException naming the first missing ID. A returned
 * binding therefore holds all five views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenverex.dls.R;

public final class InfoRowsBinding implements ViewBinding {
    public final TextView valueText1;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;

    public final TextView valueText5;

    public final LinearLayout rootView;

    public InfoRowsBinding(
            LinearLayout rootView,
            TextView valueText1,
            TextView valueText2,
            TextView valueText3,
            TextView valueText4,
            TextView valueText5) {
        this.rootView = rootView;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
    }

    @NonNull
    public static InfoRowsBinding bind(@NonNull View rootView) {
        // Because id is set before each lookup and left unchanged on failure, the message after
        // the chain names exactly the missing view. If value_text1 and value_text2 exist but
        // value_text3 does not, it reports value_text3.
        int id = R.id.value_text1;
        TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText1 != null) {
            id = R.id.value_text2;
            TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText2 != null) {
                id = R.id.value_text3;
                TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (valueText3 != null) {
                    id = R.id.value_text4;
                    TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText4 != null) {
                        id = R.id.value_text5;
                        TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText5 != null) {
                            // The root is cast to LinearLayout, so bind throws ClassCastException
                            // on a root of any other type.
                            return new InfoRowsBinding(((LinearLayout) rootView), valueText1, valueText2, valueText3, valueText4, valueText5);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoRowsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so that the return value is the layout root, not parent.
        // It is added by hand afterwards, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.info_rows, parent, false);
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
