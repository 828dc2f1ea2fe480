/*
 * Connects a user-row holder to the right message layout. The constructor fetches twelve views by
 * resource id into the holder: the avatar, the single image and image grid, the single file with
 * its icon and name, the file grid with its status icon, and the message text. unbind clears them.
 * A lookup throws IllegalStateException when a view is missing or has an unexpected class, such as
 * an avatar that is not a CircleImageView.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionNewShareAdapter$ViewHolderRight_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind relies on a null here to detect a repeated
     * call.
     */
    public QuestionNewShareAdapter.ViewHolderRight target;

    @UiThread
    public QuestionNewShareAdapter$ViewHolderRight_ViewBinding(QuestionNewShareAdapter.ViewHolderRight target, View source) {
        this.target = target;
        target.rightPhoto = Utils.findRequiredViewAsType(source, R.id.right_photo_07e1, "field 'rightPhoto'", CircleImageView.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.right_image_view_07df, "field 'rightImageView'", RelativeLayout.class);
        target.rightImageOneView = Utils.findRequiredViewAsType(source, R.id.right_image_one_view_07de, "field 'rightImageOneView'", ImageView.class);
        target.rightImageListView = Utils.findRequiredViewAsType(source, R.id.right_image_list_view_07dd, "field 'rightImageListView'", NoSRecycleView.class);
        target.rightFileView = Utils.findRequiredViewAsType(source, R.id.right_file_view_07dc, "field 'rightFileView'", RelativeLayout.class);
        target.rightFileOneView = Utils.findRequiredViewAsType(source, R.id.right_file_one_view_07d9, "field 'rightFileOneView'", LinearLayout.class);
        target.rightFileOneImgView = Utils.findRequiredViewAsType(source, R.id.right_file_one_img_view_07da, "field 'rightFileOneImgView'", ImageView.class);
        target.rightFileOneTextView = Utils.findRequiredViewAsType(source, R.id.right_file_one_text_view_07db, "field 'rightFileOneTextView'", TextView.class);
        target.rightFileMoreView = Utils.findRequiredViewAsType(source, R.id.right_file_more_view_07d6, "field 'rightFileMoreView'", LinearLayout.class);
        target.rightFileMoreListView = Utils.findRequiredViewAsType(source, R.id.right_file_more_list_view_07d7, "field 'rightFileMoreListView'", NoSRecycleView.class);
        target.rightFileMoreStatusView = Utils.findRequiredViewAsType(source, R.id.right_file_more_status_view_07d8, "field 'rightFileMoreStatusView'", ImageView.class);
        target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content_07d5, "field 'rightContent'", TextView.class);
    }

    /**
     * A second call throws "Bindings already cleared."; the first call drops the holder reference
     * and then nulls each of its twelve view fields.
     */
    @Override
    public void unbind() {
        QuestionNewShareAdapter.ViewHolderRight target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightPhoto = null;
        target.rightImageView = null;
        target.rightImageOneView = null;
        target.rightImageListView = null;
        target.rightFileView = null;
        target.rightFileOneView = null;
        target.rightFileOneImgView = null;
        target.rightFileOneTextView = null;
        target.rightFileMoreView = null;
        target.rightFileMoreListView = null;
        target.rightFileMoreStatusView = null;
        target.rightContent = null;
    }
}
