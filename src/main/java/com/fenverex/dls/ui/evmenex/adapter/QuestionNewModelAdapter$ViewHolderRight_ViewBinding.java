/*
 * Wires the views of a ViewHolderRight item to the holder's fields and releases them again. The
 * constructor looks up 14 ids under source, each checked against the field's class, and unbind
 * nulls the same 14 fields along with target. Both lists must change together.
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

public class QuestionNewModelAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  public QuestionNewModelAdapter.ViewHolderRight target;

  @UiThread
  public QuestionNewModelAdapter$ViewHolderRight_ViewBinding(
      QuestionNewModelAdapter.ViewHolderRight target, View source) {
    // Set before the lookups, so a lookup that throws leaves target set and the earlier holder
    // fields filled.
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException naming
    // the field.
    target.checkImgView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_check, "field 'checkImgView'", ImageView.class);
    // rightPhoto must be a CircleImageView in the layout; a plain ImageView at this id would fail
    // the class check.
    target.rightPhoto = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_photo, "field 'rightPhoto'", CircleImageView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_time, "field 'rightTime'", TextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_text, "field 'rightContent'", TextView.class);
    // The image group binds a RelativeLayout container, a single ImageView and a NoSRecycleView
    // list.
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_image, "field 'rightImageView'", RelativeLayout.class);
    target.rightImageOne = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_image_one, "field 'rightImageOne'", ImageView.class);
    target.rightImageList = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_image_list, "field 'rightImageList'", NoSRecycleView.class);
    // The file group binds a container, a single-file row with its icon and text, and a second row
    // with a NoSRecycleView list and a status ImageView.
    target.rightFileView = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file, "field 'rightFileView'", RelativeLayout.class);
    target.rightFileOne = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_one, "field 'rightFileOne'", LinearLayout.class);
    target.rightFileOneImg = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_img, "field 'rightFileOneImg'", ImageView.class);
    target.rightFileOneText = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_text, "field 'rightFileOneText'", TextView.class);
    target.rightFileMore = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_more, "field 'rightFileMore'", LinearLayout.class);
    target.rightFileMoreList = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_more_list, "field 'rightFileMoreList'", NoSRecycleView.class);
    target.rightFileMoreStatus = Utils.findRequiredViewAsType(source, R.id.ai_qa_res_right_content_file_more_status, "field 'rightFileMoreStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionNewModelAdapter.ViewHolderRight target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 14 fields set in the constructor so the holder no longer references the item's
    // views.
    target.checkImgView = null;
    target.rightPhoto = null;
    target.rightTime = null;
    target.rightContent = null;
    target.rightImageView = null;
    target.rightImageOne = null;
    target.rightImageList = null;
    target.rightFileView = null;
    target.rightFileOne = null;
    target.rightFileOneImg = null;
    target.rightFileOneText = null;
    target.rightFileMore = null;
    target.rightFileMoreList = null;
    target.rightFileMoreStatus = null;
  }
}
