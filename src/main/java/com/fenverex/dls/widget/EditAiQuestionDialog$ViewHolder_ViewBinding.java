/*
 * Binds the eight views of the AI-question holder by ID, including a circular photo view from the
 * circleimageview library, and nulls them on unbind. ButterKnife.bind on
 * EditAiQuestionDialog.ViewHolder finds this class by name and calls the constructor. A missing
 * view, or one of a different type, makes it throw IllegalStateException with the field's
 * description.
 */
package com.fenverex.dls.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditAiQuestionDialog$ViewHolder_ViewBinding implements Unbinder {
    public EditAiQuestionDialog.ViewHolder holder;

    @UiThread
    public EditAiQuestionDialog$ViewHolder_ViewBinding(EditAiQuestionDialog.ViewHolder target, View source) {
        // holder is set first and also serves as the marker that unbind checks.
        this.holder = target;
        target.dialogView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_dialog_view, "field 'dialogView'", RelativeLayout.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_info_view, "field 'infoView'", LinearLayout.class);
        target.questionView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_question_view, "field 'questionView'", TextView.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_photo_view, "field 'photoView'", CircleImageView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_bottom_view, "field 'bottomView'", LinearLayout.class);
        target.closeView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_close_view, "field 'closeView'", ImageView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_content_view, "field 'contentView'", EditText.class);
        target.sendView = Utils.findRequiredViewAsType(source, R.id.edit_ai_question_send_view, "field 'sendView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditAiQuestionDialog.ViewHolder target = holder;
        // A second unbind finds holder already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.dialogView = null;
        target.infoView = null;
        target.questionView = null;
        target.photoView = null;
        target.bottomView = null;
        target.closeView = null;
        target.contentView = null;
        target.sendView = null;
    }
}
