/*
 * Binds the activity_lawyer_chat layout, a RelativeLayout root with eighteen children including an
 * XRecyclerView, an EditText and several nested layouts, to typed fields. Both inflate methods
 * inflate that layout and pass the root to bind, which finds each child by ID and throws naming
 * the first one missing. Fields use generic names such as imageView1, while the constructor
 * parameters and bind locals carry the layout's ID names, so the constructor is where the two sets
 * of names are mapped to each other.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class XRecyclerBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, unlike the other bindings in this package, and bind casts it
     * accordingly.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the view with ID avatar; the field names below differ from the IDs, and the
     * constructor assignments give the mapping.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final RelativeLayout relativeLayout1;

    /**
     * Holds the view with ID bottomLeftV, typed as plain View, so any view class with that ID is
     * accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Holds the XRecyclerView with ID bottomRecycler, the only list in this layout.
     */
    @NonNull
    public final XRecyclerView xRecyclerView;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * Holds the view with ID content; relativeLayout4 further down holds rightView.
     */
    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final RelativeLayout relativeLayout4;

    /**
     * Holds the EditText with ID replyEt; textView2 below holds tvPraiseCount and textView1 holds
     * extraContent.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView2;

    /**
     * The one field whose name matches its ID, txt.
     */
    @NonNull
    public final TextView txt;

    /**
     * The nineteen parameters are named after the layout IDs and mapped onto the generically named
     * fields; the field order differs from the parameter order at the end, so each assignment has
     * to be checked by name rather than by position.
     */
    public XRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
            @NonNull RelativeLayout bottomHintLayout, @NonNull View bottomLeftV,
            @NonNull LinearLayout bottomMoreCancelLayout, @NonNull RelativeLayout bottomMoreLayout,
            @NonNull LinearLayout bottomMoreLayoutChild, @NonNull XRecyclerView bottomRecycler,
            @NonNull LinearLayout bottomRoot, @NonNull ImageView cancelPicIv,
            @NonNull LinearLayout commentRoot, @NonNull RelativeLayout content,
            @NonNull TextView extraContent, @NonNull ImageView praiseIV,
            @NonNull LinearLayout rightPraisedLayout, @NonNull EditText replyEt,
            @NonNull TextView tvPraiseCount, @NonNull RelativeLayout rightView, @NonNull TextView txt) {
        this.rootView = rootView;
        this.imageView1 = avatar;
        this.relativeLayout1 = bottomHintLayout;
        this.dividerView = bottomLeftV;
        this.linearLayout1 = bottomMoreCancelLayout;
        this.relativeLayout2 = bottomMoreLayout;
        this.linearLayout2 = bottomMoreLayoutChild;
        this.xRecyclerView = bottomRecycler;
        this.linearLayout3 = bottomRoot;
        this.imageView2 = cancelPicIv;
        this.linearLayout4 = commentRoot;
        this.relativeLayout3 = content;
        this.textView1 = extraContent;
        this.imageView3 = praiseIV;
        this.linearLayout5 = rightPraisedLayout;
        // rightView is the eighteenth parameter but is stored in relativeLayout4, which is
        // declared before editText; the assignment goes by name, not by declaration order.
        this.relativeLayout4 = rightView;
        this.editText = replyEt;
        this.textView2 = tvPraiseCount;
        this.txt = txt;
    }

    /**
     * Returns the root typed as RelativeLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root's layout attributes unapplied until it is
     * attached somewhere.
     */
    @NonNull
    public static XRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_lawyer_chat, not a name matching this class; the parent
        // is passed only so the root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_lawyer_chat, parent, false);
        // Adding after inflation keeps root as the layout itself for bind; this path requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XRecyclerBinding bind(@NonNull View rootView) {
        // The ID of the lookup in progress, read by the error path after a break to name the
        // missing view.
        int id;
        // Nineteen lookups run in order; the first null breaks out, skipping the return and
        // reaching the throw.
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the root's descendants and returns null when nothing has
            // the ID; a view of another type throws ClassCastException on the cast.
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bottomHintLayout;
            RelativeLayout bottomHintLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomHintLayout == null) {
                break missingId;
            }

            id = R.id.bottomLeftV;
            // Fetched without a cast, so only absence can fail this lookup.
            View bottomLeftV = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftV == null) {
                break missingId;
            }

            id = R.id.bottomMoreCancelLayout;
            LinearLayout bottomMoreCancelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomMoreCancelLayout == null) {
                break missingId;
            }

            id = R.id.bottomMoreLayout;
            RelativeLayout bottomMoreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomMoreLayout == null) {
                break missingId;
            }

            id = R.id.bottomMoreLayoutChild;
            LinearLayout bottomMoreLayoutChild = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomMoreLayoutChild == null) {
                break missingId;
            }

            id = R.id.bottomRecycler;
            XRecyclerView bottomRecycler = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bottomRecycler == null) {
                break missingId;
            }

            id = R.id.bottomRoot;
            LinearLayout bottomRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomRoot == null) {
                break missingId;
            }

            // The ID cancel_pic_iv uses underscores while the local is cancelPicIv and the field
            // is imageView2.
            id = R.id.cancel_pic_iv;
            ImageView cancelPicIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelPicIv == null) {
                break missingId;
            }

            id = R.id.commentRoot;
            LinearLayout commentRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentRoot == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.extraContent;
            TextView extraContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraContent == null) {
                break missingId;
            }

            id = R.id.praiseIV;
            ImageView praiseIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (praiseIV == null) {
                break missingId;
            }

            id = R.id.rightPraisedLayout;
            LinearLayout rightPraisedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPraisedLayout == null) {
                break missingId;
            }

            // replyEt is looked up before tvPraiseCount and rightView, matching the parameter
            // order rather than the field order.
            id = R.id.replyEt;
            EditText replyEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (replyEt == null) {
                break missingId;
            }

            id = R.id.tvPraiseCount;
            TextView tvPraiseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseCount == null) {
                break missingId;
            }

            id = R.id.rightView;
            RelativeLayout rightView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Arguments are positional; several share a type, such as the four RelativeLayouts, so
            // a swap would compile but bind the wrong views. The root is cast to RelativeLayout
            // only after every child was found.
            return new XRecyclerBinding((RelativeLayout) rootView, avatar, bottomHintLayout,
                    bottomLeftV, bottomMoreCancelLayout, bottomMoreLayout, bottomMoreLayoutChild,
                    bottomRecycler, bottomRoot, cancelPicIv, commentRoot, content, extraContent,
                    praiseIV, rightPraisedLayout, replyEt, tvPraiseCount, rightView, txt);
        }
        // For a missing bottomRecycler the full resource name ends in id/bottomRecycler, which the
        // message reports instead of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as NullPointerException carrying that name, so callers must
        // catch that type to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
