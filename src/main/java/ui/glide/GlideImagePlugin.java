package ui.glide;

import O7.m_2;

import U6.g_2;
import U6.j_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;

import f7.d_2;
import f7.f_2;
import f7.k_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Glide plugin
 */
public class GlideImagePlugin extends U6.a_2 {
    /**
     * Tracks one pending target per request between start, cancel and result callbacks.
     */
    public final ImageTargets loader;

    public GlideImagePlugin(ImageLoaderBridge callbacks) {
        this.loader = new ImageTargets(callbacks);
    }

    /**
     * Passes the result of b_2.t(context) on as the request manager.
     */
    public static GlideImagePlugin createFromContext(Context context) {
        return createFromRequestManager(com.bumptech.glide.b_2.t(context));
    }

    /**
     * Request building and target release are both delegated to the given requestManager.
     */
    public static GlideImagePlugin createFromRequestManager(final i_2 requestManager) {
        return createFromConfig(new ImageLoaderBridge() {
            @Override
            public h_2 buildRequest(f7.a_2 source) {
                return requestManager.u(source.b());
            }

            @Override
            public void releaseTarget(G2.i_2 target) {
                requestManager.o(target);
            }
        });
    }

    public static GlideImagePlugin createFromConfig(final ImageLoaderBridge loader) {
        return new GlideImagePlugin(loader);
    }

    @Override
    public void f(g_2.b_2 builder) {
        builder.h(loader);
    }

    @Override
    public void h(j_2.a_2 builder) {
        builder.b(m_2.class, new k_2());
    }

    @Override
    public void j(TextView textView) {
        d_2.b(textView);
    }

    @Override
    public void k(TextView textView, Spanned spanned) {
        d_2.c(textView);
    }

    public interface ImageLoaderBridge {
        void releaseTarget(G2.i_2 target);

        h_2 buildRequest(f7.a_2 source);
    }

    /**
     * A request counts as pending only while it has an entry in targets.
     */
    public static class ImageTargets extends f7.b_2 {
        public final ImageLoaderBridge callbacks;
        /**
         * HashMap keys rely on the request's equals and hashCode. Initial capacity is 2.
         */
        public final Map<f7.a_2, G2.i_2> targets;

        public ImageTargets(ImageLoaderBridge loader) {
            this.targets = new HashMap<>(2);
            this.callbacks = loader;
        }

        @Override
        public void a(f7.a_2 request) {
            // Releases only a still-tracked target, so repeat calls or calls after completion do
            // nothing.
            G2.i_2 target = targets.remove(request);
            if (target != null) {
                callbacks.releaseTarget(target);
            }
        }

        @Override
        public void b(f7.a_2 request) {

            // The target is registered before the load starts, so callbacks during the load find
            // it.
            DrawableTarget target = new DrawableTarget(request);
            targets.put(request, target);

            callbacks.buildRequest(request)
                    .t0(target);
        }

        @Override
        public Drawable d(f7.a_2 request) {
            // Always null for every request.
            return null;
        }

        public class DrawableTarget extends G2.c_2 {


            public final f7.a_2 request;

            public DrawableTarget(f7.a_2 request) {
                this.request = request;
            }

            @Override
            public void b(Object resource, H2.d_2 transition) {
                applyDrawable((Drawable) resource, transition);
            }

            public void applyDrawable(Drawable drawable, H2.d_2 transition) {
                // Applies only while still tracked and request.j() holds. The removal means a
                // result is applied at most once.
                if (targets.remove(request) != null && request.j()) {
                    f_2.a(drawable);
                    request.o(drawable);
                }
            }

            @Override
            public void f(Drawable placeholder) {
                // A null placeholder is ignored, but the entry is still removed.
                if (targets.remove(request) != null
                        && placeholder != null && request.j()) {
                    f_2.a(placeholder);
                    request.o(placeholder);
                }
            }

            @Override
            public void i(Drawable placeholder) {
                // Leaves the map entry in place, so the request stays pending.
                if (placeholder != null && request.j()) {
                    f_2.a(placeholder);
                    request.o(placeholder);
                }
            }

            @Override
            public void l(Drawable errorDrawable) {
                // errorDrawable itself is never used.
                if (request.j()) {
                    request.a();
                }
            }

        }
    }
}
