package app.ui.binding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Shared pieces of the hand-written bindings: the binding type they implement and the child view
 * lookup their bind methods use.
 */
public final class BindingSupport {
    private BindingSupport() {
    }

    /** A binding of one layout; the root is the layout's root view. */
    public interface LayoutBinding extends ViewBinding {
    }

    public static final class ChildViewFinder {
        private ChildViewFinder() {
        }

        /** The view with this id in the tree under rootView, or null. */
        @Nullable
        public static View find(View rootView, @IdRes int id) {
            return ViewBindings.findChildViewById(rootView, id);
        }

        /** The view with this id in the tree under rootView, or null (the name the share bindings call). */
        @Nullable
        public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
            return ViewBindings.findChildViewById(rootView, id);
        }
    }
}
