/*
 * Wraps the views of the card type edit layout in one object, with a typed field for each view
 * that has an ID, so callers reach them without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which is the only caller of the private constructor. bind looks up every view
 * in a fixed order and either returns a complete binding or throws, naming the first ID it could
 * not find. Once built, the binding holds only these view references, and every field points at a
 * view inside the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverex.dls.R;

/** Typed references to the views of R.layout.activity_card_type_edit. */
public final class CardTypeEditBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind fills it by casting the root it was given to
   * LinearLayout, so a root of any other type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout colorGroup;

  @NonNull
  public final TextView goldButton;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivPurpop;

  @NonNull
  public final ImageView ivRed;

  /**
   * The layoutN views come in pairs: an ImageView named Check and a LinearLayout named Container
   * for each of 1 to 4. The layoutOneButton to layoutFourButton TextViews are separate fields,
   * found under their own IDs.
   */
  @NonNull
  public final ImageView layout1Check;

  @NonNull
  public final LinearLayout layout1Container;

  @NonNull
  public final ImageView layout2Check;

  @NonNull
  public final LinearLayout layout2Container;

  @NonNull
  public final ImageView layout3Check;

  @NonNull
  public final LinearLayout layout3Container;

  @NonNull
  public final ImageView layout4Check;

  @NonNull
  public final LinearLayout layout4Container;

  @NonNull
  public final TextView layoutFourButton;

  @NonNull
  public final TextView layoutOneButton;

  @NonNull
  public final TextView layoutThreeButton;

  @NonNull
  public final TextView layoutTwoButton;

  @NonNull
  public final TextView purpleButton;

  @NonNull
  public final TextView redButton;

  @NonNull
  public final TextView saveButton;

  private CardTypeEditBinding(@NonNull LinearLayout rootView, @NonNull TextView blueButton, @NonNull TextView closeButton, @NonNull LinearLayout colorGroup, @NonNull TextView goldButton, @NonNull ImageView ivBlue, @NonNull ImageView ivGold, @NonNull ImageView ivPurpop, @NonNull ImageView ivRed, @NonNull ImageView layout1Check, @NonNull LinearLayout layout1Container, @NonNull ImageView layout2Check, @NonNull LinearLayout layout2Container, @NonNull ImageView layout3Check, @NonNull LinearLayout layout3Container, @NonNull ImageView layout4Check, @NonNull LinearLayout layout4Container, @NonNull TextView layoutFourButton, @NonNull TextView layoutOneButton, @NonNull TextView layoutThreeButton, @NonNull TextView layoutTwoButton, @NonNull TextView purpleButton, @NonNull TextView redButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.blueButton = blueButton;
    this.closeButton = closeButton;
    this.colorGroup = colorGroup;
    this.goldButton = goldButton;
    this.ivBlue = ivBlue;
    this.ivGold = ivGold;
    this.ivPurpop = ivPurpop;
    this.ivRed = ivRed;
    this.layout1Check = layout1Check;
    this.layout1Container = layout1Container;
    this.layout2Check = layout2Check;
    this.layout2Container = layout2Container;
    this.layout3Check = layout3Check;
    this.layout3Container = layout3Container;
    this.layout4Check = layout4Check;
    this.layout4Container = layout4Container;
    this.layoutFourButton = layoutFourButton;
    this.layoutOneButton = layoutOneButton;
    this.layoutThreeButton = layoutThreeButton;
    this.layoutTwoButton = layoutTwoButton;
    this.purpleButton = purpleButton;
    this.redButton = redButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at construction, the same instance on every call; every other
    // bound view was found among its descendants.
    return rootView;
  }

  @NonNull
  public static CardTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true inflate would return the
    // parent rather than the new layout, and bind must receive the layout's own root. The parent
    // still supplies layout parameters, and attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.activity_card_type_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTypeEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed and the code after the block can name it.
    int id;
    // Each step sets id, searches rootView's descendants and breaks out of missingId on null. The
    // order is fixed, so when several views are absent only the first one in this order is
    // reported. Example: if close_button and save_button are both missing, the search stops at
    // close_button and save_button is never tried.
    missingId: {
      id = R.id.blue_button;
      // findChildViewById is generic, and the result is cast to the variable's type on assignment.
      // A view with this ID but an incompatible type therefore fails with ClassCastException here,
      // not with the missing-view message.
      TextView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.color_group;
      LinearLayout colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.gold_button;
      TextView goldButton = ViewBindings.findChildViewById(rootView, id);
      if (goldButton == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_purpop;
      ImageView ivPurpop = ViewBindings.findChildViewById(rootView, id);
      if (ivPurpop == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.layout1_check;
      ImageView layout1Check = ViewBindings.findChildViewById(rootView, id);
      if (layout1Check == null) {
        break missingId;
      }

      id = R.id.layout1_container;
      LinearLayout layout1Container = ViewBindings.findChildViewById(rootView, id);
      if (layout1Container == null) {
        break missingId;
      }

      id = R.id.layout2_check;
      ImageView layout2Check = ViewBindings.findChildViewById(rootView, id);
      if (layout2Check == null) {
        break missingId;
      }

      id = R.id.layout2_container;
      LinearLayout layout2Container = ViewBindings.findChildViewById(rootView, id);
      if (layout2Container == null) {
        break missingId;
      }

      id = R.id.layout3_check;
      ImageView layout3Check = ViewBindings.findChildViewById(rootView, id);
      if (layout3Check == null) {
        break missingId;
      }

      id = R.id.layout3_container;
      LinearLayout layout3Container = ViewBindings.findChildViewById(rootView, id);
      if (layout3Container == null) {
        break missingId;
      }

      id = R.id.layout4_check;
      ImageView layout4Check = ViewBindings.findChildViewById(rootView, id);
      if (layout4Check == null) {
        break missingId;
      }

      id = R.id.layout4_container;
      LinearLayout layout4Container = ViewBindings.findChildViewById(rootView, id);
      if (layout4Container == null) {
        break missingId;
      }

      id = R.id.layout_four_button;
      TextView layoutFourButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourButton == null) {
        break missingId;
      }

      id = R.id.layout_one_button;
      TextView layoutOneButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneButton == null) {
        break missingId;
      }

      id = R.id.layout_three_button;
      TextView layoutThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeButton == null) {
        break missingId;
      }

      id = R.id.layout_two_button;
      TextView layoutTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoButton == null) {
        break missingId;
      }

      id = R.id.purple_button;
      TextView purpleButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleButton == null) {
        break missingId;
      }

      id = R.id.red_button;
      TextView redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The cast requires the layout's root
      // element to be a LinearLayout.
      return new CardTypeEditBinding((LinearLayout) rootView, blueButton, closeButton, colorGroup, goldButton, ivBlue, ivGold, ivPurpop, ivRed, layout1Check, layout1Container, layout2Check, layout2Container, layout3Check, layout3Container, layout4Check, layout4Container, layoutFourButton, layoutOneButton, layoutThreeButton, layoutTwoButton, purpleButton, redButton, saveButton);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
    // close_button yields "Missing required view with ID: <package>:id/close_button". The labeled
    // break is the only way to reach this line, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
