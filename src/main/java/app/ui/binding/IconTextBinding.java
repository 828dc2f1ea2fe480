/*
 * Binds the icon_text layout: a LinearLayout root holding an image and a text view, which bind
 * finds by id. A missing one makes bind throw with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenverex.dls.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Same object as rootView; bind assigns the cast root to both fields.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView text;

    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout container, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added by addView rather
     * than by the inflater.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup for the message below. The root is cast between
        // the two lookups. A missing icon gives the missing-view error first, while a
        // non-LinearLayout root with the icon present throws ClassCastException before text is
        // checked.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new IconTextBinding((LinearLayout) rootView, icon, container, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
