package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** The transition the app's image rows load with: a cross-fade from the placeholder. */
public final class GlideOptions {
    private GlideOptions() {
    }

    public static DrawableTransitionOptions getDefaultOptions() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
