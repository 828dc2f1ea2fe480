/*
 * Gives typed access to the views of the player_control layout. Both inflate overloads build that
 * layout and pass its root to bind, which looks up twenty-two child views by id one after another
 * and throws naming the first that is missing. The volumeRow field is not looked up at all: bind
 * fills it with the root view itself. Callers then work with the public final fields, including
 * the custom TimeingView, and getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;
import com.fenverex.dls.widget.TimeingView;

public final class PlayerControlBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout controlsRow;
    public final LinearLayout timeRow;
    public final ImageView playIcon;
    public final TextView playLabel;
    public final LinearLayout progressRow;
    /**
     * Set by bind to the same object as root, not to a child found by id.
     */
    public final LinearLayout volumeRow;
    public final LinearLayout speedRow;
    public final FrameLayout seekContainer;
    public final ImageView nextIcon;
    public final TextView nextLabel;
    public final LinearLayout shareRow;
    public final ImageView shareIcon;
    public final TextView shareLabel;
    public final LinearLayout likeRow;
    public final ImageView likeIcon;
    public final TextView likeLabel;
    public final LinearLayout durationRow;
    /**
     * Typed as the app's own TimeingView, so the time_view element in the layout has to be that
     * class or a subclass for bind to succeed.
     */
    public final TimeingView timeView;
    public final ImageView moreIcon;
    public final TextView moreLabel;
    public final LinearLayout footerRow;

    /**
     * Parameters follow the field order and bind passes them positionally; many neighbours share a
     * type, so swapping two LinearLayout or ImageView arguments still compiles and silently binds
     * the wrong views, and any reordering here must be mirrored in bind.
     */
    public PlayerControlBinding(LinearLayout root, ImageView icon, TextView title, LinearLayout controlsRow, LinearLayout timeRow, ImageView playIcon, TextView playLabel, LinearLayout progressRow, LinearLayout volumeRow, LinearLayout speedRow, FrameLayout seekContainer, ImageView nextIcon, TextView nextLabel, LinearLayout shareRow, ImageView shareIcon, TextView shareLabel, LinearLayout likeRow, ImageView likeIcon, TextView likeLabel, LinearLayout durationRow, TimeingView timeView, ImageView moreIcon, TextView moreLabel, LinearLayout footerRow) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.controlsRow = controlsRow;
        this.timeRow = timeRow;
        this.playIcon = playIcon;
        this.playLabel = playLabel;
        this.progressRow = progressRow;
        this.volumeRow = volumeRow;
        this.speedRow = speedRow;
        this.seekContainer = seekContainer;
        this.nextIcon = nextIcon;
        this.nextLabel = nextLabel;
        this.shareRow = shareRow;
        this.shareIcon = shareIcon;
        this.shareLabel = shareLabel;
        this.likeRow = likeRow;
        this.likeIcon = likeIcon;
        this.likeLabel = likeLabel;
        this.durationRow = durationRow;
        this.timeView = timeView;
        this.moreIcon = moreIcon;
        this.moreLabel = moreLabel;
        this.footerRow = footerRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root carries no parent-specific layout parameters until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view the layout's own
        // root, which bind expects, while still giving it the parent's kind of layout parameters.
        View root = inflater.inflate(R.layout.player_control, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // Any null lookup breaks out of this block to the throw after it, with id naming that
        // view; the block's return is reached only when all twenty-two lookups succeed.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.controls_row;
            LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
            if (controlsRow == null) {
                break missingId;
            }

            id = R.id.time_row;
            LinearLayout timeRow = ViewBindings.findChildViewById(rootView, id);
            if (timeRow == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.play_label;
            TextView playLabel = ViewBindings.findChildViewById(rootView, id);
            if (playLabel == null) {
                break missingId;
            }

            id = R.id.progress_row;
            LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
            if (progressRow == null) {
                break missingId;
            }

            // volumeRow skips the lookup and takes the root view directly, so it cannot fail here
            // and ends up as the same LinearLayout as root.
            LinearLayout volumeRow = (LinearLayout) rootView;

            id = R.id.speed_row;
            LinearLayout speedRow = ViewBindings.findChildViewById(rootView, id);
            if (speedRow == null) {
                break missingId;
            }

            id = R.id.seek_container;
            FrameLayout seekContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekContainer == null) {
                break missingId;
            }

            id = R.id.next_icon;
            ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.next_label;
            TextView nextLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextLabel == null) {
                break missingId;
            }

            id = R.id.share_row;
            LinearLayout shareRow = ViewBindings.findChildViewById(rootView, id);
            if (shareRow == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.share_label;
            TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
            if (shareLabel == null) {
                break missingId;
            }

            id = R.id.like_row;
            LinearLayout likeRow = ViewBindings.findChildViewById(rootView, id);
            if (likeRow == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_label;
            TextView likeLabel = ViewBindings.findChildViewById(rootView, id);
            if (likeLabel == null) {
                break missingId;
            }

            id = R.id.duration_row;
            LinearLayout durationRow = ViewBindings.findChildViewById(rootView, id);
            if (durationRow == null) {
                break missingId;
            }

            // The lookup's result type is inferred from the TimeingView variable, so a view of
            // another class under time_view fails with ClassCastException here rather than with
            // the missing-view error.
            id = R.id.time_view;
            TimeingView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.more_label;
            TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
            if (moreLabel == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; root and volumeRow both
            // receive rootView, and the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new PlayerControlBinding((LinearLayout) rootView, icon, title, controlsRow, timeRow,
                    playIcon, playLabel, progressRow, volumeRow, speedRow, seekContainer, nextIcon, nextLabel,
                    shareRow, shareIcon, shareLabel, likeRow, likeIcon, likeLabel, durationRow, timeView,
                    moreIcon, moreLabel, footerRow);
        }
        // Example: if share_icon is absent, id still holds R.id.share_icon, the message ends with
        // id/share_icon, and the lookups after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
