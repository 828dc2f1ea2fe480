package app.ui.binding;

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

/**
 * Binds eighteen required child views under a RelativeLayout root. bind fails with
 * ClassCastException on any other root type, including ConstraintLayout.
 */
public final class XRecyclerBinding implements B0.a_2 {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final RelativeLayout bottomHintLayout;

    /**
     * bottomLeftV is typed as plain View, so its lookup has no cast and accepts any view type.
     */
    @NonNull
    public final View bottomLeftV;

    @NonNull
    public final LinearLayout bottomMoreCancelLayout;

    @NonNull
    public final RelativeLayout bottomMoreLayout;

    @NonNull
    public final LinearLayout bottomMoreLayoutChild;

    @NonNull
    public final XRecyclerView bottomRecycler;

    @NonNull
    public final LinearLayout bottomRoot;

    @NonNull
    public final ImageView cancelPicIv;

    @NonNull
    public final LinearLayout commentRoot;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView extraContent;

    @NonNull
    public final ImageView praiseIV;

    @NonNull
    public final LinearLayout rightPraisedLayout;

    @NonNull
    public final RelativeLayout rightView;

    @NonNull
    public final EditText replyEt;

    @NonNull
    public final TextView tvPraiseCount;

    @NonNull
    public final TextView txt;

    /**
     * Argument order differs from field order near the end: replyEt, tvPraiseCount, rightView,
     * then txt. Direct callers must follow this parameter list, not the field list.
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
        this.avatar = avatar;
        this.bottomHintLayout = bottomHintLayout;
        this.bottomLeftV = bottomLeftV;
        this.bottomMoreCancelLayout = bottomMoreCancelLayout;
        this.bottomMoreLayout = bottomMoreLayout;
        this.bottomMoreLayoutChild = bottomMoreLayoutChild;
        this.bottomRecycler = bottomRecycler;
        this.bottomRoot = bottomRoot;
        this.cancelPicIv = cancelPicIv;
        this.commentRoot = commentRoot;
        this.content = content;
        this.extraContent = extraContent;
        this.praiseIV = praiseIV;
        this.rightPraisedLayout = rightPraisedLayout;
        // rightView comes from the eighteenth argument, though its field is declared before
        // replyEt.
        this.rightView = rightView;
        this.replyEt = replyEt;
        this.tvPraiseCount = tvPraiseCount;
        this.txt = txt;
    }

    @Override
    @NonNull
    public RelativeLayout a() {
        return rootView;
    }

    @NonNull
    public static XRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static XRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is a separate addView, so bind
        // always receives the inflated root.
        View root = inflater.inflate(2131492983, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the constructor order, including rightView after tvPraiseCount. The first
        // null result leaves its id in id and skips to the throw.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = (ImageView) B0.b_2.a(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bottomHintLayout;
            RelativeLayout bottomHintLayout = (RelativeLayout) B0.b_2.a(rootView, id);
            if (bottomHintLayout == null) {
                break missingId;
            }

            id = R.id.bottomLeftV;
            View bottomLeftV = B0.b_2.a(rootView, id);
            if (bottomLeftV == null) {
                break missingId;
            }

            id = R.id.bottomMoreCancelLayout;
            LinearLayout bottomMoreCancelLayout = (LinearLayout) B0.b_2.a(rootView, id);
            if (bottomMoreCancelLayout == null) {
                break missingId;
            }

            id = R.id.bottomMoreLayout;
            RelativeLayout bottomMoreLayout = (RelativeLayout) B0.b_2.a(rootView, id);
            if (bottomMoreLayout == null) {
                break missingId;
            }

            id = R.id.bottomMoreLayoutChild;
            LinearLayout bottomMoreLayoutChild = (LinearLayout) B0.b_2.a(rootView, id);
            if (bottomMoreLayoutChild == null) {
                break missingId;
            }

            id = R.id.bottomRecycler;
            // bottomRecycler must be an XRecyclerView; a view of another type with this id throws
            // ClassCastException here.
            XRecyclerView bottomRecycler = (XRecyclerView) B0.b_2.a(rootView, id);
            if (bottomRecycler == null) {
                break missingId;
            }

            id = R.id.bottomRoot;
            LinearLayout bottomRoot = (LinearLayout) B0.b_2.a(rootView, id);
            if (bottomRoot == null) {
                break missingId;
            }

            // The id name uses underscores, cancel_pic_iv, while the field is cancelPicIv.
            id = R.id.cancel_pic_iv;
            ImageView cancelPicIv = (ImageView) B0.b_2.a(rootView, id);
            if (cancelPicIv == null) {
                break missingId;
            }

            id = R.id.commentRoot;
            LinearLayout commentRoot = (LinearLayout) B0.b_2.a(rootView, id);
            if (commentRoot == null) {
                break missingId;
            }

            // content is looked up by the id named content in this app's R class. The cast
            // requires a RelativeLayout.
            id = R.id.content;
            RelativeLayout content = (RelativeLayout) B0.b_2.a(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.extraContent;
            TextView extraContent = (TextView) B0.b_2.a(rootView, id);
            if (extraContent == null) {
                break missingId;
            }

            id = R.id.praiseIV;
            ImageView praiseIV = (ImageView) B0.b_2.a(rootView, id);
            if (praiseIV == null) {
                break missingId;
            }

            id = R.id.rightPraisedLayout;
            LinearLayout rightPraisedLayout = (LinearLayout) B0.b_2.a(rootView, id);
            if (rightPraisedLayout == null) {
                break missingId;
            }

            id = R.id.replyEt;
            EditText replyEt = (EditText) B0.b_2.a(rootView, id);
            if (replyEt == null) {
                break missingId;
            }

            id = R.id.tvPraiseCount;
            TextView tvPraiseCount = (TextView) B0.b_2.a(rootView, id);
            if (tvPraiseCount == null) {
                break missingId;
            }

            id = R.id.rightView;
            RelativeLayout rightView = (RelativeLayout) B0.b_2.a(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = (TextView) B0.b_2.a(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Every child argument is non-null by this point. The root cast is the last check that
            // can fail.
            return new XRecyclerBinding((RelativeLayout) rootView, avatar, bottomHintLayout,
                    bottomLeftV, bottomMoreCancelLayout, bottomMoreLayout, bottomMoreLayoutChild,
                    bottomRecycler, bottomRoot, cancelPicIv, commentRoot, content, extraContent,
                    praiseIV, rightPraisedLayout, replyEt, tvPraiseCount, rightView, txt);
        }
        // getResourceName gives the full package:type/entry name. It throws
        // Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
