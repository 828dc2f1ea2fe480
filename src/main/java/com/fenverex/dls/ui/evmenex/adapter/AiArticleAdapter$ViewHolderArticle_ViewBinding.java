/*
 * Binds the four views of an article row to the ViewHolderArticle fields and clears them again.
 * The constructor looks each view up by id in the row's root view, and unbind nulls the same
 * fields and drops the target, so a second unbind throws.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class AiArticleAdapter$ViewHolderArticle_ViewBinding implements Unbinder {
  public AiArticleAdapter.ViewHolderArticle target;

  @UiThread
  public AiArticleAdapter$ViewHolderArticle_ViewBinding(AiArticleAdapter.ViewHolderArticle target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks the id or the
    // view has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.otherView = Utils.findRequiredViewAsType(source, R.id.otherView, "field 'otherView'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_0615, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    AiArticleAdapter.ViewHolderArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.otherView = null;
    target.nameText = null;
    target.timeText = null;
  }
}
