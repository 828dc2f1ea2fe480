/*
 * Exposes a LinearLayout-rooted bar as final fields: a circular avatar image, two text lines and
 * two image icons. Only the three-argument inflate is present, so callers always pass a parent or
 * null and choose whether to attach. bind resolves the five children through nested checks and
 * throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for home_top_view: the main screen's top bar (avatar, name, title, add and message icons). */
public final class HomeTopViewBinding implements ViewBinding {
    /**
     * The root is public and also returned by getRoot, so callers can use either to reach the same
     * view.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvStampName;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivMessage;

    private HomeTopViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
            @NonNull TextView tvUserName, @NonNull TextView tvStampName, @NonNull ImageView ivAdd,
            @NonNull ImageView ivMessage) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvUserName = tvUserName;
        this.tvStampName = tvStampName;
        this.ivAdd = ivAdd;
        this.ivMessage = ivMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the root detached; a non-null parent still supplies its
        // layout params.
        View root = inflater.inflate(R.layout.home_top_view, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTopViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. The nested ifs fall through to the throw as soon as
        // one result is null, which leaves id at that lookup's value.
        int id = R.id.iv_head;
        CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
        if (ivHead != null) {
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName != null) {
                id = R.id.tv_stamp_name;
                TextView tvStampName = ViewBindings.findChildViewById(rootView, id);
                if (tvStampName != null) {
                    id = R.id.iv_add;
                    ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
                    if (ivAdd != null) {
                        id = R.id.iv_message;
                        ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
                        if (ivMessage != null) {
                            // This cast requires the root to be a LinearLayout; any other root
                            // type throws ClassCastException.
                            return new HomeTopViewBinding((LinearLayout) rootView, ivHead,
                                    tvUserName, tvStampName, ivAdd, ivMessage);
                        }
                    }
                }
            }
        }
        // Example: if iv_head and tv_user_name are found but tv_stamp_name is not, the third if
        // fails, id equals R.id.tv_stamp_name, and the message names it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
