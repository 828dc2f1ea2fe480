package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.activity_card_info_detail. */
public final class CardInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView listButton;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView workUnitText;

  private CardInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView backButton, @NonNull LinearLayout cardLayout, @NonNull TextView createButton, @NonNull TextView editButton, @NonNull TextView emailText, @NonNull LinearLayout emptyLayout, @NonNull TextView listButton, @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull TextView workUnitText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.backButton = backButton;
    this.cardLayout = cardLayout;
    this.createButton = createButton;
    this.editButton = editButton;
    this.emailText = emailText;
    this.emptyLayout = emptyLayout;
    this.listButton = listButton;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.workUnitText = workUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_button;
      TextView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.work_unit_text;
      TextView workUnitText = ViewBindings.findChildViewById(rootView, id);
      if (workUnitText == null) {
        break missingId;
      }

      return new CardInfoDetailBinding((LinearLayout) rootView, addressText, backButton, cardLayout, createButton, editButton, emailText, emptyLayout, listButton, mobileText, nameText, workUnitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
