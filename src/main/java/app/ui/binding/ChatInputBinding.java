/*
 * Holds typed references to the views of the fragment_chat layout so callers need no repeated
 * lookups. Each inflate overload builds the view tree and hands its root to bind. bind finds each
 * required child by id in a fixed order, then passes them with the cast root to the constructor.
 * bind can also be called directly on a tree inflated elsewhere. All fields are final and set
 * once, and getRoot returns the same RelativeLayout that bind received. If any required child is
 * absent, bind throws and produces no binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.dls.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatInputBinding implements ViewBinding {
    /**
     * The inflated root itself. bind casts rootView to RelativeLayout only at the very end, so a
     * layout with another root type fails with ClassCastException rather than the missing-view
     * error.
     */
    public final RelativeLayout rootLayout;

    public final RelativeLayout inputLayout;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final TextView emptyText;

    public final EditText inputEdit;

    public final XRecyclerView messageList;

    /**
     * Filled from R.id.chat_name_text, so that is the entry to look for in the layout when
     * changing this field.
     */
    public final TextView nameText;

    public final LinearLayout replyLayout;

    public final CircleImageView avatarImage;

    public final LinearLayout infoLayout;

    /**
     * Filled from R.id.chat_time_text.
     */
    public final TextView timeText;

    public final TextView contentText;

    public final LinearLayout actionLayout;

    public ChatInputBinding(RelativeLayout rootLayout, RelativeLayout inputLayout,
                            LinearLayout topLayout, LinearLayout bottomLayout, TextView emptyText,
                            EditText inputEdit, XRecyclerView messageList, TextView nameText,
                            LinearLayout replyLayout, CircleImageView avatarImage,
                            LinearLayout infoLayout, TextView timeText, TextView contentText,
                            LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.emptyText = emptyText;
        this.inputEdit = inputEdit;
        this.messageList = messageList;
        this.nameText = nameText;
        this.replyLayout = replyLayout;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.timeText = timeText;
        this.contentText = contentText;
        this.actionLayout = actionLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, while parent, if given, still supplies layout params. Attaching is done by hand
        // below. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The lookups stop at the first absent view. ViewBindings.findChildViewById searches
            // only the children of rootView and their subtrees, and returns null when rootView is
            // not a ViewGroup, so every id here must belong to a descendant.
            id = R.id.input_layout;
            RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.message_list;
            XRecyclerView messageList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.chat_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.reply_layout;
            LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.chat_time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.action_layout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the root cast is the last step.
            return new ChatInputBinding((RelativeLayout) rootView, inputLayout, topLayout,
                    bottomLayout, emptyText, inputEdit, messageList, nameText, replyLayout,
                    avatarImage, infoLayout, timeText, contentText, actionLayout);
        }
        // id still holds the failing lookup. For example, if input_layout and top_layout are found
        // but bottom_layout is not, id is R.id.bottom_layout and the message carries its full name
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
