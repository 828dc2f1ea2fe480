package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/** The binding type the hand-written bindings implement. */
public final class BindingSupport {
    private BindingSupport() {
    }

    /** A binding of one layout; the root is the layout's root view. */
    public interface LayoutBinding extends ViewBinding {
    }
}
