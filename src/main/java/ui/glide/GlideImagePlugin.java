/*
 * Plugs Glide into Markwon so that markdown images in a TextView load asynchronously. The plugin
 * registers an ImageTargets as Markwon's async drawable loader and an ImageSpanFactory for Image
 * nodes. Before text is set it unschedules the TextView's drawables, and after text is set it
 * schedules them again. ImageTargets maps each AsyncDrawable to its Glide target: load stores the
 * pair and starts a request built by an ImageLoaderBridge, and cancel removes the pair and has the
 * bridge release the target. Each DrawableTarget removes its own entry when a result or a failure
 * arrives.
 */
package ui.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableScheduler;
import io.noties.markwon.image.DrawableUtils;
import io.noties.markwon.image.ImageSpanFactory;

import org.commonmark.node.Image;

import java.util.HashMap;
import java.util.Map;

/**
 * Glide plugin
 */
public class GlideImagePlugin extends AbstractMarkwonPlugin {
    /**
     * The one loader instance that configureConfiguration hands to Markwon; its targets map is
     * shared by every image loaded through this plugin.
     */
    public final ImageTargets loader;

    public GlideImagePlugin(ImageLoaderBridge callbacks) {
        this.loader = new ImageTargets(callbacks);
    }

    /**
     * Passes the result of Glide.with(context) on as the request manager.
     */
    public static GlideImagePlugin createFromContext(Context context) {
        return createFromRequestManager(Glide.with(context));
    }

    /**
     * The bridge builds each request by loading the AsyncDrawable's destination through the given
     * RequestManager, and releases a target by clearing it on that same manager.
     */
    public static GlideImagePlugin createFromRequestManager(final RequestManager requestManager) {
        return createFromConfig(new ImageLoaderBridge() {
            @Override
            public RequestBuilder buildRequest(AsyncDrawable source) {
                return requestManager.load(source.getDestination());
            }

            @Override
            public void releaseTarget(Target target) {
                requestManager.clear(target);
            }
        });
    }

    /**
     * Accepts any bridge, so the way requests are built and targets released can be replaced
     * without changing ImageTargets.
     */
    public static GlideImagePlugin createFromConfig(final ImageLoaderBridge loader) {
        return new GlideImagePlugin(loader);
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        // Markwon then calls load and cancel on this loader for the image drawables it creates.
        builder.asyncDrawableLoader(loader);
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        builder.setFactory(Image.class, new ImageSpanFactory());
    }

    @Override
    public void afterSetText(TextView textView) {
        // Scheduling after the new spans are set lets their AsyncDrawables redraw the TextView
        // when results arrive; beforeSetText first undoes this for the old text.
        AsyncDrawableScheduler.schedule(textView);
    }

    @Override
    public void beforeSetText(TextView textView, Spanned spanned) {
        AsyncDrawableScheduler.unschedule(textView);
    }

    /**
     * Separates how a Glide request is created and how its target is released from the loader, so
     * ImageTargets never uses a RequestManager directly.
     */
    public interface ImageLoaderBridge {
        void releaseTarget(Target target);

        RequestBuilder buildRequest(AsyncDrawable source);
    }

    public static class ImageTargets extends AsyncDrawableLoader {
        public final ImageLoaderBridge callbacks;
        /**
         * Keyed by AsyncDrawable: a second load for the same drawable replaces the earlier target
         * through put, so cancel then releases only the latest target.
         */
        public final Map<AsyncDrawable, Target> targets;

        public ImageTargets(ImageLoaderBridge loader) {
            // The capacity of 2 only sets the starting size of the map; it grows as more drawables
            // load.
            this.targets = new HashMap<>(2);
            this.callbacks = loader;
        }

        @Override
        public void cancel(AsyncDrawable request) {
            // For a request whose target has already removed itself on completion, remove returns
            // null and nothing is released.
            Target target = targets.remove(request);
            if (target != null) {
                callbacks.releaseTarget(target);
            }
        }

        @Override
        public void load(AsyncDrawable request) {

            // The target goes into the map before into() starts the request, because applyDrawable
            // and onLoadFailed act only while the map still holds the request; a callback that
            // came before put would be ignored.
            DrawableTarget target = new DrawableTarget(request);
            targets.put(request, target);

            callbacks.buildRequest(request)
                    .into(target);
        }

        @Override
        public Drawable placeholder(AsyncDrawable request) {
            // No loader-level placeholder; a placeholder reaches the drawable only through
            // onLoadStarted or onLoadFailed below.
            return null;
        }

        /**
         * A non-static inner class, so it can reach the enclosing loader's targets map; load
         * creates one for each call.
         */
        public class DrawableTarget extends CustomTarget {


            public final AsyncDrawable request;

            public DrawableTarget(AsyncDrawable request) {
                this.request = request;
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The target is a raw CustomTarget, so Glide's resource arrives as an Object and
                // is cast to Drawable before it is applied.
                applyDrawable((Drawable) resource, transition);
            }

            public void applyDrawable(Drawable drawable, Transition transition) {
                // Applies only while still tracked and request.isAttached() holds. The removal means
                // a result is applied at most once.
                if (targets.remove(request) != null && request.isAttached()) {
                    DrawableUtils.applyIntrinsicBoundsIfEmpty(drawable);
                    request.setResult(drawable);
                }
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                // remove runs first, so the entry is dropped even when the placeholder is null; in
                // that case the drawable's current result is simply left as it is.
                if (targets.remove(request) != null
                        && placeholder != null && request.isAttached()) {
                    DrawableUtils.applyIntrinsicBoundsIfEmpty(placeholder);
                    request.setResult(placeholder);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Unlike the result and failure paths, this leaves the map alone, so the target
                // stays tracked and can still deliver its final result.
                if (placeholder != null && request.isAttached()) {
                    DrawableUtils.applyIntrinsicBoundsIfEmpty(placeholder);
                    request.setResult(placeholder);
                }
            }

            @Override
            public void onLoadCleared(Drawable errorDrawable) {
                // Clears the shown result but does not touch the map; an entry still present is
                // removed only by cancel or by a final callback.
                if (request.isAttached()) {
                    request.clearResult();
                }
            }

        }
    }
}
