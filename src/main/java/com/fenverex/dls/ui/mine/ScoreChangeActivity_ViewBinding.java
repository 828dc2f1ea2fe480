/*
 * Connects the view fields of ScoreChangeActivity to the views of an inflated layout: a header
 * with name, type, company, score and photo, two tabs that each have a text and a line image,
 * three RecyclerViews, a WebView inside its own container, a power-detail area with two score
 * labels, and an empty-list placeholder. The constructor looks up each id under source and assigns
 * it directly to the activity's package-visible field. unbind clears all of them and refuses to
 * run twice.
 */
package com.fenverex.dls.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity between construction and unbind; a null value here marks the bindings as
 * already cleared.
 */
public class ScoreChangeActivity_ViewBinding implements Unbinder {
  public ScoreChangeActivity target;

  @UiThread
  public ScoreChangeActivity_ViewBinding(ScoreChangeActivity target, View source) {
    this.target = target;

    // Only barView is looked up without a class check; each other view is checked against the
    // class it is declared with.
    target.barView = Utils.findRequiredView(source, R.id.barView, "field 'barView'");
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.companyView, "field 'companyView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", TextView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CircleImageView.class);
    // powerView and numberView are bound as LinearLayout, while the two tab containers below are
    // ConstraintLayout; a layout that changes a container type makes the cast check throw with the
    // field name.
    target.powerView = Utils.findRequiredViewAsType(source, R.id.powerView, "field 'powerView'", LinearLayout.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", LinearLayout.class);
    target.oneTabView = Utils.findRequiredViewAsType(source, R.id.oneTabView, "field 'oneTabView'", ConstraintLayout.class);
    target.oneTextView = Utils.findRequiredViewAsType(source, R.id.oneTextView, "field 'oneTextView'", TextView.class);
    target.oneLineView = Utils.findRequiredViewAsType(source, R.id.oneLineView, "field 'oneLineView'", ImageView.class);
    target.twoTabView = Utils.findRequiredViewAsType(source, R.id.twoTabView, "field 'twoTabView'", ConstraintLayout.class);
    target.twoTextView = Utils.findRequiredViewAsType(source, R.id.twoTextView, "field 'twoTextView'", TextView.class);
    target.twoLineView = Utils.findRequiredViewAsType(source, R.id.twoLineView, "field 'twoLineView'", ImageView.class);
    // listView, powerListView and powerDetailListView are three separate RecyclerViews with their
    // own ids, so each needs its own adapter and layout setup in the activity.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.webLayoutView = Utils.findRequiredViewAsType(source, R.id.webLayoutView, "field 'webLayoutView'", RelativeLayout.class);
    // The WebView is bound apart from its RelativeLayout container webLayoutView, so the activity
    // can show or hide the container independently of the page content.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.powerListView = Utils.findRequiredViewAsType(source, R.id.powerListView, "field 'powerListView'", RecyclerView.class);
    target.powerDetailView = Utils.findRequiredViewAsType(source, R.id.powerDetailView, "field 'powerDetailView'", RelativeLayout.class);
    target.obtainScoreView = Utils.findRequiredViewAsType(source, R.id.obtainScoreView, "field 'obtainScoreView'", TextView.class);
    target.useScoreView = Utils.findRequiredViewAsType(source, R.id.useScoreView, "field 'useScoreView'", TextView.class);
    target.powerDetailListView = Utils.findRequiredViewAsType(source, R.id.powerDetailListView, "field 'powerDetailListView'", RecyclerView.class);
    target.listNoneView = Utils.findRequiredViewAsType(source, R.id.listNoneView, "field 'listNoneView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreChangeActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the instance no longer refers to the activity while the fields are reset.
    this.target = null;

    // After this point every bound field of the activity is null, so any callback that still
    // touches these views after unbind would hit a null reference.
    target.barView = null;
    target.backView = null;
    target.titleView = null;
    target.nameView = null;
    target.typeView = null;
    target.companyView = null;
    target.scoreView = null;
    target.photoView = null;
    target.powerView = null;
    target.numberView = null;
    target.oneTabView = null;
    target.oneTextView = null;
    target.oneLineView = null;
    target.twoTabView = null;
    target.twoTextView = null;
    target.twoLineView = null;
    target.listView = null;
    target.webLayoutView = null;
    target.webView = null;
    target.powerListView = null;
    target.powerDetailView = null;
    target.obtainScoreView = null;
    target.useScoreView = null;
    target.powerDetailListView = null;
    target.listNoneView = null;
  }
}
